/*
 * Stand-in server routes for postal cards ("postal_cards", seeded): creating one (its picture or
 * video is a media attachment the upload stored), the postal-card feeds of a guardian's child,
 * a school and a section, one card, marking cards seen (seen state per user) and deletion by its
 * owner or staff. Reactions go through FeedRoutes' reactions route, which finds cards too.
 * A card's recipients are users to the app (its sharings' userIds, named in the feed's users):
 * a guardian's card goes to children, a child account's to guardians. A child that has its own
 * account (a CHILD user holding its id) is named as that user, so its id never meets the
 * sender's in the users the app keys by id.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import standin.server.StandInServer.Response;

public final class PostalCardRoutes {

    private PostalCardRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("POST", "/api/apizz/postal-cards/new", r -> {
            JsonObject body = r.jsonObject();
            JsonObject sharings = body.getAsJsonObject("sharings");
            JsonObject card = new JsonObject();
            card.addProperty("ownerId", r.user().get("id").getAsInt());
            card.addProperty("content", AuthRoutes.str(body, "content"));
            card.addProperty("privacy", body.get("privacy").getAsBoolean());
            card.addProperty("mediaAttachment", body.get("mediaAttachment").getAsInt());
            card.add("childIds", sharings.get("childIds"));
            card.add("guardianIds", sharings.get("guardianIds"));
            card.addProperty("createdAt", TopicRoutes.now());
            card.add("seenBy", new JsonArray());
            card.add("reactions", new JsonObject());
            store.insert("postal_cards", card);
            return Response.json(card);
        });
        s.on("GET", "/api/apizz/v2/news/feed/postal-cards", r -> {
            Predicate<JsonObject> test;
            if (r.param("scope[userIds]") != null) {
                int childId = r.intParam("scope[userIds]");
                test = c -> AuthRoutes.ints(c, "childIds").contains(childId);
            } else if (r.param("scope[schoolIds]") != null) {
                int schoolId = r.intParam("scope[schoolIds]");
                test = c -> AuthRoutes.ints(c, "childIds").stream()
                        .anyMatch(id -> store.byId("children", id).get("schoolId").getAsInt() == schoolId);
            } else {
                int sectionId = r.intParam("scope[sectionIds]");
                test = c -> AuthRoutes.ints(c, "childIds").stream()
                        .anyMatch(id -> store.byId("children", id).get("sectionId").getAsInt() == sectionId);
            }
            int page = r.param("page") == null ? 0 : r.intParam("page"); // the app counts pages from 0
            List<JsonObject> cards = store.where("postal_cards", test);
            cards.sort((a, b) -> AuthRoutes.str(b, "createdAt").compareTo(AuthRoutes.str(a, "createdAt")));
            int from = Math.min(cards.size(), Math.max(page, 0) * PAGE);
            return Response.json(feed(store, cards.subList(from, Math.min(cards.size(), from + PAGE)), r.user()));
        });
        s.on("GET", "/api/apizz/postal-cards/{cardId}", r -> {
            JsonObject card = store.byId("postal_cards", r.intParam("cardId"));
            return card == null ? Response.json(404, StandInServer.error("no postal card"))
                    : Response.json(feed(store, List.of(card), r.user()));
        });
        s.on("PATCH", "/api/apizz/postal-cards/mark-seen", r -> {
            JsonObject body = r.jsonObject();
            JsonElement userId = r.user().get("id");
            for (int id : AuthRoutes.ints(body, "postalCardIds")) {
                JsonObject card = store.byId("postal_cards", id);
                if (card == null) return Response.json(404, StandInServer.error("no postal card " + id));
                JsonArray seen = card.getAsJsonArray("seenBy");
                seen.remove(userId);
                if (body.get("asSeen").getAsBoolean()) seen.add(userId);
            }
            return Response.ok();
        });
        s.on("DELETE", "/api/apizz/postal-cards/{cardId}", r -> {
            JsonObject card = store.byId("postal_cards", r.intParam("cardId"));
            if (card == null) return Response.json(404, StandInServer.error("no postal card"));
            JsonObject user = r.user();
            if (card.get("ownerId").getAsInt() != user.get("id").getAsInt() && !user.has("schoolIds")) {
                return Response.json(403, StandInServer.error("not yours"));
            }
            store.remove("postal_cards", c -> c == card);
            return Response.ok();
        });
    }

    private static final int PAGE = 20;

    /** Cards as the app's NewsFeed reads them: PostalCard items, with their owners in users. */
    static JsonObject feed(Store store, List<JsonObject> cards, JsonObject reader) {
        JsonArray news = new JsonArray();
        JsonArray users = new JsonArray();
        List<Integer> userIds = new java.util.ArrayList<>();
        for (JsonObject card : cards) {
            int id = card.get("id").getAsInt();
            int owner = card.get("ownerId").getAsInt();
            JsonObject reference = new JsonObject();
            reference.addProperty("id", id);
            reference.addProperty("owner_id", owner);
            reference.addProperty("content", AuthRoutes.str(card, "content"));
            reference.addProperty("created_at", AuthRoutes.str(card, "createdAt"));
            reference.addProperty("viewed", card.getAsJsonArray("seenBy").contains(reader.get("id")));
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            // a card stored with a reference of its own is sent with it (null: the card it named is gone)
            item.add("reference", card.has("reference") ? card.get("reference") : reference);
            item.addProperty("referenceType", "PostalCard");
            item.addProperty("publishedAt", AuthRoutes.str(card, "createdAt"));
            item.addProperty("createdAt", AuthRoutes.str(card, "createdAt"));
            // a stored card may hold several media ids, its attachments in that order
            JsonElement media = card.get("mediaAttachment");
            JsonArray attachments = new JsonArray();
            for (JsonElement mediaId : media.isJsonArray() ? media.getAsJsonArray() : List.of(media)) {
                attachments.addAll(attachments(store, mediaId.getAsInt()));
            }
            item.add("attachments", attachments);
            JsonObject sharings = new JsonObject();
            JsonArray recipients = new JsonArray();
            for (JsonObject r : recipients(store, card)) recipients.add(r.get("id"));
            sharings.add("userIds", recipients);
            item.add("sharings", sharings);
            JsonObject views = new JsonObject();
            views.add("userIds", card.get("seenBy"));
            item.add("views", views);
            JsonObject reactions = new JsonObject();
            reactions.add("reactionKeyTypeValueUserId", card.get("reactions"));
            item.add("reactions", reactions);
            news.add(item);
            List<JsonObject> named = new java.util.ArrayList<>(recipients(store, card));
            named.add(store.byId("users", owner));
            for (JsonObject u : named) {
                if (userIds.contains(u.get("id").getAsInt())) continue;
                userIds.add(u.get("id").getAsInt());
                JsonObject nu = new JsonObject();
                nu.add("id", u.get("id"));
                nu.addProperty("firstname", AuthRoutes.str(u, "firstname"));
                nu.addProperty("lastname", AuthRoutes.str(u, "lastname"));
                nu.add("mediaAttachmentAvatarId", u.get("mediaAttachmentAvatarId"));
                users.add(nu);
            }
        }
        JsonObject feed = new JsonObject();
        feed.add("newsList", news);
        feed.add("users", users);
        feed.add("schools", new JsonArray());
        feed.add("sections", new JsonArray());
        return feed;
    }

    /** The recipients as users: the children (as their own account when they have one), then the guardians. */
    static List<JsonObject> recipients(Store store, JsonObject card) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (int childId : AuthRoutes.ints(card, "childIds")) {
            JsonObject account = store.first("users", u -> "CHILD".equals(AuthRoutes.str(u, "role"))
                    && AuthRoutes.ints(u, "childIds").contains(childId));
            out.add(account != null ? account : store.byId("children", childId));
        }
        for (int id : AuthRoutes.ints(card, "guardianIds")) out.add(store.byId("users", id));
        return out;
    }

    /**
     * The card's media: the attachment the upload stored ("media_attachments"), as a media
     * attachment ("ma") whose key, prefix_url + filename, the app resolves to its address.
     */
    static JsonArray attachments(Store store, int mediaId) {
        JsonArray out = new JsonArray();
        JsonObject media = store.byId("media_attachments", mediaId);
        if (media == null || media.has("uploaded") && !media.get("uploaded").getAsBoolean()) return out;
        JsonObject a = new JsonObject();
        a.addProperty("id", mediaId);
        a.addProperty("filename", AuthRoutes.str(media, "filename"));
        a.addProperty("prefix_url", AuthRoutes.str(media, "prefix_url"));
        a.addProperty("content_type", AuthRoutes.str(media, "content_type"));
        a.addProperty("media_type", "ma");
        a.addProperty("attachment_type", AuthRoutes.str(media, "content_type").startsWith("video") ? "VIDEO" : "IMAGE");
        out.add(a);
        return out;
    }
}
