/*
 * Stand-in server: polls. The polls list (the feed's polls only), answers per child and the guardian
 * who answered for that child (one option per child and poll: a new answer replaces the child's
 * last), show/hide and delete by staff.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Response;

import java.util.ArrayList;
import java.util.List;

import static standin.server.AuthRoutes.str;

final class PollRoutes {

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/v2/news/feed/polls", r -> {
            List<String> types = new ArrayList<>();
            types.add("poll");
            return Response.json(FeedRoutes.feed(store, r, types));
        });
        s.on("POST", "/api/apizz/v2/poll/{id}/answer", r -> {
            JsonObject poll = store.byId("polls", r.intParam("id"));
            if (poll == null) return Response.empty(404);
            if (poll.has("enabled") && !poll.get("enabled").getAsBoolean()) return Response.empty(409);
            JsonObject body = r.jsonObject();
            int optionId = body.get("optionId").getAsInt();
            JsonObject option = null;
            for (JsonElement e : poll.getAsJsonArray("options")) {
                if (e.getAsJsonObject().get("id").getAsInt() == optionId) option = e.getAsJsonObject();
            }
            if (option == null) return Response.empty(400);
            // the children answered for (userIds), each with the user who answered, at the same place in guardianIds
            for (JsonElement child : body.has("userIds") ? body.getAsJsonArray("userIds") : new JsonArray()) {
                for (JsonElement e : poll.getAsJsonArray("options")) {
                    JsonArray voters = votes(e.getAsJsonObject()), guardians = list(e.getAsJsonObject(), "guardianIds");
                    for (int i = voters.size() - 1; i >= 0; i--) {
                        if (voters.get(i).getAsInt() != child.getAsInt()) continue;
                        voters.remove(i);
                        if (i < guardians.size()) guardians.remove(i);
                    }
                }
                votes(option).add(child.getAsInt());
                list(option, "guardianIds").add(r.user().get("id").getAsInt());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("optionId", optionId);
            answer.addProperty("pollId", poll.get("id").getAsInt());
            return Response.json(answer);
        });
        s.on("PUT", "/api/apizz/v2/poll/{id}/visibility", r -> {
            if (!staff(r.user())) return Response.empty(403);
            JsonObject poll = store.byId("polls", Integer.parseInt(r.param("id")));
            if (poll == null) return Response.empty(404);
            poll.addProperty("enabled", r.jsonObject().get("enabled").getAsBoolean());
            return Response.ok();
        });
        s.on("DELETE", "/api/apizz/v2/poll/{id}", r -> {
            if (!staff(r.user())) return Response.empty(403);
            int id = r.intParam("id");
            return store.remove("polls", p -> p.get("id").getAsInt() == id)
                    ? Response.json(new JsonObject()) : Response.empty(404);
        });
    }

    static boolean staff(JsonObject user) {
        String role = str(user, "role");
        return !"GUARDIAN".equals(role) && !"CHILD".equals(role);
    }

    static JsonArray votes(JsonObject option) {
        return list(option, "voterIds");
    }

    static JsonArray list(JsonObject option, String name) {
        if (!option.has(name)) option.add(name, new JsonArray());
        return option.getAsJsonArray(name);
    }

    /**
     * A stored poll as the app's NewsPoll reads it: options with their counts, voters by option.
     * In a child's scope (childIds), the voters are that child's answer and the guardian who gave it.
     */
    static JsonObject poll(JsonObject stored, List<Integer> childIds) {
        JsonObject p = new JsonObject();
        p.add("id", stored.get("id"));
        p.add("pollId", stored.get("id"));
        p.addProperty("question", str(stored, "title"));
        JsonArray options = new JsonArray();
        JsonObject owners = new JsonObject();
        for (JsonElement e : stored.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject opt = new JsonObject();
            opt.addProperty("id", String.valueOf(o.get("id").getAsInt()));
            opt.add("name", o.get("name"));
            opt.addProperty("answers", votes(o).size());
            options.add(opt);
            JsonArray ids = new JsonArray(); // the guardians, and the children as users
            JsonArray guardians = list(o, "guardianIds");
            for (int i = 0; i < votes(o).size(); i++) {
                int child = votes(o).get(i).getAsInt();
                if (!childIds.isEmpty() && !childIds.contains(child)) continue;
                if (i < guardians.size() && !ids.contains(guardians.get(i))) ids.add(guardians.get(i));
                ids.add(child + AuthRoutes.CHILD_USER_IDS);
            }
            owners.add("OPTION-" + o.get("id").getAsInt(), ids);
        }
        p.add("optionList", options);
        p.add("optionOwnerIds", owners);
        return p;
    }
}
