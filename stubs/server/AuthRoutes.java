/*
 * Stand-in server routes for the session and the account: log in (checks the stored password and
 * sets the session cookie), log out, me-with-meta built from the stored user, children, schools and
 * sections, the school's brand and activated features, the app version check, the forgotten
 * password (ask-reset issues a token kept on the user, reset changes the password for it) and the
 * terms (the stored documents; acceptance per user, or per child for guardians).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Response;

public final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.open("POST", "/api/login", r -> {
            JsonObject body = r.jsonObject();
            String email = str(body, "email");
            String password = str(body, "password");
            JsonObject user = store.first("users", u -> email.equalsIgnoreCase(str(u, "email")));
            if (user == null || !password.equals(str(user, "password"))) {
                return Response.json(401, StandInServer.error("invalid credentials"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("name", str(user, "firstname") + " " + str(user, "lastname"));
            answer.addProperty("encrypted_account_id", Integer.toHexString(user.get("accountId").getAsInt() * 7919));
            Response response = Response.json(answer);
            response.setCookie = StandInServer.SESSION_COOKIE + "="
                    + s.startSession(user.get("id").getAsInt()) + "; Path=/; Max-Age=2592000; HttpOnly";
            return response;
        });
        s.on("POST", "/api/logout", r -> {
            s.endSessions(r.user().get("id").getAsInt());
            Response response = Response.ok();
            response.setCookie = StandInServer.SESSION_COOKIE + "=; Path=/; Max-Age=0";
            return response;
        });
        s.open("POST", "/api/password/ask-reset", r -> {
            JsonObject body = r.jsonObject();
            JsonObject user = store.first("users", u -> str(body, "email").trim().equalsIgnoreCase(str(u, "email")));
            if (str(body, "token").isEmpty()) {
                return Response.json(400, StandInServer.error("recaptcha token missing"));
            }
            if (user == null) {
                return Response.json(404, StandInServer.error("unknown email"));
            }
            // The token the mailed link carries (…/password/reset?token=…).
            user.addProperty("resetToken", java.util.UUID.randomUUID().toString());
            return Response.json(new JsonObject());
        });
        s.open("POST", "/api/password/reset", r -> {
            JsonObject body = r.jsonObject();
            String token = str(body, "token");
            JsonObject user = token.isEmpty() ? null : store.first("users", u -> token.equals(str(u, "resetToken")));
            if (user == null) {
                return Response.json(400, StandInServer.error("invalid token"));
            }
            String password = str(body, "password");
            if (password.isEmpty() || !password.equals(str(body, "password_confirmation"))) {
                return Response.json(422, StandInServer.error("passwords differ"));
            }
            user.addProperty("password", password);
            user.remove("resetToken");
            return Response.json(new JsonObject());
        });
        // Terms: the professional document and the account's flag, or per child for guardians.
        s.on("GET", "/api/apizz/user/cgu", r -> Response.json(cgu(store, "PRO")));
        s.on("PUT", "/api/apizz/user/cgu/accept", r -> {
            r.user().addProperty("cguAccepted", true);
            accepted(store, r.user());
            return Response.text(200, "accepted");
        });
        s.on("GET", "/api/apizz/user/cgu/child/{childId}", r -> childIds(r.user()).contains(r.intParam("childId"))
                ? Response.json(cgu(store, "GUARDIAN")) : Response.json(404, StandInServer.error("not your child")));
        s.on("PUT", "/api/apizz/user/cgu/accept/child/{childId}", r -> {
            JsonObject user = r.user();
            if (!childIds(user).contains(r.intParam("childId"))) {
                return Response.json(404, StandInServer.error("not your child"));
            }
            if (!user.has("childCgu")) {
                user.add("childCgu", new JsonObject());
            }
            user.getAsJsonObject("childCgu").addProperty(r.param("childId"), true);
            accepted(store, user);
            return Response.text(200, "accepted");
        });
        s.on("GET", "/api/apizz/user/me-with-meta", r -> Response.json(meWithMeta(store, r.user())));
        s.on("GET", "/api/brand", r -> {
            JsonObject school = store.byId("schools", r.intParam("schoolId"));
            return school == null ? Response.json(404, StandInServer.error("no school"))
                    : Response.json(school.get("brand"));
        });
        s.on("GET", "/api/apizz/user/activated-features", r -> {
            JsonObject school = store.byId("schools", r.intParam("schoolId"));
            if (school == null) {
                return Response.json(404, StandInServer.error("no school"));
            }
            JsonObject answer = new JsonObject();
            answer.add("features", school.get("features"));
            return Response.json(answer);
        });
        s.open("GET", "/api/apizz/mobile-device/version", r -> {
            JsonObject v = store.first("app_versions", o -> str(o, "app").equals(r.param("app"))
                    && str(o, "platform").equals(r.param("platform")));
            return v == null ? Response.json(404, StandInServer.error("unknown app")) : Response.json(v);
        });
    }

    /** Records now as the user's acceptance of the terms (data/terms_acceptances.json). */
    private static void accepted(Store store, JsonObject user) {
        int id = user.get("id").getAsInt();
        store.remove("terms_acceptances", t -> t.get("userId").getAsInt() == id);
        JsonObject t = new JsonObject();
        t.addProperty("userId", id);
        t.addProperty("acceptedAt", TopicRoutes.now());
        store.insert("terms_acceptances", t);
    }

    /** The stored terms document for an audience (PRO or GUARDIAN), as CguDtoResponse reads it. */
    static JsonObject cgu(Store store, String audience) {
        JsonObject doc = store.first("cgu", o -> audience.equals(str(o, "audience")));
        JsonObject answer = new JsonObject();
        answer.addProperty("link", str(doc, "link"));
        answer.addProperty("annex", str(doc, "annex"));
        return answer;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        }
        return out;
    }

    static JsonArray array(List<Integer> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** The ids of the children a user sees: a guardian's (or a child account's) own. */
    static List<Integer> childIds(JsonObject user) {
        return ints(user, "childIds");
    }

    /** The schools of a user: a guardian's through the children, staff's as stored. */
    static List<Integer> schoolIds(Store store, JsonObject user) {
        if (!user.has("schoolIds")) {
            List<Integer> out = new ArrayList<>();
            for (int childId : childIds(user)) {
                int school = store.byId("children", childId).get("schoolId").getAsInt();
                if (!out.contains(school)) out.add(school);
            }
            return out;
        }
        return ints(user, "schoolIds");
    }

    static List<Integer> sectionIds(Store store, JsonObject user) {
        if (!user.has("sectionIds")) {
            List<Integer> out = new ArrayList<>();
            for (int childId : childIds(user)) {
                int section = store.byId("children", childId).get("sectionId").getAsInt();
                if (!out.contains(section)) out.add(section);
            }
            return out;
        }
        return ints(user, "sectionIds");
    }

    /**
     * Children as users (meta, a poll's voters, the tree scope) take their id plus this: the app asks for
     * children and users under one userIds.
     */
    static final int CHILD_USER_IDS = 1000;

    /** GROUP<g> to SCHOOL<s> to SECTION<n> of the user's sections, each with the children the user sees there (as users). */
    static JsonObject treeScope(Store store, JsonObject u, List<Integer> sections) {
        JsonObject tree = new JsonObject();
        for (int sectionId : sections) {
            int schoolId = store.byId("sections", sectionId).get("schoolId").getAsInt();
            JsonObject section = new JsonObject();
            JsonArray children = new JsonArray();
            for (JsonObject c : store.where("children", c -> c.get("sectionId").getAsInt() == sectionId
                    && (PollRoutes.staff(u) || childIds(u).contains(c.get("id").getAsInt())))) {
                children.add(c.get("id").getAsInt() + CHILD_USER_IDS);
            }
            section.add("childIds", children);
            String group = "GROUP" + str(store.byId("schools", schoolId), "groupId");
            if (!tree.has(group)) tree.add(group, new JsonObject());
            JsonObject schools = tree.getAsJsonObject(group);
            if (!schools.has("SCHOOL" + schoolId)) schools.add("SCHOOL" + schoolId, new JsonObject());
            schools.getAsJsonObject("SCHOOL" + schoolId).add("SECTION" + sectionId, section);
        }
        return tree;
    }

    /** A stored child as the app's Child model reads it. */
    static JsonObject child(Store store, int childId) {
        JsonObject c = store.byId("children", childId).deepCopy();
        c.addProperty("id", String.valueOf(childId));
        c.addProperty("childSectionId", c.get("sectionId").getAsInt());
        JsonObject section = store.byId("sections", c.get("sectionId").getAsInt());
        c.addProperty("sectionName", str(section, "name"));
        c.addProperty("school_name", str(store.byId("schools", c.get("schoolId").getAsInt()), "name"));
        return c;
    }

    static JsonObject meWithMeta(Store store, JsonObject u) {
        int id = u.get("id").getAsInt();
        String role = str(u, "role");
        List<Integer> schools = schoolIds(store, u);
        List<Integer> sections = sectionIds(store, u);

        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("accountId", u.get("accountId").getAsInt());
        user.addProperty("avatar", str(u, "avatar"));
        user.addProperty("mediaAttachmentAvatarId", u.has("mediaAttachmentAvatarId") ? u.get("mediaAttachmentAvatarId").getAsInt() : 0);
        user.addProperty("firstname", str(u, "firstname"));
        user.addProperty("lastname", str(u, "lastname"));
        user.add("jobTitle", u.get("jobTitle"));
        user.addProperty("email", str(u, "email"));
        user.addProperty("phoneNumber", str(u, "phoneNumber"));
        user.addProperty("gender", 0);
        user.add("language", u.get("language"));
        user.addProperty("sectionId", sections.isEmpty() ? "" : String.valueOf(sections.get(0)));
        user.addProperty("schoolId", schools.isEmpty() ? 0 : schools.get(0));
        user.addProperty("messagingEnabled", u.has("messagingEnabled") && u.get("messagingEnabled").getAsBoolean());
        user.addProperty("termsAccepted", u.has("cguAccepted") && u.get("cguAccepted").getAsBoolean());
        JsonObject permission = new JsonObject();
        permission.addProperty("role", role);
        permission.addProperty("hasSignedCGU", u.has("cguAccepted") && u.get("cguAccepted").getAsBoolean());
        permission.addProperty("isModerator", u.has("isModerator") && u.get("isModerator").getAsBoolean());
        permission.addProperty("moderated", "TEACHER".equals(role));
        permission.add("chatUserOptions", u.has("chatUserOptions") ? u.get("chatUserOptions") : new JsonObject());
        user.add("userPermission", permission);
        JsonObject global = new JsonObject();
        global.add("groupIds", new JsonArray());
        global.add("schoolIds", array(schools));
        global.add("sectionIds", array(sections));
        global.add("directorIds", new JsonArray());
        global.add("teacherIds", new JsonArray());
        global.add("guardianIds", new JsonArray());
        global.add("childIds", array(childIds(u)));
        user.add("globalScope", global);
        JsonObject complete = global.deepCopy();
        complete.add("sponsorIds", new JsonArray());
        complete.add("coordinatorIds", new JsonArray());
        complete.add("groupAdminIds", new JsonArray());
        complete.add("superAdminIds", new JsonArray());
        complete.add("userIds", new JsonArray());
        JsonObject scope = new JsonObject();
        scope.add("completeScope", complete);
        scope.add("treeScope", treeScope(store, u, sections));
        JsonObject family = new JsonObject();
        family.add("guardianIds", new JsonArray());
        family.add("childIds", array(childIds(u)));
        scope.add("familyScope", family);
        user.add("completeScope", scope);
        JsonObject notifications = new JsonObject();
        notifications.addProperty("id", id);
        for (String k : new String[] {"news", "message", "event", "slot_requests", "birthday", "videocall"}) {
            notifications.addProperty(k, true);
        }
        notifications.addProperty("type", "mobile");
        notifications.addProperty("user_id", id);
        user.add("notificationSettings", notifications);
        user.add("externalUid", u.get("externalUid"));

        JsonObject answer = new JsonObject();
        answer.add("user", user);
        JsonArray schoolArray = new JsonArray();
        for (int schoolId : schools) {
            JsonObject school = store.byId("schools", schoolId);
            JsonObject o = new JsonObject();
            o.addProperty("id", schoolId);
            o.addProperty("name", str(school, "name"));
            o.add("sectionId", null);
            o.addProperty("openingTime", str(school, "openingTime"));
            o.addProperty("closingTime", str(school, "closingTime"));
            // the app reads seven flags, Monday first, "Y" for an open day; the store keeps the day numbers
            StringBuilder days = new StringBuilder();
            for (int d = 1; d <= 7; d++) days.append(str(school, "openingDays").contains(String.valueOf(d)) ? 'Y' : 'N');
            o.addProperty("openingDays", days.toString());
            schoolArray.add(o);
        }
        answer.add("schools", schoolArray);
        JsonArray sectionArray = new JsonArray();
        for (int sectionId : sections) {
            JsonObject section = store.byId("sections", sectionId);
            JsonObject o = new JsonObject();
            o.addProperty("id", sectionId);
            o.addProperty("name", str(section, "name"));
            o.addProperty("schoolId", section.get("schoolId").getAsInt());
            sectionArray.add(o);
        }
        answer.add("sections", sectionArray);
        JsonArray children = new JsonArray();
        for (int childId : childIds(u)) {
            children.add(child(store, childId));
        }
        answer.add("children", children);
        answer.addProperty("cguStatus", u.has("cguAccepted") && u.get("cguAccepted").getAsBoolean());
        answer.add("referentStatus", AccountRoutes.referentStatus(store, id));
        answer.add("childCguStatuses", u.has("childCgu") ? u.get("childCgu") : new JsonObject());
        answer.add("validatedEboostSchools", u.has("validatedEboostSchools") ? u.get("validatedEboostSchools") : new JsonArray());
        return answer;
    }
}
