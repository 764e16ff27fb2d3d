/*
 * Stand-in server routes of the main screen's menu: one of the user's children (with its code, which
 * another guardian joins the child with) and the account change the menu makes (the profile
 * picture after an upload).
 */
package standin.server;

import com.google.gson.JsonObject;

import standin.server.StandInServer.Response;

public final class MainRoutes {

    private MainRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/management/my-children/{childId}", r -> {
            int childId = r.intParam("childId");
            if (!AuthRoutes.childIds(r.user()).contains(childId)) {
                return Response.json(404, StandInServer.error("no such child"));
            }
            JsonObject answer = new JsonObject();
            answer.add("child", AuthRoutes.child(store, childId));
            return Response.json(answer);
        });
        s.on("PUT", "/api/apizz/management/account", r -> {
            JsonObject body = r.jsonObject();
            JsonObject user = r.user();
            if (body.has("profilePictureMediaAttachmentId") && !body.get("profilePictureMediaAttachmentId").isJsonNull()) {
                user.addProperty("mediaAttachmentAvatarId", body.get("profilePictureMediaAttachmentId").getAsInt());
            }
            JsonObject account = new JsonObject();
            account.addProperty("email", AuthRoutes.str(user, "email"));
            account.add("user", AuthRoutes.meWithMeta(store, user).get("user"));
            JsonObject answer = new JsonObject();
            answer.add("account", account);
            return Response.json(answer);
        });
    }
}
