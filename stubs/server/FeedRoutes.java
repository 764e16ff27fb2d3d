/*
 * Stand-in server: the news feed. Feeds of a child, of sections or of schools, built from
 * the stored posts and polls (and any stored galleries and folders with the same sharing fields),
 * paged; reactions per user; moderation lists; unread message count.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.AuthRoutes.ints;
import static standin.server.AuthRoutes.str;

final class FeedRoutes {

    static final int PAGE_SIZE = 10;
    /** The stored collections whose items make the feed, with their referenceType. */
    static final String[][] KINDS = {{"posts", "Post"}, {"polls", "Poll"}, {"galleries", "Gallery"}, {"folders", "Folder"}};

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/v2/news/feed/feed", r -> Response.json(feed(store, r, typesAsked(r))));
        s.on("PUT", "/api/apizz/v2/news/reactions", r -> {
            JsonObject body = r.jsonObject();
            JsonObject item = item(store, body.get("newsId").getAsInt());
            if (item == null) return Response.empty(404);
            int userId = r.user().get("id").getAsInt();
            JsonObject reactions = reactions(item);
            for (int t = 1; t <= 3; t++) remove(reactions.getAsJsonArray("TYPE" + t), userId);
            reactions.getAsJsonArray("TYPE" + body.get("reactionType").getAsInt()).add(userId);
            return Response.json(reactions);
        });
        s.on("DELETE", "/api/apizz/v2/news/reactions/{id}", r -> {
            JsonObject item = item(store, r.intParam("id"));
            if (item == null) return Response.empty(404);
            JsonObject reactions = reactions(item);
            for (int t = 1; t <= 3; t++) remove(reactions.getAsJsonArray("TYPE" + t), r.user().get("id").getAsInt());
            return Response.json(reactions);
        });
        // Pending posts: a teacher's own sections (waiting), a moderator's schools (to moderate).
        s.on("GET", "/api/apizz/v2/news/notifications/waiting-moderation", r ->
                Response.json(page(store, pending(store, queryInts(r, "sectionIds"), true), 0)));
        s.on("GET", "/api/apizz/v2/news/notifications/to-moderate", r -> {
            if (!moderator(r.user())) return Response.empty(403);
            return Response.json(page(store, pending(store, queryInts(r, "schoolIds"), false), 0));
        });
        s.on("GET", "/api/apizz/v2/news/notifications/messages/count", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("newMessages", TopicRoutes.unseen(store, r.user().get("id").getAsInt()));
            return Response.json(o);
        });
    }

    /** Moderators and coordinators moderate their schools' pending posts. */
    static boolean moderator(JsonObject u) {
        return u.has("isModerator") && u.get("isModerator").getAsBoolean() || "COORDINATOR".equals(str(u, "role"));
    }

    static List<Integer> queryInts(Request r, String name) {
        List<Integer> out = new ArrayList<>();
        for (String key : new String[]{name, name + "[]"}) {
            List<String> values = r.query.get(key);
            if (values != null) for (String v : values) for (String p : v.split(",")) if (!p.isEmpty()) out.add(Integer.parseInt(p.trim()));
        }
        return out;
    }

    static List<String> typesAsked(Request r) {
        List<String> types = new ArrayList<>();
        for (String key : new String[]{"newsTypes", "newsTypes[]"}) {
            List<String> v = r.query.get(key);
            if (v != null) types.addAll(v);
        }
        return types;
    }

    /** The feed page for the request's scope: a child (userIds), sections or schools. */
    static JsonObject feed(Store store, Request r, List<String> types) {
        List<Integer> childIds = queryInts(r, "scope[userIds]");
        List<Integer> sectionIds = queryInts(r, "scope[sectionIds]");
        List<Integer> schoolIds = queryInts(r, "scope[schoolIds]");
        boolean guardianView = !childIds.isEmpty();
        boolean schoolView = childIds.isEmpty() && sectionIds.isEmpty();
        for (int childId : childIds) {
            JsonObject c = store.byId("children", childId);
            if (c != null) sectionIds.add(c.get("sectionId").getAsInt());
        }
        // School-wide items reach the sections of the school.
        for (int sectionId : sectionIds) {
            JsonObject sec = store.byId("sections", sectionId);
            if (sec != null) schoolIds.add(sec.get("schoolId").getAsInt());
        }
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> stored = new ArrayList<>();
        for (String[] kind : KINDS) {
            if (!types.isEmpty() && !types.contains(kind[1].toLowerCase())) continue;
            for (JsonObject o : store.all(kind[0])) {
                if (!"published".equals(status(o))) continue;
                if (guardianView && o.has("enabled") && !o.get("enabled").getAsBoolean()) continue;
                if (sharedWith(store, o, childIds, sectionIds, schoolIds, schoolView)) items.add(o);
            }
        }
        stored.addAll(items);
        if (types.contains("daily_log_items")) items.addAll(DailyRoutes.feedItems(store, childIds));
        items.sort(Comparator.comparing((JsonObject o) -> str(o, "publishedAt")).reversed());
        String page = r.param("page");
        int pageSize = r.param("pageSize") == null ? PAGE_SIZE : r.intParam("pageSize");
        int p = page == null ? 0 : Integer.parseInt(page);
        // the user has now seen the page's publications: their views
        int viewer = r.user().get("id").getAsInt();
        for (int i = p * pageSize; i < Math.min(items.size(), (p + 1) * pageSize); i++) {
            JsonArray seen = viewers(items.get(i));
            if (stored.contains(items.get(i)) && !contains(seen, viewer)) seen.add(viewer);
        }
        return page(store, items, p, pageSize, childIds);
    }

    /** The ids of the users who saw a stored item (flat items' viewerIds, or the NewsObject shape's views). */
    static JsonArray viewers(JsonObject o) {
        JsonObject holder = o;
        String field = "viewerIds";
        if (o.has("reference")) {
            if (!o.has("views") || o.get("views").isJsonNull()) o.add("views", new JsonObject());
            holder = o.getAsJsonObject("views");
            field = "userIds";
        }
        if (!holder.has(field)) holder.add(field, new JsonArray());
        return holder.getAsJsonArray(field);
    }

    static boolean contains(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }

    static String status(JsonObject o) {
        return o.has("status") ? str(o, "status") : "published";
    }

    /** Shared with one of the children, sections or schools (a section's school sees its items). */
    static boolean sharedWith(Store store, JsonObject o, List<Integer> childIds, List<Integer> sectionIds, List<Integer> schoolIds, boolean schoolView) {
        // posts carry "sharings"; galleries and folders (AlbumRoutes, FolderRoutes) their section ids
        JsonObject sh = o.has("sharings") ? o.getAsJsonObject("sharings") : o;
        for (int id : ints(sh, "userIds")) if (childIds.contains(id)) return true;
        for (int id : ints(sh, "sectionIds")) {
            if (sectionIds.contains(id)) return true;
            JsonObject sec = store.byId("sections", id);
            if (schoolView && sec != null && schoolIds.contains(sec.get("schoolId").getAsInt())) return true;
        }
        for (int id : ints(sh, "schoolIds")) if (schoolIds.contains(id)) return true;
        return false;
    }

    static List<JsonObject> pending(Store store, List<Integer> ids, boolean sections) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all("posts")) {
            if (!"pending".equals(status(o))) continue;
            JsonObject sh = o.has("sharings") ? o.getAsJsonObject("sharings") : o;
            for (int id : ints(sh, "sectionIds")) {
                JsonObject sec = store.byId("sections", id);
                if (sections ? ids.contains(id) : sec != null && ids.contains(sec.get("schoolId").getAsInt())) { out.add(o); break; }
            }
            if (!sections && !out.contains(o)) for (int id : ints(sh, "schoolIds")) if (ids.contains(id)) { out.add(o); break; }
        }
        return out;
    }

    static JsonObject page(Store store, List<JsonObject> items, int page) {
        return page(store, items, page, PAGE_SIZE, List.of());
    }

    /** A NewsFeed: the page's news (polls as a child's scope sees them) and the users, schools and sections they name. */
    static JsonObject page(Store store, List<JsonObject> items, int page, int pageSize, List<Integer> childIds) {
        JsonArray news = new JsonArray();
        List<Integer> userIds = new ArrayList<>();
        for (int i = page * pageSize; i < Math.min(items.size(), (page + 1) * pageSize); i++) {
            JsonObject o = items.get(i);
            // galleries and folders (AlbumRoutes, FolderRoutes) are stored in the NewsObject shape
            JsonObject n = o.has("reference") ? withSharings(o) : newsObject(o, childIds);
            news.add(n);
            int owner = o.has("ownerId") ? o.get("ownerId").getAsInt()
                    : o.getAsJsonObject("reference").get("owner_id").getAsInt();
            if (!userIds.contains(owner)) userIds.add(owner);
            // the users who viewed or reacted, as the row's lists name them
            List<Integer> named = new ArrayList<>();
            if (n.has("views") && n.get("views").isJsonObject()) named.addAll(ints(n.getAsJsonObject("views"), "userIds"));
            JsonObject re = n.has("reactions") && n.get("reactions").isJsonObject() ? n.getAsJsonObject("reactions") : null;
            if (re != null && re.has("reactionKeyTypeValueUserId")) {
                for (int t = 1; t <= 3; t++) named.addAll(ints(re.getAsJsonObject("reactionKeyTypeValueUserId"), "TYPE" + t));
            }
            for (int id : named) if (!userIds.contains(id)) userIds.add(id);
        }
        JsonArray users = new JsonArray();
        for (int id : userIds) users.add(newsUser(store, id));
        JsonObject feed = new JsonObject();
        feed.add("newsList", news);
        feed.add("users", users);
        JsonArray schools = new JsonArray();
        for (JsonObject sc : store.all("schools")) {
            JsonObject n = new JsonObject();
            n.add("id", sc.get("id"));
            n.add("name", sc.get("name"));
            schools.add(n);
        }
        feed.add("schools", schools);
        JsonArray sections = new JsonArray();
        for (JsonObject sec : store.all("sections")) {
            JsonObject n = new JsonObject();
            n.add("id", sec.get("id"));
            n.add("name", sec.get("name"));
            sections.add(n);
        }
        feed.add("sections", sections);
        return feed;
    }

    /** An item stored in the NewsObject shape, with the sharings the feed's rows read from its section ids. */
    static JsonObject withSharings(JsonObject o) {
        if (o.has("sharings")) return o;
        JsonObject n = o.deepCopy();
        JsonObject sh = new JsonObject();
        sh.add("schoolIds", new JsonArray());
        sh.add("sectionIds", o.has("sectionIds") ? o.get("sectionIds") : new JsonArray());
        sh.add("userIds", new JsonArray());
        n.add("sharings", sh);
        return n;
    }

    static JsonObject newsUser(Store store, int id) {
        JsonObject u = store.byId("users", id);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        if (u != null) {
            n.add("firstname", u.get("firstname"));
            n.add("lastname", u.get("lastname"));
            n.add("role", u.get("role"));
            n.add("mediaAttachmentAvatarId", u.get("mediaAttachmentAvatarId"));
        }
        return n;
    }

    /** A stored item as the app's NewsObject reads it. */
    static JsonObject newsObject(JsonObject o, List<Integer> childIds) {
        JsonObject n = new JsonObject();
        n.add("id", o.get("id"));
        n.addProperty("referenceType", kindOf(o));
        JsonObject ref = new JsonObject();
        ref.add("id", o.get("id"));
        ref.add("owner_id", o.get("ownerId"));
        ref.addProperty("title", str(o, "title"));
        ref.addProperty("content", str(o, "content"));
        ref.addProperty("created_at", str(o, "createdAt"));
        ref.addProperty("enabled", !o.has("enabled") || o.get("enabled").getAsBoolean());
        n.add("reference", ref);
        n.add("attachments", o.has("attachments") ? o.get("attachments") : new JsonArray());
        n.add("publishedAt", o.get("publishedAt"));
        n.add("createdAt", o.get("createdAt"));
        JsonObject views = new JsonObject();
        views.add("userIds", o.has("viewerIds") ? o.get("viewerIds") : new JsonArray());
        n.add("views", views);
        n.add("sharings", o.get("sharings"));
        JsonObject reactions = new JsonObject();
        reactions.add("reactionKeyTypeValueUserId", reactions(o));
        n.add("reactions", reactions);
        if (o.has("options")) n.add("poll", PollRoutes.poll(o, childIds));
        return n;
    }

    static String kindOf(JsonObject o) {
        if (o.has("referenceType")) return str(o, "referenceType");
        return o.has("options") ? "Poll" : "Post";
    }

    static JsonObject item(Store store, int id) {
        for (String[] kind : KINDS) {
            JsonObject o = store.byId(kind[0], id);
            if (o != null) return o;
        }
        return store.byId("postal_cards", id);
    }

    static JsonObject reactions(JsonObject o) {
        if (!o.has("reactions")) o.add("reactions", new JsonObject());
        JsonObject r = o.getAsJsonObject("reactions");
        for (int t = 1; t <= 3; t++) if (!r.has("TYPE" + t)) r.add("TYPE" + t, new JsonArray());
        return r;
    }

    static void remove(JsonArray a, int userId) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsInt() == userId) a.remove(i);
    }
}
