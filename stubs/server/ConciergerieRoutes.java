/*
 * Stand-in server routes for the conciergerie: meal and wellbeing-service reservations, stored per
 * user and day. A second meal reservation for the same child, day and meal type is refused.
 */
package standin.server;

import com.google.gson.JsonObject;

import standin.server.StandInServer.Response;

public final class ConciergerieRoutes {

    private ConciergerieRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("POST", "/api/apizz/meal", r -> {
            JsonObject body = r.jsonObject();
            int userId = r.user().get("id").getAsInt();
            String date = AuthRoutes.str(body, "date");
            String mealType = AuthRoutes.str(body, "mealType");
            int childId = body.get("childId").getAsInt();
            if (body.get("nbPersons").getAsInt() < 1 || date.isEmpty()) {
                return Response.json(400, StandInServer.error("persons and date are required"));
            }
            if (store.first("meal_reservations", m -> m.get("childId").getAsInt() == childId
                    && AuthRoutes.str(m, "date").equals(date) && AuthRoutes.str(m, "mealType").equals(mealType)) != null) {
                return Response.json(409, StandInServer.error("already booked"));
            }
            body.addProperty("userId", userId);
            store.insert("meal_reservations", body);
            return Response.ok();
        });
        s.on("POST", "/api/apizz/prestation-welfare", r -> {
            JsonObject body = r.jsonObject();
            if (AuthRoutes.str(body, "date").isEmpty() || AuthRoutes.str(body, "prestationName").isEmpty()) {
                return Response.json(400, StandInServer.error("date and service are required"));
            }
            body.addProperty("userId", r.user().get("id").getAsInt());
            store.insert("prestation_reservations", body);
            return Response.ok();
        });
    }
}
