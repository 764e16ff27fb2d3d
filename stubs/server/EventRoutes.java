/*
 * Stand-in server routes for the events calendar: events with a recurrence schedule, excluded
 * occurrences and sharings (sections, children, schools), answered per month for a school, a
 * child or sections; one event; create, update, delete, delete one occurrence; and the names of
 * the sharing targets (scope meta).
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

public final class EventRoutes {

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private EventRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/events/month-with-meta", r -> monthWithMeta(store, r));
        s.on("GET", "/api/apizz/events/{id}", r -> {
            JsonObject e = store.byId("events", r.intParam("id"));
            return e == null ? Response.json(404, StandInServer.error("no event"))
                    : Response.json(eventObject(e, str(e, "starts_at"), str(e, "ends_at")));
        });
        s.on("POST", "/api/apizz/events", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("owner_id", r.user().get("id").getAsInt());
            e.addProperty("created_at", ISO.format(Instant.now()));
            e.add("excluded", new JsonArray());
            fill(e, r.jsonObject());
            store.insert("events", e);
            return Response.json("created");
        });
        s.on("PUT", "/api/apizz/events/{id}", r -> {
            JsonObject e = store.byId("events", r.intParam("id"));
            if (e == null) return Response.json(404, StandInServer.error("no event"));
            fill(e, r.jsonObject());
            return Response.json("updated");
        });
        s.on("DELETE", "/api/apizz/events/{id}", r -> store.remove("events",
                e -> e.get("id").getAsInt() == r.intParam("id")) ? Response.ok()
                : Response.json(404, StandInServer.error("no event")));
        s.on("PUT", "/api/apizz/events/{id}/remove-occurence", r -> {
            JsonObject e = store.byId("events", r.intParam("id"));
            if (e == null) return Response.json(404, StandInServer.error("no event"));
            e.getAsJsonArray("excluded").add(str(r.jsonObject(), "excludeDate"));
            return Response.json("removed");
        });
        s.on("POST", "/api/apizz/scope/user/meta", r -> {
            JsonObject dto = r.jsonObject();
            return Response.json(meta(store, AuthRoutes.ints(dto, "userIds"), AuthRoutes.ints(dto, "sectionIds"),
                    AuthRoutes.ints(dto, "schoolIds")));
        });
    }

    /** Copies the app's CreateEventDto into the stored event (as the EventModel fields read it). */
    private static void fill(JsonObject e, JsonObject dto) {
        e.addProperty("title", str(dto, "title"));
        e.addProperty("description", str(dto, "description"));
        e.addProperty("starts_at", str(dto, "startsAt"));
        e.addProperty("ends_at", str(dto, "endsAt"));
        e.addProperty("all_day", dto.has("isAllDay") && dto.get("isAllDay").getAsBoolean());
        e.addProperty("schedule", dto.has("schedule") ? str(dto, "schedule") : "none");
        e.addProperty("color_cd", str(dto, "color"));
        JsonElement alert = dto.get("alert");
        if (alert != null && alert.isJsonObject()) {
            e.addProperty("alert_number", alert.getAsJsonObject().get("alertNumber").getAsInt());
            e.addProperty("alert_unit", str(alert.getAsJsonObject(), "alertUnit"));
            // when the reminder fires: the start less the reminder
            e.addProperty("alert_at", ISO.format(ZonedDateTime.parse(str(e, "starts_at"), ISO).minus(
                    e.get("alert_number").getAsInt(), ChronoUnit.valueOf(str(e, "alert_unit").toUpperCase(Locale.ROOT)))));
        } else {
            e.remove("alert_number");
            e.remove("alert_unit");
            e.remove("alert_at");
        }
        JsonArray sharings = new JsonArray();
        JsonObject given = dto.has("sharings") && dto.get("sharings").isJsonObject()
                ? dto.getAsJsonObject("sharings") : new JsonObject();
        addSharings(sharings, given, "sectionIds", "Section");
        addSharings(sharings, given, "childIds", "User");
        addSharings(sharings, given, "schoolIds", "School");
        e.add("sharingList", sharings);
    }

    private static void addSharings(JsonArray out, JsonObject given, String key, String type) {
        if (!given.has(key)) return;
        for (JsonElement id : given.getAsJsonArray(key)) {
            JsonObject sharing = new JsonObject();
            sharing.addProperty("id", out.size() + 1);
            sharing.addProperty("shareable_id", 0);
            sharing.addProperty("target_id", id.getAsInt());
            sharing.addProperty("target_type", type);
            out.add(sharing);
        }
    }

    private static List<Integer> targets(JsonObject e, String type) {
        List<Integer> out = new ArrayList<>();
        if (!e.has("sharingList")) return out;
        for (JsonElement sh : e.getAsJsonArray("sharingList")) {
            if (type.equals(str(sh.getAsJsonObject(), "target_type"))) {
                out.add(sh.getAsJsonObject().get("target_id").getAsInt());
            }
        }
        return out;
    }

    /** Whether a stored event reaches the scope the app asks for (a child, sections or a school). */
    private static boolean visible(Store store, JsonObject e, Request r) {
        List<Integer> sections = targets(e, "Section");
        List<Integer> schools = targets(e, "School");
        List<Integer> children = targets(e, "User");
        if (r.query.containsKey("scope[userIds]")) {
            JsonObject child = store.byId("children", Integer.parseInt(r.param("scope[userIds]")));
            return child != null && (children.contains(child.get("id").getAsInt())
                    || sections.contains(child.get("sectionId").getAsInt())
                    || schools.contains(child.get("schoolId").getAsInt()));
        }
        List<Integer> asked = new ArrayList<>();
        if (r.query.containsKey("scope[sectionIds]")) {
            r.query.get("scope[sectionIds]").forEach(v -> asked.add(Integer.parseInt(v)));
            for (int section : asked) {
                if (sections.contains(section)
                        || schools.contains(store.byId("sections", section).get("schoolId").getAsInt())) return true;
            }
            return false;
        }
        int school = Integer.parseInt(r.param("scope[schoolIds]"));
        if (schools.contains(school)) return true;
        for (int section : sections) {
            JsonObject stored = store.byId("sections", section);
            if (stored != null && stored.get("schoolId").getAsInt() == school) return true;
        }
        return false;
    }

    private static Response monthWithMeta(Store store, Request r) {
        YearMonth month = YearMonth.of(r.intParam("year"), r.intParam("month"));
        ZonedDateTime from = month.atDay(1).atStartOfDay(ZoneOffset.UTC);
        ZonedDateTime to = month.plusMonths(1).atDay(1).atStartOfDay(ZoneOffset.UTC);
        JsonArray events = new JsonArray();
        List<Integer> owners = new ArrayList<>();
        for (JsonObject e : store.all("events")) {
            if (!visible(store, e, r)) continue;
            ZonedDateTime start = ZonedDateTime.parse(str(e, "starts_at"), ISO);
            ZonedDateTime end = ZonedDateTime.parse(str(e, "ends_at"), ISO);
            String schedule = str(e, "schedule");
            List<String> excluded = new ArrayList<>();
            e.getAsJsonArray("excluded").forEach(x -> excluded.add(x.getAsString()));
            for (int i = 0; i < 400 && start.isBefore(to); i++) {
                if (end.isAfter(from) && !excluded.contains(ISO.format(start))) {
                    events.add(eventObject(e, ISO.format(start), ISO.format(end)));
                    int owner = e.get("owner_id").getAsInt();
                    if (!owners.contains(owner)) owners.add(owner);
                }
                ZonedDateTime next = next(start, schedule);
                if (next == null) break;
                end = end.plus(java.time.Duration.between(start, next));
                start = next;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("events", events);
        answer.add("meta", meta(store, owners, new ArrayList<>(), new ArrayList<>()));
        return Response.json(answer);
    }

    private static ZonedDateTime next(ZonedDateTime start, String schedule) {
        switch (schedule) {
            case "daily": return start.plusDays(1);
            case "weekly": return start.plusWeeks(1);
            case "monthly": return start.plusMonths(1);
            case "yearly": return start.plusYears(1);
            default: return null;
        }
    }

    private static JsonObject eventObject(JsonObject e, String startsAt, String endsAt) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "event");
        o.addProperty("startsAt", startsAt);
        o.addProperty("endsAt", endsAt);
        o.add("event", e);
        String schedule = str(e, "schedule");
        o.addProperty("isRecurrence", !schedule.isEmpty() && !"none".equals(schedule));
        return o;
    }

    /** The names of users (people or children), sections and schools, as the app's Meta reads them. */
    private static JsonObject meta(Store store, List<Integer> userIds, List<Integer> sectionIds, List<Integer> schoolIds) {
        JsonArray users = new JsonArray();
        for (int id : userIds) {
            boolean asChild = id > AuthRoutes.CHILD_USER_IDS; // a child as a user, else a user (or a child by its own id)
            JsonObject u = asChild ? null : store.byId("users", id);
            int childId = asChild ? id - AuthRoutes.CHILD_USER_IDS : id;
            JsonObject child = store.byId("children", childId);
            JsonObject source = u != null ? u : child;
            if (source == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("firstname", str(source, "firstname"));
            o.addProperty("lastname", str(source, "lastname"));
            o.addProperty("role", u != null ? str(u, "role") : "CHILD");
            o.add("mediaAttachmentAvatarId", source.get("mediaAttachmentAvatarId"));
            if (u == null) {
                JsonArray guardians = new JsonArray();
                for (JsonObject g : store.where("users", g -> "GUARDIAN".equals(str(g, "role")) && AuthRoutes.childIds(g).contains(childId))) {
                    guardians.add(g.get("id"));
                }
                o.add("guardianIds", guardians);
            }
            users.add(o);
        }
        JsonArray sections = new JsonArray();
        for (int id : sectionIds) {
            JsonObject sec = store.byId("sections", id);
            if (sec == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", str(sec, "name"));
            sections.add(o);
        }
        JsonArray schools = new JsonArray();
        for (int id : schoolIds) {
            JsonObject school = store.byId("schools", id);
            if (school == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", str(school, "name"));
            o.add("groupId", school.get("groupId"));
            schools.add(o);
        }
        JsonObject m = new JsonObject();
        m.add("users", users);
        m.add("sections", sections);
        m.add("schools", schools);
        return m;
    }
}
