/*
 * Stand-in server routes for the account's management: the account as the settings screens read it
 * (e-mail, user, the terms' acceptance time from data/terms_acceptances.json), its change (profile fields, e-mail unless empty, malformed or another account's, mail notification flags),
 * the password change (the old password is checked), the account's deletion (the user leaves the
 * users collection, so later logins fail), and a guardian's children with their guardians and the
 * guardians' relationships (data/guardian_relationships.json).
 */
package standin.server;

import static standin.server.AuthRoutes.childIds;
import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Response;

public final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The fields PUT management/account may change, as the app sends them. */
    private static final String[] ACCOUNT_FIELDS = {
        "email", "firstname", "lastname", "jobTitle", "phoneNumber",
        "weeklyNotifications", "birthdayNotifications", "newGuardianOnReferentChildNotifications",
    };

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/management/account/me", r -> Response.json(account(store, r.user())));
        s.on("PUT", "/api/apizz/management/account", r -> {
            JsonObject body = r.jsonObject();
            JsonObject user = r.user();
            String email = str(body, "email");
            if (body.has("email") && (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                    || store.first("users", u -> u != user && email.equalsIgnoreCase(str(u, "email"))) != null)) {
                return Response.json(409, StandInServer.error("email malformed or taken"));
            }
            for (String field : ACCOUNT_FIELDS) {
                if (body.has(field)) user.add(field, body.get(field));
            }
            if (body.has("profilePictureMediaAttachmentId") && !body.get("profilePictureMediaAttachmentId").isJsonNull()) {
                user.add("mediaAttachmentAvatarId", body.get("profilePictureMediaAttachmentId"));
            }
            return Response.json(account(store, user));
        });
        s.on("PUT", "/api/apizz/management/account/password", r -> {
            JsonObject body = r.jsonObject();
            JsonObject user = r.user();
            if (!str(user, "password").equals(str(body, "oldPassword"))) {
                return Response.json(403, StandInServer.error("wrong password"));
            }
            if (str(body, "password").isEmpty()) {
                return Response.json(422, StandInServer.error("empty password"));
            }
            user.addProperty("password", str(body, "password"));
            return Response.ok();
        });
        s.on("POST", "/api/apizz/management/account/ask-delete", r -> {
            int id = r.user().get("id").getAsInt();
            store.remove("users", u -> u.get("id").getAsInt() == id);
            s.endSessions(id);
            return Response.json("deleted");
        });
        s.on("GET", "/api/apizz/management/my-children", r -> {
            JsonArray children = new JsonArray();
            JsonArray sections = new JsonArray();
            for (int childId : childIds(r.user())) {
                JsonObject child = childWithGuardians(store, childId);
                children.add(child);
                JsonObject section = store.byId("sections", child.get("sectionId").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("id", str(section, "id"));
                o.addProperty("name", str(section, "name"));
                if (!sections.contains(o)) sections.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("children", children);
            answer.add("sections", sections);
            return Response.json(answer);
        });
        s.on("GET", "/api/apizz/management/my-children/{childId}", r -> {
            int childId = r.intParam("childId");
            if (!childIds(r.user()).contains(childId)) {
                return Response.json(404, StandInServer.error("not your child"));
            }
            JsonObject answer = new JsonObject();
            answer.add("child", childWithGuardians(store, childId));
            return Response.json(answer);
        });
    }

    /** The account as ProfileSettings reads it. */
    static JsonObject account(Store store, JsonObject u) {
        JsonObject user = new JsonObject();
        user.addProperty("id", str(u, "id"));
        user.addProperty("firstname", str(u, "firstname"));
        user.addProperty("lastname", str(u, "lastname"));
        user.add("jobTitle", u.get("jobTitle"));
        user.addProperty("phone_number_1", str(u, "phoneNumber"));
        user.add("language", u.get("language"));
        JsonObject account = new JsonObject();
        account.addProperty("email", str(u, "email"));
        JsonObject terms = store.first("terms_acceptances", t -> t.get("userId").getAsInt() == u.get("id").getAsInt());
        account.add("termsAcceptedAt", terms == null ? null : terms.get("acceptedAt"));
        account.add("user", user);
        for (String flag : new String[] {"weeklyNotifications", "birthdayNotifications", "newGuardianOnReferentChildNotifications"}) {
            if (u.has(flag)) account.add(flag, u.get(flag));
        }
        JsonObject answer = new JsonObject();
        answer.add("account", account);
        return answer;
    }

    /** A child with its guardians (the guardian users who have it) and their relationships. */
    static JsonObject childWithGuardians(Store store, int childId) {
        JsonObject child = AuthRoutes.child(store, childId);
        child.addProperty("fullName", str(child, "firstname") + " " + str(child, "lastname"));
        JsonArray guardians = new JsonArray();
        for (JsonObject u : store.where("users", u -> "GUARDIAN".equals(str(u, "role")) && childIds(u).contains(childId))) {
            JsonObject g = new JsonObject();
            g.add("id", u.get("id"));
            g.addProperty("firstname", str(u, "firstname"));
            g.addProperty("lastname", str(u, "lastname"));
            g.addProperty("email", str(u, "email"));
            g.add("mediaAttachmentAvatarId", u.get("mediaAttachmentAvatarId"));
            guardians.add(g);
        }
        child.add("guardians", guardians);
        JsonArray relationships = new JsonArray();
        store.where("guardian_relationships", g -> g.get("child_id").getAsInt() == childId).forEach(relationships::add);
        child.add("guardianRelationships", relationships);
        return child;
    }

    /** For me-with-meta: child id to whether the guardian is that child's referent. */
    static JsonObject referentStatus(Store store, int guardianId) {
        JsonObject status = new JsonObject();
        for (JsonObject g : store.where("guardian_relationships", g -> g.get("guardian_id").getAsInt() == guardianId)) {
            status.add(str(g, "child_id"), g.get("referent"));
        }
        return status;
    }
}
