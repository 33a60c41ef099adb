package standin.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in servers: the one HTTP port (on 127.0.0.1) that every stand-in HTTP back end answers
 * on. The app's setting sends each http(s) address here with its path and query kept, so the
 * front routes a request by its method and path to the back end that registered that path
 * (McgServer, NodeServer, ...). A path that no back end serves gets a 404 and a log line.
 */
public final class HttpFront {

    /** A back end's answer to one call: a JSONObject, JSONArray, String or Reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with its own HTTP status, and for bytes its content type. */
    public static final class Reply {
        final int status;
        final Object body;
        final String type;

        public Reply(int status, Object body) {
            this(status, body, null);
        }

        public Reply(int status, Object body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** One request, as the back ends read it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        /** The part of the path after the registered prefix, for prefix routes. */
        public String rest = "";
        private JSONObject json;

        Call(String method, String path, String rawQuery, String body) {
            this.method = method;
            this.path = path;
            this.body = body == null ? "" : body;
            parseForm(rawQuery, query);
        }

        static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(key), decode(value));
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (Exception e) {
                return text;
            }
        }

        /** The body as a JSON object; an empty object when the body is empty or not an object. */
        public JSONObject json() {
            if (json == null) {
                json = new JSONObject();
                String text = body.trim();
                try {
                    if (text.startsWith("{")) {
                        json = new JSONObject(text);
                    }
                } catch (Exception e) {
                    StandIns.log("HTTP body is not JSON: " + text);
                }
            }
            return json;
        }

        /** The body as a JSON array; an empty array when it is not one. */
        public JSONArray jsonArray() {
            String text = body.trim();
            try {
                return text.startsWith("[") ? new JSONArray(text) : new JSONArray();
            } catch (Exception e) {
                return new JSONArray();
            }
        }

        /** The form fields of a form-encoded body. */
        public Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body, form);
            return form;
        }

        /** A request header, by name in any case; "" when absent. */
        public String header(String name) {
            String value = headers.get(name.toLowerCase(Locale.ROOT));
            return value == null ? "" : value;
        }

        /** The address of this stand-in as the caller reached it, e.g. "http://127.0.0.1:8470". */
        public String self() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1" : host);
        }

        /** The path segments after the registered prefix. */
        public String[] restSegments() {
            String trimmed = rest.startsWith("/") ? rest.substring(1) : rest;
            return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
        }
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean prefix;
        final Handler handler;

        Route(String method, String path, boolean prefix, Handler handler) {
            this.method = method;
            this.path = path;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /**
     * Registers a handler for a method ("GET", "POST" or "*") and a path. A path ending in "*" is
     * a prefix: the call's rest is what follows it. Paths match without regard to case.
     */
    public synchronized void on(String method, String path, Handler handler) {
        boolean prefix = path.endsWith("*");
        String p = (prefix ? path.substring(0, path.length() - 1) : path).toLowerCase(Locale.ROOT);
        routes.add(new Route(method, p, prefix, handler));
    }

    synchronized Route find(String method, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        String withSlash = p.endsWith("/") ? p : p + "/";
        Route best = null;
        for (Route route : routes) {
            if (!route.method.equals("*") && !route.method.equalsIgnoreCase(method)) {
                continue;
            }
            String rp = route.path.endsWith("/") ? route.path : route.path + "/";
            if (!route.prefix && rp.equals(withSlash)) {
                return route;
            }
            if (route.prefix && (p.startsWith(route.path) || withSlash.equals(rp))
                    && (best == null || route.path.length() > best.path.length())) {
                best = route;
            }
        }
        return best;
    }

    /** The answer that the back end serving the path gives to a body posted from here, as a report download asks its report's route. */
    Object answer(String path, String body) throws Exception {
        Route route = find("POST", path);
        return route == null ? null : route.handler.handle(new Call("POST", path, null, body));
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        try {
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (Exception ignored) {
            // the raw path is used as it is
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), body);
        exchange.getRequestHeaders().forEach((name, values) ->
                call.headers.put(name.toLowerCase(Locale.ROOT), values.isEmpty() ? "" : values.get(0)));
        int status;
        Object answer;
        String type = null;
        Route route = find(method, path);
        if (route == null) {
            status = 404;
            answer = new JSONObject().put("status", 404).put("error", "no stand-in serves " + method + " " + path);
            StandIns.log("HTTP " + method + " " + path + " -> 404 (no stand-in)");
        } else {
            if (route.prefix) {
                call.rest = path.length() >= route.path.length() ? path.substring(route.path.length()) : "";
            }
            try {
                answer = route.handler.handle(call);
                status = 200;
                if (answer instanceof Reply) {
                    status = ((Reply) answer).status;
                    type = ((Reply) answer).type;
                    answer = ((Reply) answer).body;
                }
            } catch (Exception e) {
                status = 500;
                answer = new JSONObject().put("status", 500).put("error", String.valueOf(e));
                StandIns.log("HTTP " + method + " " + path + " -> 500 " + e);
                e.printStackTrace();
            }
            StandIns.log("HTTP " + method + " " + path + " -> " + status);
        }
        boolean json = answer instanceof JSONObject || answer instanceof JSONArray;
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : (json ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
