/*
 * Part of the stand-in for the operator's server (a server that commands other machines, so not
 * rebuilt; see README "Stand-ins"): its HTTP side on one loopback address. Routes are matched by the
 * longest path prefix; what they answer is computed from the request.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;

public class HttpSide implements Closeable {

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        /** Query string parameters, decoded; form fields of a urlencoded body are added here too. */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(text());
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    /** An answer: status, content type and bytes. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply file(File file) throws IOException {
            if (!file.isFile()) {
                return new Reply(404, "text/plain", ("no file " + file.getName()).getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    private final HttpServer server;
    private final ConcurrentSkipListMap<String, Route> routes = new ConcurrentSkipListMap<>();

    /** Listens on [host]:[port] (0 picks a free port). */
    public HttpSide(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 50);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in http");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    /** Adds (or replaces) the route for paths starting with [prefix]. */
    public void route(String prefix, Route route) {
        routes.put(prefix, route);
    }

    public String host() {
        return server.getAddress().getHostString();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://host[:port]", without the port when it is 80. */
    public String base() {
        return "http://" + host() + (port() == 80 ? "" : ":" + port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        try {
            Call call = new Call(exchange);
            Route route = null;
            int best = -1;
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                if (path.startsWith(entry.getKey()) && entry.getKey().length() > best) {
                    best = entry.getKey().length();
                    route = entry.getValue();
                }
            }
            reply = route == null ? new Reply(404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8))
                    : route.handle(call);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
