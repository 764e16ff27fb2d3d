/*
 * Stand-in server, topics (chat): channels, messages with paging and "new since", reactions,
 * views, blocked users, the user's chat scope and options, and the socket auth token. A message
 * names its media attachment (UploadRoutes' uploads) by id and carries it as the app reads it. Live events
 * (NEW_CHAT_MESSAGE, EDIT_CHAT_MESSAGE, DELETE_CHAT_MESSAGE, UPDATE_CHAT_MESSAGE_REACTION,
 * CHAT_MESSAGE_NEW_VIEW) go out on a Socket.IO server (netty-socketio) on 127.0.0.1 to the
 * participants' sockets, which log in with the token of /api/apizz/broadcast/auth. One Socket.IO
 * server serves the process; it answers for the stand-in server registered last.
 * socketClient() is the run's setting that takes the app's socket host to it.
 */
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.StandInServer.Response;

public final class TopicRoutes {

    private static final int PAGE = 20;
    private static SocketIOServer socketServer;
    private static int socketPort;
    private static volatile TopicRoutes current;

    private final Store store;
    private final Map<String, Integer> tokens = new HashMap<>();

    private TopicRoutes(Store store) {
        this.store = store;
    }

    static void register(StandInServer s) {
        TopicRoutes t = new TopicRoutes(s.store);
        current = t;
        Store store = s.store;
        s.on("GET", "/api/apizz/chat/channel", r -> {
            int me = id(r.user());
            JsonArray out = new JsonArray();
            for (JsonObject c : store.where("chat_channels", c -> AuthRoutes.ints(c, "userIds").contains(me))) {
                out.add(t.channel(c, me));
            }
            return Response.json(out);
        });
        s.on("GET", "/api/apizz/chat/channel/{id}", r -> {
            JsonObject c = t.member(r.intParam("id"), id(r.user()));
            return c == null ? Response.json(404, StandInServer.error("no channel")) : Response.json(t.channel(c, id(r.user())));
        });
        s.on("POST", "/api/apizz/chat/channel", r -> {
            int me = id(r.user());
            JsonObject body = r.jsonObject();
            List<Integer> users = new ArrayList<>(AuthRoutes.ints(body, "userIds"));
            users.remove(Integer.valueOf(me));
            String title = body.has("title") ? body.get("title").getAsString() : "";
            boolean oneToOne = users.size() == 1 && title.isEmpty();
            if (oneToOne) {
                JsonObject existing = store.first("chat_channels", c -> c.getAsJsonObject("jsonb").get("oneToOneChannel").getAsBoolean()
                        && AuthRoutes.ints(c, "userIds").containsAll(List.of(me, users.get(0))));
                if (existing != null) {
                    JsonObject conflict = StandInServer.error("channel exists");
                    conflict.addProperty("existingChannelId", existing.get("id").getAsInt());
                    return Response.json(409, conflict);
                }
            }
            users.add(0, me);
            JsonObject c = new JsonObject();
            c.addProperty("ownerUserId", me);
            c.add("userIds", AuthRoutes.array(users));
            JsonObject jsonb = new JsonObject();
            jsonb.addProperty("title", title);
            jsonb.addProperty("oneToOneChannel", oneToOne);
            JsonObject owners = new JsonObject();
            owners.addProperty("creator", me);
            owners.addProperty("recipient", oneToOne ? users.get(1) : 0);
            jsonb.add("oneToOneOwners", owners);
            c.add("jsonb", jsonb);
            c.addProperty("answersOnlyVisibleByOwner", onlyOwner(body));
            c.addProperty("createdAt", now());
            c.addProperty("updatedAt", now());
            store.insert("chat_channels", c);
            return Response.json(t.channel(c, me));
        });
        s.on("PUT", "/api/apizz/chat/channel/{id}", r -> {
            int me = id(r.user());
            JsonObject c = t.member(r.intParam("id"), me);
            if (c == null) return Response.json(404, StandInServer.error("no channel"));
            JsonObject body = r.jsonObject();
            List<Integer> users = new ArrayList<>(AuthRoutes.ints(body, "userIds"));
            int owner = c.get("ownerUserId").getAsInt();
            users.remove(Integer.valueOf(owner));
            users.add(0, owner);
            c.add("userIds", AuthRoutes.array(users));
            if (body.has("title")) c.getAsJsonObject("jsonb").addProperty("title", body.get("title").getAsString());
            if (body.has("chatChannelOptions")) c.addProperty("answersOnlyVisibleByOwner", onlyOwner(body));
            c.addProperty("updatedAt", now());
            return Response.ok();
        });
        s.on("DELETE", "/api/apizz/chat/channel/{id}", r -> {
            int me = id(r.user());
            JsonObject c = t.member(r.intParam("id"), me);
            if (c == null || c.get("ownerUserId").getAsInt() != me) return Response.json(403, StandInServer.error("not the owner"));
            int channelId = c.get("id").getAsInt();
            store.remove("chat_channels", o -> o == c);
            store.remove("chat_messages", m -> m.get("chatChannelId").getAsInt() == channelId);
            return Response.ok();
        });
        s.on("GET", "/api/apizz/chat/messages/{id}", r -> {
            int me = id(r.user());
            JsonObject c = t.member(r.intParam("id"), me);
            if (c == null) return Response.json(404, StandInServer.error("no channel"));
            String since = r.param("sinceMessageId");
            String until = r.param("untilMessageId");
            List<JsonObject> list = t.visible(c, me);
            list.sort(Comparator.comparingInt((JsonObject m) -> m.get("id").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject m : list) {
                int mid = m.get("id").getAsInt();
                if (since != null && mid <= Integer.parseInt(since)) continue;
                if (until != null && mid >= Integer.parseInt(until)) continue;
                if (since == null && out.size() == PAGE) break;
                t.see(m, me);
                out.add(t.message(m));
            }
            return Response.json(out);
        });
        s.on("GET", "/api/apizz/chat/message/{id}", r -> {
            JsonObject m = store.byId("chat_messages", r.intParam("id"));
            return m == null || t.member(m.get("chatChannelId").getAsInt(), id(r.user())) == null
                    ? Response.json(404, StandInServer.error("no message")) : Response.json(t.message(m));
        });
        s.on("POST", "/api/apizz/chat/message", r -> {
            int me = id(r.user());
            JsonObject body = r.jsonObject();
            JsonObject c = t.member(body.get("channelId").getAsInt(), me);
            if (c == null) return Response.json(404, StandInServer.error("no channel"));
            JsonObject m = new JsonObject();
            m.addProperty("chatChannelId", c.get("id").getAsInt());
            m.addProperty("ownerUserId", me);
            JsonObject text = new JsonObject();
            text.addProperty("text", body.get("text").getAsString());
            m.add("jsonb", text);
            m.addProperty("mediaAttachmentId", body.has("mediaAttachmentId") ? body.get("mediaAttachmentId").getAsInt() : 0);
            m.addProperty("createdAt", now());
            m.addProperty("updatedAt", now());
            m.add("userReactions", new JsonArray());
            m.add("seenBy", new JsonArray());
            store.insert("chat_messages", m);
            c.addProperty("updatedAt", now());
            t.emit(c, me, "NEW_CHAT_MESSAGE", t.message(m));
            return Response.json(t.message(m));
        });
        s.on("PUT", "/api/apizz/chat/message/{id}", r -> {
            JsonObject m = t.own(r.intParam("id"), id(r.user()));
            if (m == null) return Response.json(403, StandInServer.error("not your message"));
            m.getAsJsonObject("jsonb").addProperty("text", r.jsonObject().get("text").getAsString());
            m.addProperty("updatedAt", now());
            t.emit(t.channelOf(m), id(r.user()), "EDIT_CHAT_MESSAGE", t.message(m));
            return Response.json(t.message(m));
        });
        s.on("DELETE", "/api/apizz/chat/message/{id}", r -> {
            JsonObject m = t.own(r.intParam("id"), id(r.user()));
            if (m == null) return Response.json(403, StandInServer.error("not your message"));
            store.remove("chat_messages", o -> o == m);
            t.emit(t.channelOf(m), id(r.user()), "DELETE_CHAT_MESSAGE", t.message(m));
            return Response.ok();
        });
        s.on("PUT", "/api/apizz/chat/message/reaction/{id}", r -> {
            int me = id(r.user());
            JsonObject m = store.byId("chat_messages", r.intParam("id"));
            if (m == null || t.member(m.get("chatChannelId").getAsInt(), me) == null) return Response.json(404, StandInServer.error("no message"));
            String type = r.jsonObject().get("reactionType").getAsString();
            JsonArray reactions = m.getAsJsonArray("userReactions");
            JsonElement mine = null;
            for (JsonElement e : reactions) {
                if (e.getAsJsonObject().get("userid").getAsInt() == me) mine = e;
            }
            boolean same = mine != null && mine.getAsJsonObject().get("reactionType").getAsString().equals(type);
            if (mine != null) reactions.remove(mine);
            // the same reaction again takes it back
            if (!same) {
                JsonObject reaction = new JsonObject();
                reaction.addProperty("userid", me);
                reaction.addProperty("reactionType", type);
                reactions.add(reaction);
            }
            JsonObject event = new JsonObject();
            event.addProperty("messageId", m.get("id").getAsInt());
            t.emit(t.channelOf(m), -1, "UPDATE_CHAT_MESSAGE_REACTION", event);
            return Response.json(t.message(m));
        });
        s.on("GET", "/api/apizz/chat/user-scope", r -> Response.json(t.scope(r.user())));
        s.on("PUT", "/api/apizz/chat/user-options", r -> {
            JsonObject body = r.jsonObject();
            JsonObject options = t.options(id(r.user()));
            options.addProperty("chatEnabled", body.get("chatEnabled").getAsBoolean());
            options.addProperty("otherFamilyCanContactMe", body.get("otherFamilyCanContactMe").getAsBoolean());
            return Response.json(options);
        });
        s.on("POST", "/api/apizz/chat/add-blocked-user", r -> {
            int me = id(r.user());
            int other = r.jsonObject().get("userId").getAsInt();
            if (!t.blocked(me).contains(other)) {
                JsonObject block = new JsonObject();
                block.addProperty("userId", me);
                block.addProperty("blockedUserId", other);
                store.insert("chat_blocks", block);
            }
            return Response.json(AuthRoutes.array(t.blocked(me)));
        });
        s.on("POST", "/api/apizz/chat/remove-blocked-user", r -> {
            int me = id(r.user());
            int other = r.jsonObject().get("userId").getAsInt();
            store.remove("chat_blocks", b -> b.get("userId").getAsInt() == me && b.get("blockedUserId").getAsInt() == other);
            return Response.json(AuthRoutes.array(t.blocked(me)));
        });
        s.on("GET", "/api/apizz/broadcast/auth", r -> {
            String token = UUID.randomUUID().toString();
            synchronized (t.tokens) {
                t.tokens.put(token, id(r.user()));
            }
            startSocketServer();
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return Response.json(answer);
        });
    }

    /** The run's setting for the app's socket: an OkHttp client that takes any socket host to this machine's Socket.IO server. */
    public static OkHttpClient socketClient() {
        startSocketServer();
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                    .scheme("http").host("127.0.0.1").port(socketPort).build()).build());
        }).build();
    }

    private static synchronized void startSocketServer() {
        if (socketServer != null) return;
        try (ServerSocket free = new ServerSocket(0)) {
            socketPort = free.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        SocketIOServer server = new SocketIOServer(config);
        server.getNamespace(com.corundumstudio.socketio.namespace.Namespace.DEFAULT_NAME).addAuthTokenListener((auth, client) -> {
            Integer user = current.userOf(auth);
            if (user == null) return new com.corundumstudio.socketio.AuthTokenResult(false, "unknown token");
            client.joinRoom("user" + user);
            return com.corundumstudio.socketio.AuthTokenResult.AuthTokenResultSuccess;
        });
        server.start();
        socketServer = server;
    }

    private Integer userOf(Object auth) {
        if (!(auth instanceof Map)) return null;
        synchronized (tokens) {
            return tokens.get(String.valueOf(((Map<?, ?>) auth).get("token")));
        }
    }

    /** Sends event to the channel's users but from (and those who blocked from). */
    private void emit(JsonObject channel, int from, String event, JsonObject payload) {
        if (socketServer == null) return;
        try {
            Object data = new ObjectMapper().readValue(payload.toString(), Map.class);
            for (int user : AuthRoutes.ints(channel, "userIds")) {
                if (user == from || blocked(user).contains(from)) continue;
                for (SocketIOClient client : socketServer.getRoomOperations("user" + user).getClients()) {
                    client.sendEvent(event, data);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    /** Now, in the form of the dates the app parses (milliseconds and a zone). */
    static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    private static boolean onlyOwner(JsonObject body) {
        return body.has("chatChannelOptions")
                && body.getAsJsonObject("chatChannelOptions").get("answersOnlyVisibleByOwner").getAsBoolean();
    }

    private JsonObject member(int channelId, int user) {
        JsonObject c = store.byId("chat_channels", channelId);
        return c != null && AuthRoutes.ints(c, "userIds").contains(user) ? c : null;
    }

    private JsonObject channelOf(JsonObject message) {
        return store.byId("chat_channels", message.get("chatChannelId").getAsInt());
    }

    private JsonObject own(int messageId, int user) {
        JsonObject m = store.byId("chat_messages", messageId);
        return m != null && m.get("ownerUserId").getAsInt() == user ? m : null;
    }

    /** The messages of the user's channels that the user sees and has not seen yet (the feed's unread count). */
    static int unseen(Store store, int me) {
        TopicRoutes t = new TopicRoutes(store);
        int n = 0;
        for (JsonObject c : store.where("chat_channels", c -> AuthRoutes.ints(c, "userIds").contains(me))) {
            for (JsonObject m : t.visible(c, me)) {
                if (m.get("ownerUserId").getAsInt() != me && !AuthRoutes.ints(m, "seenBy").contains(me)) n++;
            }
        }
        return n;
    }

    /** Whether the user has the chat turned on (their user options). */
    static boolean chatEnabled(Store store, int user) {
        return new TopicRoutes(store).options(user).get("chatEnabled").getAsBoolean();
    }

    private List<Integer> blocked(int user) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject b : store.where("chat_blocks", b -> b.get("userId").getAsInt() == user)) {
            out.add(b.get("blockedUserId").getAsInt());
        }
        return out;
    }

    /** The channel's messages the user sees: none from users the user blocked, and only the owner's and the user's own when answers are visible by the owner only. */
    private List<JsonObject> visible(JsonObject c, int user) {
        int channelId = c.get("id").getAsInt();
        int owner = c.get("ownerUserId").getAsInt();
        boolean onlyOwner = c.get("answersOnlyVisibleByOwner").getAsBoolean() && user != owner;
        List<Integer> blocked = blocked(user);
        return store.where("chat_messages", m -> {
            int from = m.get("ownerUserId").getAsInt();
            return m.get("chatChannelId").getAsInt() == channelId && !blocked.contains(from)
                    && (!onlyOwner || from == owner || from == user);
        });
    }

    private void see(JsonObject m, int user) {
        JsonArray seen = m.getAsJsonArray("seenBy");
        if (m.get("ownerUserId").getAsInt() == user || AuthRoutes.ints(m, "seenBy").contains(user)) return;
        seen.add(user);
        JsonObject event = new JsonObject();
        event.addProperty("messageId", m.get("id").getAsInt());
        event.addProperty("userId", user);
        emit(channelOf(m), user, "CHAT_MESSAGE_NEW_VIEW", event);
    }

    private JsonObject channelUser(int id) {
        JsonObject u = store.byId("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("media_attachment_avatar_id", u == null ? null : u.get("mediaAttachmentAvatarId"));
        o.addProperty("firstname", u == null ? "" : AuthRoutes.str(u, "firstname"));
        o.addProperty("lastname", u == null ? "" : AuthRoutes.str(u, "lastname"));
        o.addProperty("avatar", "");
        return o;
    }

    private JsonObject message(JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonArray seen = new JsonArray();
        for (int user : AuthRoutes.ints(m, "seenBy")) seen.add(channelUser(user));
        o.remove("seenBy");
        o.add("seenByUsers", seen);
        // the attachment as the app's MediaAttachment reads it: its key is path + filename
        JsonObject media = m.get("mediaAttachmentId").getAsInt() == 0 ? null : store.byId("media_attachments", m.get("mediaAttachmentId").getAsInt());
        if (media != null) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", media.get("id").getAsInt());
            attachment.addProperty("filename", AuthRoutes.str(media, "filename"));
            attachment.addProperty("path", AuthRoutes.str(media, "prefix_url"));
            JsonObject jsonb = new JsonObject();
            jsonb.addProperty("contentType", AuthRoutes.str(media, "content_type"));
            attachment.add("jsonb", jsonb);
            o.add("mediaAttachment", attachment);
        }
        return o;
    }

    private JsonObject channel(JsonObject c, int me) {
        JsonObject o = new JsonObject();
        int channelId = c.get("id").getAsInt();
        o.addProperty("id", channelId);
        o.addProperty("ownerUserId", c.get("ownerUserId").getAsInt());
        JsonArray users = new JsonArray();
        for (int user : AuthRoutes.ints(c, "userIds")) users.add(channelUser(user));
        o.add("users", users);
        o.add("jsonb", c.get("jsonb"));
        JsonObject options = new JsonObject();
        options.addProperty("chatChannelId", channelId);
        options.addProperty("id", channelId);
        JsonObject optionsJsonb = new JsonObject();
        optionsJsonb.addProperty("answersOnlyVisibleByOwner", c.get("answersOnlyVisibleByOwner").getAsBoolean());
        options.add("jsonb", optionsJsonb);
        o.add("chatChannelOptions", options);
        o.addProperty("chatChannelOptionsId", channelId);
        o.addProperty("createdAt", c.get("createdAt").getAsString());
        o.addProperty("updatedAt", c.get("updatedAt").getAsString());
        List<JsonObject> messages = visible(c, me);
        JsonObject last = null;
        int unseen = 0;
        for (JsonObject m : messages) {
            if (last == null || m.get("id").getAsInt() > last.get("id").getAsInt()) last = m;
            if (m.get("ownerUserId").getAsInt() != me && !AuthRoutes.ints(m, "seenBy").contains(me)) unseen++;
        }
        if (last != null) o.add("lastMessage", message(last));
        o.addProperty("unseenCount", unseen);
        return o;
    }

    private JsonObject options(int user) {
        JsonObject o = store.first("chat_options", x -> x.get("userId").getAsInt() == user);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("userId", user);
            JsonObject u = store.byId("users", user);
            o.addProperty("chatEnabled", u != null && u.has("messagingEnabled") && u.get("messagingEnabled").getAsBoolean());
            o.addProperty("otherFamilyCanContactMe", true);
            store.insert("chat_options", o);
        }
        return o;
    }

    private JsonObject chatUser(JsonObject u) {
        int id = id(u);
        JsonObject o = channelUser(id);
        o.addProperty("type", AuthRoutes.str(u, "role"));
        o.addProperty("job_title", u.has("jobTitle") ? AuthRoutes.str(u, "jobTitle") : "");
        // a guardian's relationship to a child, as the store holds it (none for staff)
        JsonObject relationship = store.first("guardian_relationships", g -> g.get("guardian_id").getAsInt() == id);
        o.addProperty("position_cd", relationship == null ? 0 : relationship.get("position_cd").getAsInt());
        JsonObject family = new JsonObject();
        List<Integer> childIds = AuthRoutes.childIds(u);
        family.add("childIds", AuthRoutes.array(childIds));
        JsonArray meta = new JsonArray();
        childIds.forEach(child -> meta.add(AuthRoutes.child(store, child)));
        if (meta.size() > 0) family.add("meta", meta);
        family.add("guardianIds", new JsonArray());
        o.add("family", family);
        JsonObject options = new JsonObject();
        options.add("jsonb", options(id).deepCopy());
        o.add("chatUserOptions", options);
        JsonObject account = new JsonObject();
        account.addProperty("profile_cd", List.of("TEACHER", "GUARDIAN", "DIRECTOR", "SPONSOR", "COORDINATOR").indexOf(AuthRoutes.str(u, "role")));
        o.add("account", account);
        return o;
    }

    /** The users the user can chat with (those of the user's schools), grouped in the scope tree by school and section and role. */
    private JsonObject scope(JsonObject me) {
        int myId = id(me);
        List<Integer> mySchools = AuthRoutes.schoolIds(store, me);
        JsonArray users = new JsonArray();
        JsonObject group = new JsonObject();
        JsonArray schools = new JsonArray();
        JsonArray sections = new JsonArray();
        for (JsonObject school : store.all("schools")) {
            int schoolId = id(school);
            if (!mySchools.contains(schoolId)) continue;
            JsonObject chatSchool = new JsonObject();
            chatSchool.addProperty("id", String.valueOf(schoolId));
            chatSchool.addProperty("name", AuthRoutes.str(school, "name"));
            chatSchool.addProperty("group_id", "1");
            schools.add(chatSchool);
            JsonObject schoolTree = new JsonObject();
            for (JsonObject section : store.where("sections", x -> x.get("schoolId").getAsInt() == schoolId)) {
                int sectionId = id(section);
                JsonObject chatSection = new JsonObject();
                chatSection.addProperty("id", sectionId);
                chatSection.addProperty("name", AuthRoutes.str(section, "name"));
                chatSection.addProperty("school_id", String.valueOf(schoolId));
                sections.add(chatSection);
                JsonObject tree = new JsonObject();
                for (String key : new String[] {"guardianIds", "teacherIds", "directorIds", "coordinatorIds", "sponsorIds"}) {
                    tree.add(key, new JsonArray());
                }
                for (JsonObject u : store.all("users")) {
                    if (!AuthRoutes.sectionIds(store, u).contains(sectionId)) continue;
                    String role = AuthRoutes.str(u, "role").toLowerCase();
                    String key = role.equals("guardian") ? "guardianIds" : role + "Ids";
                    if (tree.has(key)) tree.getAsJsonArray(key).add(id(u));
                }
                schoolTree.add("SECTION" + sectionId, tree);
            }
            group.add("SCHOOL" + schoolId, schoolTree);
        }
        for (JsonObject u : store.all("users")) {
            if (id(u) == myId) continue;
            for (int school : AuthRoutes.schoolIds(store, u)) {
                if (mySchools.contains(school)) {
                    users.add(chatUser(u));
                    break;
                }
            }
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("id", String.valueOf(myId));
        chat.add("users", users);
        JsonArray groups = new JsonArray();
        JsonObject chatGroup = new JsonObject();
        chatGroup.addProperty("id", "1");
        chatGroup.addProperty("name", "Groupe");
        groups.add(chatGroup);
        chat.add("groups", groups);
        chat.add("schools", schools);
        chat.add("sections", sections);
        JsonArray prohibited = new JsonArray();
        for (int user : blocked(myId)) {
            JsonObject b = new JsonObject();
            b.addProperty("id", user);
            prohibited.add(b);
        }
        chat.add("chatProhibitedUsers", prohibited);
        chat.add("chatProhibitedGroups", new JsonArray());
        chat.add("chatProhibitedSchools", new JsonArray());
        JsonObject options = new JsonObject();
        options.add("jsonb", options(myId).deepCopy());
        chat.add("chatUserOptions", options);
        JsonObject tree = new JsonObject();
        tree.add("GROUP1", group);
        JsonObject answer = new JsonObject();
        answer.add("chatUser", chat);
        answer.addProperty("canStartNewChannels", true);
        answer.add("treeScope", tree);
        return answer;
    }
}
