/*
 * Shared helpers of the stand-in server's album and folder routes: which stored items a feed scope
 * (scope[userIds] = a child, scope[sectionIds] = sections, scope[schoolIds] = a school) may see,
 * paging, the NewsUser list of the items' owners, and media attachment keys. Items carry
 * "schoolId" and "sectionIds" (an empty list means the whole school).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

final class MediaScope {

    private MediaScope() {
    }

    /** Whether an item is shared with the request's scope. */
    static boolean visible(Store store, StandInServer.Request r, JsonObject item) {
        int school = item.get("schoolId").getAsInt();
        List<Integer> sections = AuthRoutes.ints(item, "sectionIds");
        String childId = r.param("scope[userIds]");
        if (childId != null) {
            JsonObject child = store.byId("children", Integer.parseInt(childId));
            if (child == null || child.get("schoolId").getAsInt() != school) return false;
            return sections.isEmpty() || sections.contains(child.get("sectionId").getAsInt());
        }
        List<String> sectionIds = r.query.get("scope[sectionIds]");
        if (sectionIds != null) {
            for (String id : sectionIds) {
                JsonObject section = store.byId("sections", Integer.parseInt(id));
                if (section == null) continue;
                if (sections.isEmpty() ? section.get("schoolId").getAsInt() == school
                        : sections.contains(section.get("id").getAsInt())) return true;
            }
            return false;
        }
        String schoolId = r.param("scope[schoolIds]");
        return schoolId != null && Integer.parseInt(schoolId) == school;
    }

    /** One page (the "page" parameter, from 0) of the items, as the news feed answers them. */
    static JsonObject feed(Store store, StandInServer.Request r, List<JsonObject> items) {
        return FeedRoutes.page(store, items, r.param("page") == null ? 0 : r.intParam("page"));
    }

    /** The stored attachment a media key names: its prefix_url and filename, with or without a
     * rendition folder (e.g. "1280x720-no_crop-q80/", "720p/") between them. */
    static JsonObject attachment(Store store, String key) {
        for (JsonObject a : store.all("media_attachments")) {
            String prefix = AuthRoutes.str(a, "prefix_url");
            String file = AuthRoutes.str(a, "filename");
            if (key.startsWith(prefix) && key.endsWith(file)) return a;
        }
        return null;
    }
}
