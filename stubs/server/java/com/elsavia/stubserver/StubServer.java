// Stand-in for the app's backend (which can't be had here): a small working HTTP server on this
// machine. It keeps what the app sends in memory and answers from that and from the seed data files
// in stubs/server/data, in the {flag, msg, data} envelope the app's beans read. Each part of the app
// registers its endpoints in registerAll().
package com.elsavia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: answers a request with a bean (sent as JSON), a String (sent as text) or a Raw (sent as it is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Whole numbers stay whole: read as Long (seed and stored rows), and a whole Double is written without ".0". */
    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, type, context) ->
                    new JsonPrimitive(d == Math.rint(d) ? (Number) d.longValue() : d))
            .create();
    private static StubServer running;

    /** An answer sent as it is, under its own content type (a stored object or a picture). A null answer is not found. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private String base;

    /** Starts the server once per JVM on a free local port and points the app's settings at it. */
    public static synchronized StubServer start() {
        if (running == null) {
            running = new StubServer();
            running.listen(0);
        }
        System.setProperty("elsavia.server", running.base);
        System.setProperty("elsavia.mapapi", running.base + "/mapapi");
        System.setProperty("elsavia.oss", "127.0.0.1:" + running.http.getAddress().getPort());
        System.setProperty("elsavia.ossurl", running.base + "/operates/");
        return running;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 14000);
        System.out.println("stub server at " + server.base);
    }

    public String base() {
        return base;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The endpoint registered for a path so far, or null. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    private void registerAll() {
        AccountEndpoints.register(this);
        MineEndpoints.register(this);
        CustomerEndpoints.register(this);
        WorkEndpoints.register(this);
        HomeEndpoints.register(this);
        DiscoverEndpoints.register(this);
        AppointmentEndpoints.register(this);
        CardEndpoints.register(this);
        MessageEndpoints.register(this);
        OrderEndpoints.register(this);
        MallEndpoints.register(this);
        WalletEndpoints.register(this);
        TutorEndpoints.register(this);
        OssEndpoints.register(this);
        TeamEndpoints.register(this);
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store.base = base;
        registerAll();
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        try {
            Req req = new Req(ex, this);
            Handler handler = routes.get(req.path);
            // A path registered as "/a/*" answers every path under /a/ (e.g. the objects of a bucket).
            for (int i = req.path.lastIndexOf('/'); handler == null && i > 0; i = req.path.lastIndexOf('/', i - 1)) {
                handler = routes.get(req.path.substring(0, i) + "/*");
            }
            Object answer = handler == null ? null : handler.handle(req);
            if (answer == null) {
                status = 404;
                out = GSON.toJson(fail((handler == null ? "no such endpoint: " : "not found: ") + req.path)).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Raw) {
                type = ((Raw) answer).type;
                out = ((Raw) answer).bytes;
            } else if (answer instanceof String) {
                type = "text/plain;charset=UTF-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A WeChat prepay request that nothing signs or confirms: the billing stand-in leaves it unpaid. */
    static Map<String, Object> wxPayRequest(Store st, String prepayId) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "YOUR_WX_APP_ID");
        pay.put("partnerid", "stub");
        pay.put("prepayid", prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", st.newId());
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", "unsigned");
        return pay;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(true, "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(false, msg, null);
    }

    public static Map<String, Object> envelope(boolean flag, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A request: its path, and its parameters from the query, a form body or a JSON object body. */
    public static class Req {
        public final String method;
        public final String path;
        public final String body;
        /** The body as it was sent (e.g. an uploaded picture), and its content type. */
        public final byte[] bytes;
        public final String contentType;
        public final Map<String, String> params = new HashMap<>();
        public final String token;
        private final StubServer server;

        Req(HttpExchange ex, StubServer server) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            bytes = readAll(ex.getRequestBody());
            body = new String(bytes, StandardCharsets.UTF_8);
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : json().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            String header = ex.getRequestHeaders().getFirst("tokenCode");
            token = params.containsKey("tokenCode") && !params.get("tokenCode").isEmpty() ? params.get("tokenCode") : header;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : v;
        }

        public JsonObject json() {
            return new JsonParser().parse(body).getAsJsonObject();
        }

        /** The seeded or registered user whose login token the request carries, or null. */
        public Map<String, Object> user() {
            return AccountEndpoints.userByToken(server, token);
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        }
    }
}
