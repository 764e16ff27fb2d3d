/*
 * Stand-in server routes for document folders: the folders feed of a directory (directoryId 0 is
 * the root) for a child, sections or a school, searched by title (folderTitleSearch), and the
 * directories list of the same scope. Directories count the folders they hold.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Response;

public final class FolderRoutes {

    private FolderRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/v2/news/feed/folders", r -> {
            int directoryId = r.param("directoryId") == null ? 0 : r.intParam("directoryId");
            String search = r.param("folderTitleSearch");
            List<JsonObject> items = store.where("folders", f -> MediaScope.visible(store, r, f)
                    && (f.has("directoryId") ? f.get("directoryId").getAsInt() : 0) == directoryId
                    && (search == null || AuthRoutes.str(f.getAsJsonObject("reference"), "title")
                            .toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))));
            items.sort((a, b) -> AuthRoutes.str(b, "createdAt").compareTo(AuthRoutes.str(a, "createdAt")));
            return Response.json(MediaScope.feed(store, r, items));
        });
        s.on("GET", "/api/apizz/folders/directories/list", r -> {
            int parent = r.param("directoryId") == null ? 0 : r.intParam("directoryId");
            JsonArray answer = new JsonArray();
            for (JsonObject d : store.where("directories", d -> MediaScope.visible(store, r, d)
                    && (d.has("parentId") ? d.get("parentId").getAsInt() : 0) == parent)) {
                int id = d.get("id").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", AuthRoutes.str(d, "name"));
                o.addProperty("ownerId", AuthRoutes.str(d, "ownerId"));
                o.addProperty("fileCount", store.where("folders", f -> f.has("directoryId")
                        && f.get("directoryId").getAsInt() == id).size());
                answer.add(o);
            }
            return Response.json(answer);
        });
    }
}
