/*
 * Stand-in server: a small working replacement for the app's backend, which can't be had here.
 * It keeps a store seeded from stubs/server/data/*.json, answers the endpoints the app's jobs call
 * from that store, and changes it as the app sends data. Routes are added per feature in the
 * *Routes classes beside this file. Runs on 127.0.0.1; the app reaches it through its "url" setting.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request as the routes see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        public final StandInServer server;
        Integer userId;

        Request(StandInServer server, String method, String path, byte[] body) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            String v = pathParams.get(name);
            if (v != null) return v;
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public int intParam(String name) {
            return Integer.parseInt(param(name));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            String t = text();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
        }

        public JsonObject jsonObject() {
            return json().getAsJsonObject();
        }

        /** The logged-in user of this request's session cookie, or null. */
        public JsonObject user() {
            return userId == null ? null : server.store.byId("users", userId);
        }
    }

    /** An answer: status, body and content type; cookie set when not null. */
    public static final class Response {
        public final int status;
        public final byte[] body;
        public final String contentType;
        public String setCookie;
        public final Map<String, String> headers = new HashMap<>();

        public Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(Object value) {
            return json(200, value);
        }

        public static Response json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Response(status, text.getBytes(StandardCharsets.UTF_8), "application/json");
        }

        public static Response text(int status, String text) {
            return new Response(status, text.getBytes(StandardCharsets.UTF_8), "text/plain");
        }

        public static Response empty(int status) {
            return new Response(status, new byte[0], "application/json");
        }

        public static Response ok() {
            return empty(200);
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public static final String SESSION_COOKIE = "SESSION";

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer http;

    public StandInServer(File dataDir) {
        this.store = new Store(dataDir);
        for (String name : ROUTES) {
            try {
                Class.forName("standin.server." + name).getDeclaredMethod("register", StandInServer.class)
                        .invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // that feature's routes are not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The route classes, one per feature, each with a static register(StandInServer). */
    private static final String[] ROUTES = {
        "AuthRoutes", "AccountRoutes", "MainRoutes", "FeedRoutes", "PostRoutes", "PollRoutes",
        "AlbumRoutes", "FolderRoutes", "TopicRoutes", "EventRoutes", "SlotRoutes", "DailyRoutes",
        "PostalCardRoutes", "RelativeRoutes", "SettingsRoutes", "SignUpRoutes", "AdvisorRoutes",
        "ConciergerieRoutes", "ShopRoutes", "PushRoutes", "UploadRoutes", "ContactRoutes",
    };

    public StandInServer() {
        this(new File(System.getProperty("user.dir"), "stubs/server/data"));
    }

    /** A route that needs a logged-in session: answers 401 without one. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route open without a session. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public String startSession(int userId) {
        String token = UUID.randomUUID().toString();
        synchronized (sessions) {
            sessions.put(token, userId);
        }
        return token;
    }

    public void endSessions(int userId) {
        synchronized (sessions) {
            sessions.values().removeIf(id -> id == userId);
        }
    }

    /** Requests served, as "METHOD path", for tests that check what the app asked. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    /**
     * The network library's walled-garden check asks a public address for an empty 204 answer: the
     * run's HTTP proxy setting sends it here, where this server answers it (local addresses stay
     * direct).
     */
    public StandInServer answerConnectivityChecks() {
        open("GET", "/generate_204", r -> Response.empty(204));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address the app's "url" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.text(500, String.valueOf(e));
        }
        if (response.setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", response.setCookie);
        }
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        response.headers.forEach(exchange.getResponseHeaders()::add);
        int length = response.body.length;
        exchange.sendResponseHeaders(response.status, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private Response dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = readAll(exchange.getRequestBody());
        synchronized (log) {
            log.add(method + " " + path);
        }
        Request request = new Request(this, method, path, body);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                request.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), String.join(",", v)));
        String cookies = request.headers.get("cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                    synchronized (sessions) {
                        request.userId = sessions.get(kv[1]);
                    }
                }
            }
        }
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                request.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
            }
            if (!route.open && request.userId == null) {
                return Response.json(401, error("not logged in"));
            }
            synchronized (store) {
                return route.handler.handle(request);
            }
        }
        return Response.json(pathFound ? 405 : 404, error("no route for " + method + " " + path));
    }

    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java standin.server.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }
}
