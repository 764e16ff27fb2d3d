/*
 * Stand-in server routes for the daily transmission and the morning word (check-in): the daily
 * logs staff record per child and day ("daily_logs", seeded; a seed's "daysAgo" places it that
 * many days before today, a "date" fixes it), the days of a child that have one, the day's
 * transmission as a news feed of one DailyTransmission item carrying that day's check-in, and
 * each in its child's feed, the check-ins guardians send ("daily_checkins"), stored and read back.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Response;

public final class DailyRoutes {

    private DailyRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/daily/transmission/child-availabilities/{childId}", r -> {
            int childId = r.intParam("childId");
            if (!mayRead(r.user(), childId)) return Response.json(403, StandInServer.error("not your child"));
            List<String> dates = new ArrayList<>();
            for (JsonObject log : store.where("daily_logs", l -> l.get("childId").getAsInt() == childId)) {
                if (!dates.contains(date(log))) dates.add(date(log));
            }
            dates.sort(null);
            return Response.json(dates);
        });
        s.on("GET", "/api/apizz/v2/news/feed/daily-transmission", r -> {
            int childId = r.intParam("childId");
            if (!mayRead(r.user(), childId)) return Response.json(403, StandInServer.error("not your child"));
            String day = r.param("date");
            JsonObject feed = new JsonObject();
            JsonArray news = new JsonArray();
            JsonObject log = store.first("daily_logs",
                    l -> l.get("childId").getAsInt() == childId && date(l).equals(day));
            if (log != null) news.add(transmissionNews(store, log));
            feed.add("newsList", news);
            feed.add("users", new JsonArray());
            feed.add("schools", new JsonArray());
            feed.add("sections", new JsonArray());
            return Response.json(feed);
        });
        s.on("GET", "/api/apizz/daily/check-in/child/{childId}", r -> {
            int childId = r.intParam("childId");
            if (!mayRead(r.user(), childId)) return Response.json(403, StandInServer.error("not your child"));
            JsonObject answer = new JsonObject();
            answer.add("checkIn", checkIn(store, childId, r.param("date")));
            return Response.json(answer);
        });
        s.on("PUT", "/api/apizz/daily/check-in/{childId}", r -> {
            int childId = r.intParam("childId");
            if (!mayRead(r.user(), childId)) return Response.json(403, StandInServer.error("not your child"));
            if (!openToGuardians(store, childId)) {
                return Response.json(403, StandInServer.error("check-in closed to guardians"));
            }
            JsonObject body = r.jsonObject();
            String day = AuthRoutes.str(body, "date");
            JsonObject stored = checkIn(store, childId, day);
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("childId", childId);
                stored.addProperty("date", day);
                stored.addProperty("createdAt", LocalDate.now().toString());
                store.insert("daily_checkins", stored);
            }
            for (String k : new String[] {"arrival", "departure", "hasMedical", "food", "mood", "sleep", "comment"}) {
                if (body.has(k)) stored.add(k, body.get(k));
            }
            stored.addProperty("updatedAt", LocalDate.now().toString());
            stored.addProperty("morningWordSet", true);
            return Response.json(stored);
        });
    }

    /** A guardian reads the children of the account; staff the children of their sections. */
    static boolean mayRead(JsonObject user, int childId) {
        return AuthRoutes.childIds(user).contains(childId) || user.has("schoolIds") && !"CHILD".equals(AuthRoutes.str(user, "role"));
    }

    static boolean openToGuardians(Store store, int childId) {
        JsonObject school = store.byId("schools", store.byId("children", childId).get("schoolId").getAsInt());
        JsonObject daily = school.getAsJsonObject("features").getAsJsonObject("daily");
        if (daily == null || !daily.get("enabled").getAsBoolean()) return false;
        JsonObject params = daily.getAsJsonObject("params");
        return params.get("checkInOpenToGuardians").getAsBoolean() || params.get("checkInHoursOpenToGuardians").getAsBoolean();
    }

    /** The day of a stored log, yyyy-MM-dd. */
    static String date(JsonObject log) {
        return log.has("date") ? log.get("date").getAsString()
                : LocalDate.now().minusDays(log.get("daysAgo").getAsInt()).toString();
    }

    static JsonObject checkIn(Store store, int childId, String day) {
        return store.first("daily_checkins", c -> c.get("childId").getAsInt() == childId && AuthRoutes.str(c, "date").equals(day));
    }

    /** The children's daily logs as items of their feed (FeedRoutes, when daily_log_items is asked). */
    static List<JsonObject> feedItems(Store store, List<Integer> childIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : store.where("daily_logs", l -> childIds.contains(l.get("childId").getAsInt()))) {
            out.add(transmissionNews(store, log));
        }
        return out;
    }

    /** A stored log as the news feed's DailyTransmission item, with that day's check-in. */
    static JsonObject transmissionNews(Store store, JsonObject log) {
        String day = date(log);
        int childId = log.get("childId").getAsInt();
        JsonObject reference = new JsonObject();
        reference.addProperty("id", log.get("id").getAsInt());
        reference.addProperty("owner_id", log.get("ownerId").getAsInt());
        String at = day + "T" + AuthRoutes.str(log, "sentAt") + ":00.000Z";
        reference.addProperty("created_at", at);
        JsonArray items = log.getAsJsonArray("jsonb").deepCopy();
        for (JsonElement item : items) {
            // A seed's item times ("date": "HH:mm") fall on the log's day.
            JsonObject t = item.getAsJsonObject().getAsJsonObject("transmission");
            for (String k : new String[] {"date", "toDate"}) {
                if (t.has(k) && t.get(k).getAsString().length() == 5) t.addProperty(k, day + "T" + t.get(k).getAsString() + ":00.000Z");
            }
        }
        reference.add("jsonb", items);
        JsonObject news = new JsonObject();
        news.addProperty("id", log.get("id").getAsInt());
        news.add("reference", reference);
        news.addProperty("referenceType", "DailyTransmission");
        news.addProperty("publishedAt", at);
        news.addProperty("createdAt", at);
        news.add("dailyCheckIn", checkIn(store, childId, day));
        return news;
    }
}
