/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * keeps its state in memory, seeded from stubs/server/seed.json, and does the work of each
 * endpoint the app calls. Test scope only; the tests and LaunchApp point the app at it through
 * the system property ixnotra.baseUrl.
 */
package com.ixnotra.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class ReplacementServer {

    public static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint's work. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** What the server holds: the seed data as it is changed by the calls, and the tokens it gave. */
    public final JsonObject data;
    final Map<String, JsonObject> tokens = new HashMap<>();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    private ReplacementServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        AssetApi.register(this);
        DashboardApi.register(this);
        QrApi.register(this);
        SensorApi.register(this);
        TrendsApi.register(this);
        ComponentApi.register(this);
    }

    /** Starts a server with a fresh copy of the seed data on a free port. */
    public static ReplacementServer start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            ReplacementServer server = new ReplacementServer(JsonParser.parseReader(reader).getAsJsonObject());
            server.http.start();
            return server;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an endpoint; unless open, it answers 401 without a bearer token this server gave. */
    void route(String method, String path, boolean needsToken, Route route) {
        String key = method + " " + path.toLowerCase(Locale.ROOT);
        routes.put(key, route);
        open.put(key, !needsToken);
    }

    /** The array of this name in the data, created empty when missing. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase(Locale.ROOT);
            String key = exchange.getRequestMethod() + " " + path;
            // A route registered as ".../*" takes any last path segment (a value such as a QR code).
            String anyLast = key.substring(0, key.lastIndexOf('/') + 1) + "*";
            if (!routes.containsKey(key) && routes.containsKey(anyLast)) key = anyLast;
            Route route = routes.get(key);
            if (route == null) {
                reply = Reply.error(404, "No such endpoint: " + key);
            } else {
                Request request = new Request(exchange);
                if (!open.get(key)) {
                    String auth = exchange.getRequestHeaders().getFirst("Authorization");
                    String[] parts = auth == null ? new String[0] : auth.trim().split("\\s+");
                    request.user = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
                }
                reply = !open.get(key) && request.user == null
                        ? Reply.error(401, "Authorization has been denied for this request.")
                        : route.handle(request);
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        boolean raw = reply.body instanceof byte[];
        byte[] body = raw ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A parsed call: its path, query and form fields, the JSON body, and the user of its token. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final JsonElement body;
        public JsonObject user;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(text);
                body = JsonNull.INSTANCE;
            } else {
                body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(name.toLowerCase(Locale.ROOT), value);
            }
        }

        /** A query or form field, whatever the case of its name. */
        public String param(String name) {
            return params.get(name.toLowerCase(Locale.ROOT));
        }

        public JsonObject json() {
            return body.getAsJsonObject();
        }

        /** Whether the id is the token user's. */
        public boolean isUser(String userId) {
            return userId != null && user.getAsJsonObject("Profile").get("UserId").getAsString().equals(userId);
        }

        /** Whether the enterprise is one of the token user's. */
        public boolean ownsCustomer(String customerId) {
            for (JsonElement e : user.getAsJsonArray("CustomerIds")) {
                if (e.getAsString().equals(customerId)) return true;
            }
            return false;
        }
    }

    /** A member of a JSON object found whatever the case of its name, or null. */
    public static JsonElement field(JsonObject object, String name) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
        }
        return null;
    }

    public static String text(JsonObject object, String name) {
        JsonElement value = field(object, name);
        return value == null ? null : value.getAsString();
    }

    /** A member as text, "" when it or the object is missing or null. */
    public static String str(JsonObject object, String name) {
        String value = object == null ? null : text(object, name);
        return value == null ? "" : value;
    }

    /** Whether a member is true; false when it is missing or null. */
    public static boolean flag(JsonObject object, String name) {
        JsonElement value = field(object, name);
        return value != null && value.getAsBoolean();
    }

    /** A member as a whole number; 0 when there is none. */
    public static int number(JsonObject object, String name) {
        return number(str(object, name));
    }

    /** A whole number from text; 0 when there is none. */
    public static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The objects of a list that pass the test. */
    public static List<JsonObject> select(JsonArray list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    /** The first object of a list whose id member has this value (compared as text), or null. */
    public static JsonObject byId(JsonArray list, String idName, Object id) {
        String wanted = id == null ? "" : id.toString();
        List<JsonObject> found = select(list, o -> !wanted.isEmpty() && str(o, idName).equals(wanted));
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the highest id in the list. */
    public static int nextId(JsonArray list, String idName) {
        int max = 0;
        for (JsonObject o : select(list, o -> true)) max = Math.max(max, number(o, idName));
        return max + 1;
    }

    /** A new object with these members of another. */
    public static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) to.add(name, from.get(name));
        return to;
    }

    /** This moment as the server writes dates, to the second. */
    public static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** A status and a JSON body. */
    public static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        /** The app's envelope around a result. */
        public static Reply ok(Object result) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Message", "Success");
            envelope.addProperty("ResponseCode", 200);
            envelope.add("Result", GSON.toJsonTree(result));
            envelope.addProperty("UserMessage", "Success");
            return new Reply(200, envelope);
        }

        public static Reply plain(Object body) {
            return new Reply(200, body);
        }

        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }
    }
}
