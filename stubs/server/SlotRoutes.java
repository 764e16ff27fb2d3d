/*
 * Stand-in server routes for absences, extra days and the slot calendar (visits, conviviality
 * room...): closing days per school, contractual attendance days per child, absences and extra days
 * per child, the extra days possible from the contract and the closing days, the days an absence
 * impacts, free slots per type computed from the calendars and the requests taken, requests and
 * their cancellation.
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SlotRoutes {

    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SHORT_DAY = DateTimeFormatter.ofPattern("dd-MM-yy");
    private static final DateTimeFormatter GMT_FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private SlotRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        // ---- absences and extra days of a child ----
        s.on("GET", "/api/apizz/request-parent/school/closing-days", r -> {
            int schoolId = schoolOf(store, r.intParam("childId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("weekend", opensOnWeekend(store, schoolId));
            JsonArray days = new JsonArray();
            closingDays(store, schoolId).forEach(d -> days.add(d.toString()));
            answer.add("days", days);
            return StandInServer.Response.json(answer);
        });
        s.on("POST", "/api/apizz/request-parent/contractual-attendance-days", r -> {
            JsonArray days = new JsonArray();
            contractDays(store, r.jsonObject().get("childId").getAsInt())
                    .forEach(d -> days.add(d.name().toLowerCase(Locale.ROOT)));
            return StandInServer.Response.json(days);
        });
        s.on("GET", "/api/apizz/request-parent/slots/by/{childId}/{month}/{year}", r -> {
            if (!ownsChild(r.user(), r.intParam("childId"))) return refused("S401");
            return StandInServer.Response.json(slotsInMonth(store, "absence", r.intParam("childId"),
                    YearMonth.of(r.intParam("year"), r.intParam("month"))));
        });
        s.on("GET", "/api/apizz/request-parent/extra-days/{childId}", r -> {
            if (!ownsChild(r.user(), r.intParam("childId"))) return refused("S401");
            return StandInServer.Response.json(slotsInMonth(store, "extra_day", r.intParam("childId"),
                    YearMonth.of(r.intParam("year"), r.intParam("month"))));
        });
        s.on("POST", "/api/apizz/request-parent/slots/care/days-impacted", r -> {
            JsonObject b = r.jsonObject();
            int childId = b.get("childId").getAsInt();
            LocalDate from = LocalDate.parse(str(b, "dateFrom"));
            LocalDate to = LocalDate.parse(str(b, "dateTo"));
            double count = 0;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (!attends(store, childId, d)) continue;
                double share = 1;
                if (d.equals(from) && !b.get("isAmFrom").getAsBoolean()) share -= 0.5;
                if (d.equals(to) && !b.get("isPmTo").getAsBoolean()) share -= 0.5;
                count += Math.max(share, 0);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", count);
            answer.addProperty("isFromKone", true);
            return StandInServer.Response.json(answer);
        });
        s.on("POST", "/api/apizz/request-parent/slots/extra-days/days-impacted", r -> {
            // The accepted extra days an absence over the range would drop: those closer than the
            // school's cancellation notice stay billed.
            JsonObject b = r.jsonObject();
            int childId = b.get("childId").getAsInt();
            LocalDate from = LocalDate.parse(str(b, "dateFrom"));
            LocalDate to = LocalDate.parse(str(b, "dateTo"));
            LocalDate billedUntil = LocalDate.now().plusDays(invoicedNotice(store, schoolOf(store, childId)));
            int invoiced = 0;
            int notInvoiced = 0;
            for (JsonObject slot : store.where("child_slots", o -> "extra_day".equals(str(o, "type"))
                    && o.get("childId").getAsInt() == childId && "accepted".equals(str(o, "status")))) {
                LocalDate day = LocalDate.parse(str(slot, "dateFrom"));
                if (day.isBefore(from) || day.isAfter(to)) continue;
                if (day.isBefore(billedUntil)) invoiced++; else notInvoiced++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("invoicedCount", invoiced);
            answer.addProperty("notInvoicedCount", notInvoiced);
            return StandInServer.Response.json(answer);
        });
        s.on("POST", "/api/apizz/request-parent/slot", r -> {
            JsonObject b = r.jsonObject();
            int childId = b.get("childId").getAsInt();
            if (!ownsChild(r.user(), childId)) return refused("S401");
            LocalDate from = LocalDate.parse(str(b, "dateFrom"));
            LocalDate to = LocalDate.parse(str(b, "dateTo"));
            if (to.isBefore(from) || from.isBefore(LocalDate.now())) return refused("S100");
            List<LocalDate> closed = closingDays(store, schoolOf(store, childId));
            if (closed.contains(from) || closed.contains(to)) return refused("S222");
            JsonObject slot = slot(r.user(), childId, "absence", from, to, b);
            slot.addProperty("reason", str(b, "reason").isEmpty() ? "others" : str(b, "reason"));
            slot.addProperty("comment", str(b, "comment"));
            return StandInServer.Response.json(store.insert("child_slots", slot));
        });
        s.on("DELETE", "/api/apizz/request-parent/slot/{id}", r -> {
            JsonObject slot = store.byId("child_slots", r.intParam("id"));
            if (slot == null || !ownsChild(r.user(), slot.get("childId").getAsInt())) return refused("S404");
            store.remove("child_slots", o -> o == slot);
            return StandInServer.Response.json(new JsonObject());
        });
        s.on("GET", "/api/apizz/request-parent/possible-extra-days", r -> {
            JsonArray days = new JsonArray();
            possibleExtraDays(store, r.intParam("childId"), YearMonth.of(r.intParam("year"), r.intParam("month")))
                    .forEach(d -> days.add(d.toString()));
            return StandInServer.Response.json(days);
        });
        s.on("POST", "/api/apizz/request-parent/extra-days", r -> {
            JsonObject b = r.jsonObject();
            int childId = b.get("childId").getAsInt();
            if (!ownsChild(r.user(), childId)) return refused("S401");
            LocalDate day = LocalDate.parse(str(b, "dateFrom"));
            if (!possibleExtraDays(store, childId, YearMonth.from(day)).contains(day)) return refused("E122");
            JsonObject slot = slot(r.user(), childId, "extra_day", day, day, b);
            slot.addProperty("reason", "extra_day");
            return StandInServer.Response.json(store.insert("child_slots", slot));
        });
        s.on("POST", "/api/apizz/request-parent/extra-days/cancel/{id}", r -> {
            JsonObject slot = store.byId("child_slots", r.intParam("id"));
            if (slot == null || !ownsChild(r.user(), slot.get("childId").getAsInt())) return refused("S404");
            slot.addProperty("status", "canceled");
            slot.addProperty("updatedAt", LocalDateTime.now().withNano(0).toString());
            return StandInServer.Response.ok();
        });

        // ---- the slot calendar: visits, conviviality room and any other type ----
        s.on("GET", "/api/apizz/slot-calendar/types/{type}/slots", r -> {
            String type = r.param("type");
            int structureId = r.intParam("structureId");
            LocalDate from = LocalDate.parse(r.param("fromThe"), SHORT_DAY);
            Map<String, List<String>> slots = new LinkedHashMap<>();
            JsonObject calendar = calendar(store, type, structureId);
            if (calendar != null) {
                List<LocalDate> closed = closingDays(store, structureId);
                for (int i = 0; i < 14; i++) {
                    LocalDate day = from.plusDays(i);
                    if (!AuthRoutes.ints(calendar, "days").contains(day.getDayOfWeek().getValue()) || closed.contains(day)) continue;
                    List<String> free = new ArrayList<>();
                    for (JsonElement hour : calendar.getAsJsonArray("hours")) {
                        if (isFree(store, calendar, type, structureId, day, hour.getAsString())) free.add(hour.getAsString());
                    }
                    slots.put(day.format(DAY_KEY), free);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("slots", StandInServer.GSON.toJsonTree(slots));
            return StandInServer.Response.json(answer);
        });
        s.on("POST", "/api/apizz/slot-calendar/types/{type}/request", r -> {
            String type = r.param("type");
            JsonObject b = r.jsonObject();
            int structureId = b.get("structureId").getAsInt();
            LocalDate day = parseDay(str(b, "date"));
            String time = str(b, "time");
            JsonObject calendar = calendar(store, type, structureId);
            if (calendar == null || day == null || !isFree(store, calendar, type, structureId, day, time)) {
                return StandInServer.Response.json(409, StandInServer.error("slot not available"));
            }
            LocalDateTime start = day.atTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3, 5)));
            JsonObject request = new JsonObject();
            request.addProperty("muid", type);
            request.addProperty("schoolId", structureId);
            request.addProperty("authorId", r.user().get("id").getAsInt());
            request.add("targetId", b.get("targetId"));
            request.addProperty("status", "pending");
            request.addProperty("participantsNumber", b.has("participantsNumber") ? b.get("participantsNumber").getAsInt() : 1);
            request.addProperty("startsAt", start.format(GMT_FULL));
            request.addProperty("endsAt", start.plusMinutes(calendar.get("minutes").getAsInt()).format(GMT_FULL));
            request.addProperty("details", str(b, "details"));
            request.addProperty("createdAt", LocalDateTime.now().format(GMT_FULL));
            request.addProperty("updatedAt", LocalDateTime.now().format(GMT_FULL));
            return StandInServer.Response.json(store.insert("slot_requests", request));
        });
        s.on("GET", "/api/apizz/slot-calendar/requests", r -> {
            int userId = r.user().get("id").getAsInt();
            int structureId = r.intParam("structureId");
            List<String> statuses = new ArrayList<>();
            r.query.forEach((k, v) -> {
                if (k.startsWith("statuses")) statuses.addAll(v);
            });
            JsonArray data = new JsonArray();
            for (JsonObject q : store.where("slot_requests", o -> o.get("authorId").getAsInt() == userId
                    && o.get("schoolId").getAsInt() == structureId
                    && (statuses.isEmpty() || statuses.contains(str(o, "status"))))) {
                data.add(demand(store, q));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("hasMore", false);
            return StandInServer.Response.json(answer);
        });
        s.on("PUT", "/api/apizz/slot-calendar/request/{id}", r -> {
            JsonObject q = store.byId("slot_requests", r.intParam("id"));
            if (q == null || q.get("authorId").getAsInt() != r.user().get("id").getAsInt()) {
                return StandInServer.Response.json(404, StandInServer.error("no such request"));
            }
            q.addProperty("status", str(r.jsonObject(), "status"));
            q.addProperty("updatedAt", LocalDateTime.now().format(GMT_FULL));
            return StandInServer.Response.json(demand(store, q));
        });
    }

    private static StandInServer.Response refused(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        return StandInServer.Response.json(400, error);
    }

    private static boolean ownsChild(JsonObject user, int childId) {
        return AuthRoutes.childIds(user).contains(childId);
    }

    private static int schoolOf(Store store, int childId) {
        return store.byId("children", childId).get("schoolId").getAsInt();
    }

    private static boolean opensOnWeekend(Store store, int schoolId) {
        String days = str(store.byId("schools", schoolId), "openingDays");
        return days.contains("6") || days.contains("7");
    }

    private static List<LocalDate> closingDays(Store store, int schoolId) {
        List<LocalDate> out = new ArrayList<>();
        for (JsonObject o : store.where("closing_days", c -> c.get("schoolId").getAsInt() == schoolId)) {
            out.add(LocalDate.parse(str(o, "date")));
        }
        return out;
    }

    private static List<DayOfWeek> contractDays(Store store, int childId) {
        List<DayOfWeek> out = new ArrayList<>();
        JsonObject contract = store.first("contracts", c -> c.get("childId").getAsInt() == childId);
        if (contract != null) {
            for (JsonElement d : contract.getAsJsonArray("days")) out.add(DayOfWeek.valueOf(d.getAsString().toUpperCase(Locale.ROOT)));
        }
        return out;
    }

    private static boolean schoolOpen(Store store, int schoolId, LocalDate day) {
        return str(store.byId("schools", schoolId), "openingDays").contains(String.valueOf(day.getDayOfWeek().getValue()))
                && !closingDays(store, schoolId).contains(day);
    }

    /** A day the child is expected by contract, the school being open. */
    private static boolean attends(Store store, int childId, LocalDate day) {
        return contractDays(store, childId).contains(day.getDayOfWeek()) && schoolOpen(store, schoolOf(store, childId), day);
    }

    /** Open days from today on, outside the contract, without an extra day asked or granted. */
    private static List<LocalDate> possibleExtraDays(Store store, int childId, YearMonth month) {
        int schoolId = schoolOf(store, childId);
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            LocalDate day = d;
            if (day.isBefore(LocalDate.now()) || !schoolOpen(store, schoolId, day) || contractDays(store, childId).contains(day.getDayOfWeek())) continue;
            boolean asked = store.first("child_slots", o -> "extra_day".equals(str(o, "type"))
                    && o.get("childId").getAsInt() == childId && day.toString().equals(str(o, "dateFrom"))
                    && ("pending".equals(str(o, "status")) || "accepted".equals(str(o, "status")))) != null;
            if (!asked) out.add(day);
        }
        return out;
    }

    private static int invoicedNotice(Store store, int schoolId) {
        try {
            return store.byId("schools", schoolId).getAsJsonObject("features").getAsJsonObject("kitaone_sync")
                    .getAsJsonObject("params").getAsJsonObject("constraints").getAsJsonObject("extraDays")
                    .getAsJsonObject("cancelation").getAsJsonObject("invoided").get("beforeDayNbr").getAsInt();
        } catch (RuntimeException none) {
            return 0;
        }
    }

    private static JsonArray slotsInMonth(Store store, String type, int childId, YearMonth month) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("child_slots", c -> type.equals(str(c, "type")) && c.get("childId").getAsInt() == childId)) {
            LocalDate from = LocalDate.parse(str(o, "dateFrom"));
            LocalDate to = LocalDate.parse(str(o, "dateTo"));
            if (!to.isBefore(month.atDay(1)) && !from.isAfter(month.atEndOfMonth())) out.add(o);
        }
        return out;
    }

    private static JsonObject slot(JsonObject user, int childId, String type, LocalDate from, LocalDate to, JsonObject b) {
        JsonObject slot = new JsonObject();
        slot.addProperty("status", "pending");
        slot.addProperty("dateFrom", from.toString());
        slot.addProperty("dateTo", to.toString());
        slot.addProperty("isAmFrom", !b.has("isAmFrom") || b.get("isAmFrom").getAsBoolean());
        slot.addProperty("isPmTo", !b.has("isPmTo") || b.get("isPmTo").getAsBoolean());
        slot.addProperty("type", type);
        slot.addProperty("uidExternal", str(b, "uidExternal"));
        String now = LocalDateTime.now().withNano(0).toString();
        slot.addProperty("createdAt", now);
        slot.addProperty("updatedAt", now);
        slot.addProperty("requestorId", user.get("id").getAsInt());
        slot.addProperty("childId", childId);
        return slot;
    }

    private static JsonObject calendar(Store store, String type, int structureId) {
        return store.first("slot_calendars", c -> type.equals(str(c, "type")) && c.get("schoolId").getAsInt() == structureId);
    }

    private static boolean isFree(Store store, JsonObject calendar, String type, int structureId, LocalDate day, String hour) {
        boolean offered = false;
        for (JsonElement h : calendar.getAsJsonArray("hours")) offered |= h.getAsString().equals(hour);
        if (!offered) return false;
        String startsAt = day.atTime(Integer.parseInt(hour.substring(0, 2)), Integer.parseInt(hour.substring(3, 5))).format(GMT_FULL);
        long taken = store.where("slot_requests", q -> type.equals(str(q, "muid")) && q.get("schoolId").getAsInt() == structureId
                && startsAt.equals(str(q, "startsAt")) && !"canceled".equals(str(q, "status")) && !"denied".equals(str(q, "status"))).size();
        return taken < calendar.get("capacity").getAsInt();
    }

    /** The day of a request: "dd/MM/yyyy" (the day pages) or "dd-MM-yy" (the date picker). */
    private static LocalDate parseDay(String day) {
        for (DateTimeFormatter f : new DateTimeFormatter[] {DAY_KEY, SHORT_DAY}) {
            try {
                return LocalDate.parse(day, f);
            } catch (RuntimeException other) {
                // next form
            }
        }
        return null;
    }

    private static JsonObject person(String name) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", 0);
        p.addProperty("name", name);
        p.addProperty("isCanBeCalled", false);
        return p;
    }

    private static JsonObject demand(Store store, JsonObject q) {
        JsonObject d = new JsonObject();
        d.add("id", q.get("id"));
        d.addProperty("muid", str(q, "muid"));
        JsonObject author = store.byId("users", q.get("authorId").getAsInt());
        JsonObject by = person(str(author, "firstname") + " " + str(author, "lastname"));
        by.addProperty("userId", author.get("id").getAsInt());
        d.add("author", by);
        JsonObject child = q.get("targetId").isJsonNull() ? null : store.byId("children", q.get("targetId").getAsInt());
        d.add("forUser", child == null ? null : person(str(child, "firstname") + " " + str(child, "lastname")));
        for (String k : new String[] {"status", "startsAt", "endsAt", "createdAt", "updatedAt", "details"}) d.add(k, q.get(k));
        d.add("participantsNumber", q.get("participantsNumber"));
        d.add("comment", q.has("comment") ? q.get("comment") : null);
        return d;
    }
}
