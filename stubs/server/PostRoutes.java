/*
 * Stand-in server routes for publishing: create, update and delete posts, galleries, folders and
 * polls (v2), kept in the store's posts, galleries, folders and polls collections as the feed
 * reads them, and the share lists the sharing screen offers (sections with their children). A
 * poll's delete is PollRoutes'.
 */
package standin.server;

import static standin.server.AuthRoutes.array;
import static standin.server.AuthRoutes.ints;
import static standin.server.AuthRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

public final class PostRoutes {

    private PostRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("POST", "/api/apizz/posts/new", r -> save(store, r, "Post", 0, "postId"));
        s.on("PUT", "/api/apizz/posts/update", r -> save(store, r, "Post", -1, "postId"));
        s.on("DELETE", "/api/apizz/posts/{id}", r -> delete(store, r, "Post"));
        s.on("POST", "/api/apizz/galleries/new", r -> save(store, r, "Gallery", 0, "galleryId"));
        s.on("PUT", "/api/apizz/galleries/update", r -> save(store, r, "Gallery", -1, "galleryId"));
        s.on("POST", "/api/apizz/folders/new", r -> save(store, r, "Folder", 0, "postId"));
        s.on("PUT", "/api/apizz/folders/update", r -> save(store, r, "Folder", -1, "postId"));
        s.on("DELETE", "/api/apizz/folders/{id}", r -> delete(store, r, "Folder"));
        s.on("POST", "/api/apizz/v2/poll", r -> save(store, r, "Poll", 0, null));
        s.on("PUT", "/api/apizz/v2/poll/{id}", r -> save(store, r, "Poll", r.intParam("id"), null));
        s.on("GET", "/api/apizz/scope/user/sections-with-children", r -> {
            List<Integer> sections = new ArrayList<>();
            for (String id : r.query.getOrDefault("sectionIds[]", List.of())) sections.add(Integer.parseInt(id));
            List<Integer> schools = new ArrayList<>();
            for (String id : r.query.getOrDefault("schoolIds[]", List.of())) schools.add(Integer.parseInt(id));
            JsonArray answer = new JsonArray();
            for (JsonObject section : store.all("sections")) {
                int id = section.get("id").getAsInt();
                if (!sections.contains(id) && !schools.contains(section.get("schoolId").getAsInt())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", str(section, "name"));
                o.addProperty("schoolId", section.get("schoolId").getAsInt());
                JsonArray children = new JsonArray();
                for (JsonObject c : store.where("children", c -> c.get("sectionId").getAsInt() == id)) {
                    JsonObject child = new JsonObject();
                    child.addProperty("id", c.get("id").getAsInt());
                    child.addProperty("firstname", str(c, "firstname"));
                    child.addProperty("lastname", str(c, "lastname"));
                    child.addProperty("childSectionId", id);
                    children.add(child);
                }
                o.add("children", children);
                answer.add(o);
            }
            return Response.json(answer);
        });
    }

    /** The store's collection of each kind of publication (the feed reads them). */
    private static String collection(String type) {
        switch (type) {
            case "Gallery": return "galleries";
            case "Folder": return "folders";
            case "Poll": return "polls";
            default: return "posts";
        }
    }

    /**
     * Creates (id 0) or updates a publication of the given type from the app's DTO. An update
     * takes its id from the body's idField (-1) or the path; an unknown id answers 404. Items are
     * kept as the seeded ones: posts and polls flat (id, ownerId, title, content, createdAt,
     * publishedAt, sharings, attachments; a poll's question as title and its options), galleries
     * and folders with the nested reference too. A moderated author's (a teacher's, as AuthRoutes
     * tells the app) new post is pending until a moderator saves it. A poll answers as the feed
     * shows it, the others their id.
     */
    private static Response save(Store store, Request r, String type, int id, String idField) {
        JsonObject dto = r.jsonObject();
        if (id < 0) id = dto.has(idField) ? dto.get(idField).getAsInt() : 0;
        JsonObject item;
        if (id == 0) {
            item = store.insert(collection(type), new JsonObject());
            item.addProperty("referenceType", type);
            item.addProperty("ownerId", r.user().get("id").getAsInt());
            item.addProperty("createdAt", TopicRoutes.now());
            item.add("attachments", new JsonArray());
            if ("Post".equals(type) && "TEACHER".equals(str(r.user(), "role"))) item.addProperty("status", "pending");
        } else {
            item = store.byId(collection(type), id);
            if (item == null) return Response.json(404, StandInServer.error("no such " + type));
            // a moderator's save of a pending post approves it (FeedRoutes' moderation lists)
            if (FeedRoutes.moderator(r.user())) item.remove("status");
        }
        if ("Poll".equals(type)) {
            item.addProperty("title", str(dto, "question"));
            item.addProperty("targetMode", dto.get("targetMode").getAsInt());
            if (!item.has("enabled")) item.addProperty("enabled", true);
            JsonArray options = new JsonArray();
            for (JsonElement e : dto.getAsJsonArray("options")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", store.newId());
                o.addProperty("name", e.getAsString());
                o.add("voterIds", new JsonArray());
                options.add(o);
            }
            item.add("options", options);
        } else {
            item.addProperty("content", str(dto, "content"));
            if (dto.has("title")) item.addProperty("title", str(dto, "title"));
            List<Integer> media = new ArrayList<>(ints(dto, "mediaAttachments"));
            if (dto.has("mediaAttachment") && dto.get("mediaAttachment").getAsInt() > 0) {
                media.add(dto.get("mediaAttachment").getAsInt());
            }
            if (!media.isEmpty()) {
                JsonArray attachments = new JsonArray();
                for (int m : media) {
                    JsonObject a = UploadRoutes.attachment(store, m);
                    if (a != null) attachments.add(a);
                }
                item.add("attachments", attachments);
            }
        }
        item.add("publishedAt", dto.has("publishedAt") && !dto.get("publishedAt").isJsonNull()
                ? dto.get("publishedAt") : item.has("publishedAt") ? item.get("publishedAt") : item.get("createdAt"));
        item.add("sharings", sharings(store, r.user(), dto.getAsJsonObject("sharings")));
        if ("Gallery".equals(type) || "Folder".equals(type)) {
            // the nested form the albums and documents lists read
            JsonObject reference = new JsonObject();
            reference.add("id", item.get("id"));
            reference.add("owner_id", item.get("ownerId"));
            reference.addProperty("title", str(item, "title"));
            reference.addProperty("content", str(item, "content"));
            reference.add("created_at", item.get("createdAt"));
            item.add("reference", reference);
        }
        List<Integer> schools = AuthRoutes.schoolIds(store, r.user());
        if (!schools.isEmpty()) item.addProperty("schoolId", schools.get(0));
        return "Poll".equals(type) ? Response.json(PollRoutes.poll(item, List.of())) : Response.json(item.get("id").getAsString());
    }

    /** The app's sharings (childIds, sectionIds, schoolIds); none at all means the author's schools. */
    private static JsonObject sharings(Store store, JsonObject user, JsonObject dto) {
        List<Integer> children = dto == null ? List.of() : ints(dto, "childIds");
        List<Integer> sections = dto == null ? List.of() : ints(dto, "sectionIds");
        List<Integer> schools = dto == null ? List.of() : ints(dto, "schoolIds");
        if (children.isEmpty() && sections.isEmpty() && schools.isEmpty()) {
            schools = AuthRoutes.schoolIds(store, user);
        }
        JsonObject o = new JsonObject();
        o.add("userIds", array(children));
        o.add("sectionIds", array(sections));
        o.add("schoolIds", array(schools));
        return o;
    }

    private static Response delete(Store store, Request r, String type) {
        int id = r.intParam("id");
        return store.remove(collection(type), o -> o.get("id").getAsInt() == id)
                ? Response.json(String.valueOf(id)) : Response.json(404, StandInServer.error("no such " + type));
    }
}
