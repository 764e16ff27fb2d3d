/*
 * Stand-in server routes for albums (galleries) and media attachments: the gallery feed
 * (newsTypes[]=gallery, when FeedRoutes does not answer the feed path itself), gallery delete
 * (owner or the school's staff above a teacher), the media attachment lookup that turns a key
 * into a download URL, and that download, from the stored bytes.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import standin.server.StandInServer.Response;

public final class AlbumRoutes {

    private AlbumRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        boolean feedAnswered;
        try {
            Class.forName("standin.server.FeedRoutes");
            feedAnswered = true;
        } catch (ClassNotFoundException absent) {
            feedAnswered = false;
        }
        if (!feedAnswered) {
            s.on("GET", "/api/apizz/v2/news/feed/feed", r -> Response.json(galleryFeed(store, r)));
        }
        s.on("DELETE", "/api/apizz/galleries/{id}", r -> {
            JsonObject gallery = store.first("galleries",
                    g -> g.getAsJsonObject("reference").get("id").getAsInt() == r.intParam("id"));
            if (gallery == null) {
                return Response.json(404, StandInServer.error("no gallery"));
            }
            JsonObject user = r.user();
            boolean owner = gallery.getAsJsonObject("reference").get("owner_id").getAsInt() == user.get("id").getAsInt();
            String role = AuthRoutes.str(user, "role");
            boolean staffAbove = (role.equals("DIRECTOR") || role.equals("COORDINATOR"))
                    && AuthRoutes.schoolIds(store, user).contains(gallery.get("schoolId").getAsInt());
            if (!owner && !staffAbove) {
                return Response.json(403, StandInServer.error("not allowed"));
            }
            store.all("galleries").remove(gallery);
            return Response.text(200, "deleted");
        });
        s.on("GET", "/api/apizz/media-attachment", r -> {
            String key = r.param("key");
            JsonObject attachment = key == null ? null : MediaScope.attachment(store, key);
            if (attachment == null && (key == null || store.blob(key) == null)) {
                return Response.json(404, StandInServer.error("no media"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("mediaUrl", s.url() + "media-files/" + URLEncoder.encode(key, StandardCharsets.UTF_8));
            return Response.json(answer);
        });
        s.open("GET", "/media-files/{key}", r -> {
            String key = r.param("key");
            byte[] stored = store.blob(key);
            JsonObject attachment = MediaScope.attachment(store, key);
            if (stored == null && attachment != null) {
                // a seeded attachment holds its bytes, an uploaded one is stored under its key
                stored = attachment.has("data") ? Base64.getDecoder().decode(AuthRoutes.str(attachment, "data"))
                        : store.blob(AuthRoutes.str(attachment, "prefix_url") + AuthRoutes.str(attachment, "filename"));
            }
            if (stored == null) {
                return Response.json(404, StandInServer.error("no media"));
            }
            return new Response(200, stored, attachment == null ? "application/octet-stream"
                    : AuthRoutes.str(attachment, "content_type"));
        });
    }

    /** The galleries the scope sees, newest first, one page. */
    static JsonObject galleryFeed(Store store, StandInServer.Request r) {
        List<JsonObject> items = store.where("galleries", g -> MediaScope.visible(store, r, g));
        items.sort((a, b) -> AuthRoutes.str(b, "createdAt").compareTo(AuthRoutes.str(a, "createdAt")));
        return MediaScope.feed(store, r, items);
    }
}
