/*
 * Stand-in server routes for sign-up with a child's code: checking a code (authorised by the
 * reCAPTCHA token, answered with a validator token that authorises the next registration calls),
 * e-mail existence, children like the one typed, creating the guardian linked to the code's child,
 * and adding a child to the logged-in guardian. Codes are those stored on the children.
 */
package standin.server;

import static standin.server.AuthRoutes.childIds;
import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

public final class SignUpRoutes {

    private SignUpRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        Set<String> validators = new HashSet<>();
        s.open("POST", "/api/register/code-exists", r -> {
            if (bearer(r).isEmpty()) {
                return Response.json(401, StandInServer.error("recaptcha token missing"));
            }
            JsonObject child = byCode(store, str(r.jsonObject(), "code"));
            JsonObject answer = new JsonObject();
            answer.addProperty("exists", child != null);
            if (child != null) {
                String validator = UUID.randomUUID().toString();
                validators.add(validator);
                answer.add("childInfo", AuthRoutes.child(store, child.get("id").getAsInt()));
                answer.addProperty("recaptchaJwtValidator", validator);
                JsonObject user = r.user();
                answer.addProperty("isAlreadyLinked", user != null && childIds(user).contains(child.get("id").getAsInt()));
            }
            return Response.json(answer);
        });
        s.open("POST", "/api/register/email-exists", r -> {
            if (!validators.contains(bearer(r))) {
                return Response.json(401, StandInServer.error("not validated"));
            }
            String email = str(r.jsonObject(), "email");
            JsonObject user = store.first("users", u -> email.equalsIgnoreCase(str(u, "email")));
            JsonObject answer = new JsonObject();
            answer.addProperty("exists", user != null);
            answer.addProperty("isGuardian", user != null && "GUARDIAN".equals(str(user, "role")));
            return Response.json(answer);
        });
        s.open("POST", "/api/register/similar-children", r -> {
            if (!validators.contains(bearer(r))) {
                return Response.json(401, StandInServer.error("not validated"));
            }
            JsonObject body = r.jsonObject();
            JsonArray children = new JsonArray();
            for (JsonObject c : store.where("children", c -> str(c, "birthday").equals(str(body, "birthday"))
                    && str(c, "lastname").equalsIgnoreCase(str(body, "lastname")))) {
                children.add(AuthRoutes.child(store, c.get("id").getAsInt()));
            }
            JsonObject answer = new JsonObject();
            answer.add("children", children);
            return Response.json(answer);
        });
        s.open("POST", "/api/register/create-account", r -> {
            if (!validators.contains(bearer(r))) {
                return Response.json(401, StandInServer.error("not validated"));
            }
            JsonObject body = r.jsonObject();
            JsonObject child = byCode(store, str(body, "code"));
            if (child == null) {
                return Response.json(404, StandInServer.error("unknown code"));
            }
            String email = str(body, "email");
            if (email.isEmpty() || str(body, "password").isEmpty()
                    || store.first("users", u -> email.equalsIgnoreCase(str(u, "email"))) != null) {
                return Response.json(409, StandInServer.error("email taken or missing"));
            }
            correct(child, body);
            int id = store.newId();
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("accountId", id);
            user.addProperty("email", email);
            user.addProperty("password", str(body, "password"));
            user.addProperty("firstname", str(body, "guardianFirstname"));
            user.addProperty("lastname", str(body, "guardianLastname"));
            user.addProperty("role", "GUARDIAN");
            user.add("childIds", new JsonArray());
            user.add("childCgu", new JsonObject());
            user.addProperty("language", 0);
            user.addProperty("phoneNumber", "");
            user.addProperty("messagingEnabled", true);
            store.insert("users", user);
            link(store, user, child, body);
            validators.remove(bearer(r));
            return Response.json(childId(child));
        });
        s.on("POST", "/api/apizz/user/register/add-child", r -> {
            JsonObject body = r.jsonObject();
            JsonObject child = byCode(store, str(body, "code"));
            if (child == null) {
                return Response.json(404, StandInServer.error("unknown code"));
            }
            JsonObject user = r.user();
            if (childIds(user).contains(child.get("id").getAsInt())) {
                return Response.json(400, StandInServer.error("already linked"));
            }
            correct(child, body);
            link(store, user, child, body);
            return Response.json(childId(child));
        });
    }

    private static String bearer(Request r) {
        String h = r.headers.getOrDefault("authorization", "");
        String token = h.startsWith("Bearer ") ? h.substring(7).trim() : "";
        return "null".equals(token) ? "" : token;
    }

    private static JsonObject byCode(Store store, String code) {
        String c = code.replace(" ", "");
        return c.isEmpty() ? null : store.first("children", o -> c.equalsIgnoreCase(str(o, "code")));
    }

    /** The child as the relatives step corrected it: names and birthday when sent. */
    private static void correct(JsonObject child, JsonObject body) {
        for (String k : new String[] {"firstname", "lastname", "birthday"}) {
            if (!str(body, k).isEmpty()) {
                child.addProperty(k, str(body, k));
            }
        }
    }

    /** Links the child to the guardian, its terms not yet accepted, with the relation sent (data/guardian_relationships.json). */
    private static void link(Store store, JsonObject user, JsonObject child, JsonObject body) {
        int childId = child.get("id").getAsInt();
        user.getAsJsonArray("childIds").add(childId);
        if (!user.has("childCgu")) {
            user.add("childCgu", new JsonObject());
        }
        user.getAsJsonObject("childCgu").addProperty(String.valueOf(childId), false);
        JsonObject relation = new JsonObject();
        relation.addProperty("child_id", childId);
        relation.addProperty("guardian_id", user.get("id").getAsInt());
        relation.addProperty("position_cd", body.has("positionCd") ? body.get("positionCd").getAsInt() : 7);
        relation.addProperty("referent", false);
        store.insert("guardian_relationships", relation);
    }

    private static JsonObject childId(JsonObject child) {
        JsonObject answer = new JsonObject();
        answer.addProperty("childId", String.valueOf(child.get("id").getAsInt()));
        return answer;
    }
}
