/*
 * Stand-in server routes for the settings: the account's language (a number, as me-with-meta
 * gives it back) and the push notification switches of one device, kept per device token and
 * user; a type never set is off.
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonObject;

import standin.server.StandInServer.Response;

public final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("PUT", "/api/apizz/user/language", r -> {
            JsonObject body = r.jsonObject();
            if (!body.has("language")) {
                return Response.json(422, StandInServer.error("no language"));
            }
            r.user().add("language", body.get("language"));
            return Response.ok();
        });
        s.on("GET", "/api/apizz/management/account/mobile-notification-settings", r -> {
            String token = r.param("token");
            if (token == null || token.isEmpty()) {
                return Response.json(422, StandInServer.error("no token"));
            }
            return Response.json(answer(device(store, r.user(), token)));
        });
        s.on("PUT", "/api/apizz/management/account/mobile-notification-settings", r -> {
            JsonObject body = r.jsonObject();
            String token = str(body, "token");
            if (token.isEmpty() || !body.has("settings")) {
                return Response.json(422, StandInServer.error("no token or settings"));
            }
            JsonObject device = device(store, r.user(), token);
            body.getAsJsonObject("settings").entrySet()
                    .forEach(e -> device.getAsJsonObject("settings").add(e.getKey(), e.getValue()));
            return Response.json(answer(device));
        });
    }

    /** The stored switches of this user's device, created empty on first use. */
    private static JsonObject device(Store store, JsonObject user, String token) {
        int userId = user.get("id").getAsInt();
        JsonObject device = store.first("mobile_notification_settings",
                d -> token.equals(str(d, "token")) && d.get("userId").getAsInt() == userId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("token", token);
            device.addProperty("userId", userId);
            device.add("settings", new JsonObject());
            store.insert("mobile_notification_settings", device);
        }
        return device;
    }

    private static JsonObject answer(JsonObject device) {
        JsonObject answer = new JsonObject();
        answer.add("settings", device.get("settings"));
        return answer;
    }
}
