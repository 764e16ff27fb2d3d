/*
 * Stand-in server route for a school's contacts: the school's users but the one asking (child
 * accounts aside), searched by first or last name and paged from 1, each with their chat setting;
 * a guardian comes with their children at that school.
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Response;

public final class ContactRoutes {

    /** The profile codes the app reads (ProfileCd), by role. */
    private static final List<String> PROFILES = List.of("TEACHER", "GUARDIAN", "DIRECTOR", "SPONSOR", "COORDINATOR");

    private ContactRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/management/contacts/{schoolId}", r -> {
            int schoolId = r.intParam("schoolId");
            JsonObject me = r.user();
            if (!AuthRoutes.schoolIds(store, me).contains(schoolId)) {
                return Response.json(403, StandInServer.error("not a school of the user"));
            }
            String search = r.param("search") == null ? "" : r.param("search").toLowerCase(Locale.ROOT);
            List<JsonObject> users = store.where("users", u -> u.get("id").getAsInt() != me.get("id").getAsInt() && PROFILES.contains(str(u, "role"))
                    && AuthRoutes.schoolIds(store, u).contains(schoolId)
                    && (str(u, "firstname").toLowerCase(Locale.ROOT).contains(search)
                            || str(u, "lastname").toLowerCase(Locale.ROOT).contains(search)));
            users.sort(Comparator.comparing((JsonObject u) -> str(u, "lastname")).thenComparing(u -> str(u, "firstname")));
            int page = r.param("page") == null ? 1 : r.intParam("page");
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * FeedRoutes.PAGE_SIZE; i >= 0 && i < Math.min(users.size(), page * FeedRoutes.PAGE_SIZE); i++) {
                answer.add(contact(store, users.get(i), schoolId));
            }
            return Response.json(answer);
        });
    }

    private static JsonObject contact(Store store, JsonObject u, int schoolId) {
        int id = u.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("firstname", str(u, "firstname"));
        o.addProperty("lastname", str(u, "lastname"));
        o.add("media_attachment_avatar_id", u.get("mediaAttachmentAvatarId"));
        o.addProperty("phone_number_1", str(u, "phoneNumber"));
        o.add("job_title", u.get("jobTitle"));
        o.addProperty("chatEnabled", TopicRoutes.chatEnabled(store, id));
        JsonObject account = new JsonObject();
        account.addProperty("id", u.get("accountId").getAsInt());
        account.addProperty("profile_cd", PROFILES.indexOf(str(u, "role")));
        account.addProperty("messaging_enabled", u.has("messagingEnabled") && u.get("messagingEnabled").getAsBoolean());
        o.add("account", account);
        JsonArray children = new JsonArray();
        for (int childId : AuthRoutes.childIds(u)) {
            JsonObject c = store.byId("children", childId);
            if (c.get("schoolId").getAsInt() != schoolId) continue;
            JsonObject child = new JsonObject();
            child.addProperty("id", childId + AuthRoutes.CHILD_USER_IDS);
            child.addProperty("firstname", str(c, "firstname"));
            child.addProperty("lastname", str(c, "lastname"));
            child.addProperty("mediaAttachmentAvatarId", 0);
            children.add(child);
        }
        o.add("children", children);
        return o;
    }
}
