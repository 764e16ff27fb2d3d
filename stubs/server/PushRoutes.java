/*
 * Stand-in server routes for push notifications: the devices' push tokens, one record per token,
 * kept with the user who registered it last and the language and platform it was sent with.
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonObject;

import standin.server.StandInServer.Response;

public final class PushRoutes {

    private PushRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("POST", "/api/apizz/mobile_devices", r -> {
            JsonObject body = r.jsonObject();
            String token = str(body, "token");
            if (token.isEmpty()) {
                return Response.json(422, StandInServer.error("no token"));
            }
            store.remove("mobile_devices", d -> token.equals(str(d, "token")));
            JsonObject device = new JsonObject();
            device.addProperty("token", token);
            device.addProperty("platform", str(body, "platform"));
            device.addProperty("language", str(body, "language"));
            device.add("userId", r.user().get("id"));
            store.insert("mobile_devices", device);
            return Response.empty(201);
        });
    }
}
