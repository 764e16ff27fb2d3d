/*
 * Stand-in server: the school advisor. Satisfaction campaigns (advisor_campaigns: a
 * profile, GUARDIAN, CHILD or PRO, the schools asked and the questions) are offered question by
 * question until answered: a guardian answers once per child, a logged child once, staff once per
 * school. Answers are stored (advisor_answers); the eBoost validation is kept on the user. Rating
 * statistics are computed from the stored answers of families (guardians and children), per child,
 * per guardian, per school and over a coordinator's schools; a rating of 0 (not concerned, or a
 * text-only question) counts no rating but keeps its comment.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

import static standin.server.AuthRoutes.childIds;
import static standin.server.AuthRoutes.ints;
import static standin.server.AuthRoutes.schoolIds;
import static standin.server.AuthRoutes.str;

final class AdvisorRoutes {

    private static final String[] LEVELS = {"one", "two", "three", "four", "five"};

    private AdvisorRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/nua/answer/guardian", r -> {
            Integer child = ownChild(r.user(), r.intParam("childId"));
            return child == null ? Response.json(403, StandInServer.error("not your child"))
                    : Response.json(available(store, r.user(), "GUARDIAN", child, schoolOf(store, child)));
        });
        s.on("GET", "/api/apizz/nua/answer/child", r -> {
            Integer child = ownChild(r.user(), r.intParam("childId"));
            return child == null ? Response.json(403, StandInServer.error("not your child"))
                    : Response.json(available(store, r.user(), "CHILD", child, schoolOf(store, child)));
        });
        s.on("GET", "/api/apizz/nua/answer/pro", r -> {
            int school = r.intParam("schoolId");
            return !isStaff(r.user()) || !schoolIds(store, r.user()).contains(school)
                    ? Response.json(403, StandInServer.error("not your school"))
                    : Response.json(available(store, r.user(), "PRO", null, school));
        });
        s.on("POST", "/api/apizz/nua/answer/guardian", r -> rate(store, r, "GUARDIAN"));
        s.on("POST", "/api/apizz/nua/answer/child", r -> rate(store, r, "CHILD"));
        s.on("POST", "/api/apizz/nua/answer/pro", r -> rate(store, r, "PRO"));
        s.on("POST", "/api/apizz/nua/eboost/validate/{schoolId}", r -> {
            JsonObject user = r.user();
            int school = r.intParam("schoolId");
            if (!schoolIds(store, user).contains(school)) {
                return Response.json(403, StandInServer.error("not your school"));
            }
            List<Integer> validated = ints(user, "validatedEboostSchools");
            if (!validated.contains(school)) validated.add(school);
            user.add("validatedEboostSchools", AuthRoutes.array(validated));
            return Response.ok();
        });
        // Coordinators get their schools' summary, or one school's with school_id; directors and
        // sponsors their school's.
        s.on("GET", "/api/apizz/rating_submissions", r -> {
            JsonObject user = r.user();
            String role = str(user, "role");
            List<Integer> schools = schoolIds(store, user);
            if (!isStaff(user) || "TEACHER".equals(role) || schools.isEmpty()) {
                return Response.json(403, StandInServer.error("no rating statistics for this profile"));
            }
            JsonObject answer = new JsonObject();
            String asked = r.param("school_id");
            if (asked == null && "COORDINATOR".equals(role)) {
                answer.add("result", coordinatorStats(store, schools));
            } else {
                int school = asked == null ? schools.get(0) : Integer.parseInt(asked);
                if (!schools.contains(school)) {
                    return Response.json(403, StandInServer.error("not your school"));
                }
                answer.add("result", schoolStats(store, school));
            }
            return Response.json(answer);
        });
    }

    private static boolean isStaff(JsonObject user) {
        String role = str(user, "role");
        return !"GUARDIAN".equals(role) && !"CHILD".equals(role);
    }

    /** The child a guardian or a logged child answers for (a logged child sends its user id), or null. */
    private static Integer ownChild(JsonObject user, int childId) {
        List<Integer> own = childIds(user);
        if ("CHILD".equals(str(user, "role"))) {
            return childId == user.get("id").getAsInt() && !own.isEmpty() ? own.get(0) : null;
        }
        return "GUARDIAN".equals(str(user, "role")) && own.contains(childId) ? childId : null;
    }

    private static int schoolOf(Store store, int childId) {
        return store.byId("children", childId).get("schoolId").getAsInt();
    }

    private static List<JsonObject> campaigns(Store store, String profile, int school) {
        return store.where("advisor_campaigns", c -> profile.equals(str(c, "profile"))
                && ints(c, "schoolIds").contains(school));
    }

    private static boolean answered(Store store, JsonObject user, Integer child, int school, int questionId) {
        int userId = user.get("id").getAsInt();
        return store.first("advisor_answers", a -> a.get("userId").getAsInt() == userId
                && a.get("questionId").getAsInt() == questionId
                && (child == null ? a.get("schoolId").getAsInt() == school
                        : a.has("childId") && a.get("childId").getAsInt() == child)) != null;
    }

    /** The questions still to answer, each with its campaign, as NuaAnswerQuestion reads them. */
    private static JsonArray available(Store store, JsonObject user, String profile, Integer child, int school) {
        JsonArray out = new JsonArray();
        for (JsonObject campaign : campaigns(store, profile, school)) {
            for (JsonElement e : campaign.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (answered(store, user, child, school, q.get("id").getAsInt())) continue;
                JsonObject question = q.deepCopy();
                JsonObject c = new JsonObject();
                c.add("id", campaign.get("id"));
                c.add("type", campaign.get("type"));
                question.add("campaign", c);
                out.add(question);
            }
        }
        return out;
    }

    private static JsonObject question(Store store, int campaignId, int questionId) {
        JsonObject campaign = store.byId("advisor_campaigns", campaignId);
        if (campaign == null) return null;
        for (JsonElement e : campaign.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == questionId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stores the ratings of one answer screen: all of them, or none when one is refused. */
    private static Response rate(Store store, Request r, String profile) {
        JsonObject user = r.user();
        JsonObject body = r.jsonObject();
        Integer child = null;
        int school;
        if ("PRO".equals(profile)) {
            school = body.has("schoolId") ? body.get("schoolId").getAsInt() : -1;
            if (!isStaff(user) || !schoolIds(store, user).contains(school)) {
                return Response.json(403, StandInServer.error("not your school"));
            }
        } else {
            child = body.has("childId") ? ownChild(user, body.get("childId").getAsInt()) : null;
            if (child == null || !profile.equals(str(user, "role"))) {
                return Response.json(403, StandInServer.error("not your child"));
            }
            school = schoolOf(store, child);
        }
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("ratings")) {
            JsonObject rating = e.getAsJsonObject();
            int campaignId = rating.get("campaignId").getAsInt();
            int questionId = rating.get("questionId").getAsInt();
            int value = rating.get("rating").getAsInt();
            JsonObject campaign = store.byId("advisor_campaigns", campaignId);
            if (campaign == null || !profile.equals(str(campaign, "profile")) || !ints(campaign, "schoolIds").contains(school)
                    || question(store, campaignId, questionId) == null || value < 0 || value > 5) {
                return Response.json(400, StandInServer.error("no such question"));
            }
            if (answered(store, user, child, school, questionId)) {
                return Response.json(409, StandInServer.error("already answered"));
            }
            JsonObject a = new JsonObject();
            a.add("userId", user.get("id"));
            a.addProperty("profile", profile);
            if (child != null) a.addProperty("childId", child);
            a.addProperty("schoolId", school);
            a.addProperty("campaignId", campaignId);
            a.addProperty("questionId", questionId);
            a.addProperty("rating", value);
            a.addProperty("comment", str(rating, "comment"));
            a.addProperty("date", LocalDate.now().toString());
            answers.add(a);
        }
        answers.forEach(a -> store.insert("advisor_answers", a));
        return Response.ok();
    }

    /** The English text of a question (the app's content key 0). */
    private static String text(Store store, JsonObject answer) {
        JsonObject q = question(store, answer.get("campaignId").getAsInt(), answer.get("questionId").getAsInt());
        return q == null ? "" : str(q.getAsJsonObject("content"), "0");
    }

    /**
     * Counts, average and distribution of the answers' ratings (rating 0 is none), under the names
     * the app's models read; {@code averageKey} is ratings_average, or average_rating for a guardian.
     */
    private static void summarize(JsonObject into, List<JsonObject> answers, String averageKey) {
        int count = 0;
        int sum = 0;
        int withComment = 0;
        JsonObject grouped = new JsonObject();
        int[] levels = new int[5];
        for (JsonObject a : answers) {
            int rating = a.get("rating").getAsInt();
            if (rating > 0) {
                count++;
                sum += rating;
                levels[rating - 1]++;
            }
            if (!str(a, "comment").isEmpty()) withComment++;
        }
        for (int i = 0; i < 5; i++) grouped.addProperty(LEVELS[i], levels[i]);
        double average = count == 0 ? 0 : (double) sum / count;
        into.addProperty(averageKey, String.format(Locale.ROOT, "%.1f", average));
        into.addProperty("raw_ratings_average", String.valueOf(average));
        into.addProperty("ratings_count", count);
        into.addProperty("ratings_with_comment_count", withComment);
        into.add("grouped_by_ratings", grouped);
    }

    private static List<JsonObject> familyAnswers(Store store, int school) {
        return store.where("advisor_answers", a -> a.get("schoolId").getAsInt() == school
                && !"PRO".equals(str(a, "profile")));
    }

    /** One school's statistics (SchoolAdvisorDirector / SchoolAdvisorSchool), with its rated children. */
    static JsonObject schoolStats(Store store, int schoolId) {
        List<JsonObject> answers = familyAnswers(store, schoolId);
        JsonObject stats = new JsonObject();
        stats.addProperty("type", "school");
        stats.addProperty("id", schoolId);
        stats.addProperty("name", str(store.byId("schools", schoolId), "name"));
        List<JsonObject> campaigns = campaigns(store, "GUARDIAN", schoolId);
        stats.addProperty("question", campaigns.isEmpty() ? ""
                : str(campaigns.get(0).getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonObject("content"), "0"));
        summarize(stats, answers, "ratings_average");
        JsonArray children = new JsonArray();
        List<Integer> childIds = new ArrayList<>();
        for (JsonObject a : answers) {
            if (a.has("childId") && !childIds.contains(a.get("childId").getAsInt())) childIds.add(a.get("childId").getAsInt());
        }
        for (int childId : childIds) {
            children.add(childStats(store, childId, answers));
        }
        stats.add("children", children);
        return stats;
    }

    private static JsonObject childStats(Store store, int childId, List<JsonObject> schoolAnswers) {
        JsonObject c = store.byId("children", childId);
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : schoolAnswers) {
            if (a.has("childId") && a.get("childId").getAsInt() == childId) answers.add(a);
        }
        JsonObject child = new JsonObject();
        child.addProperty("id", String.valueOf(childId));
        child.add("firstname", c.get("firstname"));
        child.add("lastname", c.get("lastname"));
        child.addProperty("name", str(c, "firstname") + " " + str(c, "lastname"));
        summarize(child, answers, "ratings_average");
        JsonArray comments = new JsonArray();
        JsonArray guardians = new JsonArray();
        List<Integer> userIds = new ArrayList<>();
        for (JsonObject a : answers) {
            JsonObject user = store.byId("users", a.get("userId").getAsInt());
            String name = str(user, "firstname") + " " + str(user, "lastname");
            if (!str(a, "comment").isEmpty()) {
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_date", str(a, "date"));
                comment.addProperty("comment", str(a, "comment"));
                comment.addProperty("guardian_name", name);
                comment.add("rating", a.get("rating"));
                comment.addProperty("question", text(store, a));
                comments.add(comment);
            }
            if (!userIds.contains(user.get("id").getAsInt())) {
                userIds.add(user.get("id").getAsInt());
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject b : answers) {
                    if (b.get("userId").getAsInt() == user.get("id").getAsInt()) own.add(b);
                }
                JsonObject guardian = new JsonObject();
                guardian.add("id", user.get("id"));
                guardian.addProperty("name", name);
                guardian.add("firstname", user.get("firstname"));
                guardian.add("lastname", user.get("lastname"));
                guardian.add("email", user.get("email"));
                guardian.add("mediaAttachmentAvatarId", user.get("mediaAttachmentAvatarId"));
                summarize(guardian, own, "average_rating");
                guardian.add("comments_count", guardian.remove("ratings_with_comment_count"));
                guardians.add(guardian);
            }
        }
        child.add("ratings_with_comment", comments);
        child.add("guardians", guardians);
        return child;
    }

    /** A coordinator's summary over the schools (SchoolAdvisorCoordinator). */
    static JsonObject coordinatorStats(Store store, List<Integer> schools) {
        List<JsonObject> answers = new ArrayList<>();
        JsonArray schoolStats = new JsonArray();
        for (int school : schools) {
            answers.addAll(familyAnswers(store, school));
            schoolStats.add(schoolStats(store, school));
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("schools_count", schools.size());
        summarize(stats, answers, "ratings_average");
        stats.add("schools", schoolStats);
        return stats;
    }
}
