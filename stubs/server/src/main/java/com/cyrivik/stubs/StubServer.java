/*
 * A stand-in for the app's servers, for local runs and tests: its REST backend (accounts,
 * calendars, members, events, RSVPs, notifications, S3 authorisation), the tickets and chat
 * services, the S3 upload bucket, Google Places (over places.json), the Pusher channel authoriser,
 * and the chat and ticket web pages; on the same port, the Pusher service (PusherServer), which
 * publishes every change. Everything is kept in memory; each answer is computed from what earlier
 * requests stored.
 *
 * Start: mvn -q -pl stubs/server compile exec:java [-Dexec.args=PORT]; it prints its address.
 * Point the app at it with the system property cyrivik.server=<that address>.
 * In tests: new StubServer().start(0) returns the address; stop() ends it.
 */
package com.cyrivik.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    final Store store = new Store();
    final PusherServer pusher = new PusherServer(store);
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private int port;
    private boolean verbose;

    public StubServer() {
        AccountRoutes.register(this);
        CalendarRoutes.register(this);
        EventRoutes.register(this);
        SharingRoutes.register(this);
        MediaRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.verbose = true;
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + url + " (run the app with -Dcyrivik.server=" + url + ")");
    }

    /** Starts on the given port (0: a free one) of 127.0.0.1 and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        this.port = pusher.start(port, http.getAddress().getPort());
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        pusher.stop();
        http.stop(0);
    }

    /** Handles one request; returns a JsonElement (sent with 200) or a Reply. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.handler = handler;
        }

        /** Path variables when the path matches, else null; "{name...}" takes the rest. */
        Map<String, String> match(String[] segments) {
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.endsWith("...}")) {
                    if (i >= segments.length) return null;
                    StringBuilder rest = new StringBuilder(segments[i]);
                    for (int j = i + 1; j < segments.length; j++) rest.append('/').append(segments[j]);
                    vars.put(p.substring(1, p.length() - 4), rest.toString());
                    return vars;
                }
                if (i >= segments.length) return null;
                if (p.startsWith("{")) {
                    if (segments[i].isEmpty()) return null;
                    vars.put(p.substring(1, p.length() - 1), segments[i]);
                } else if (!p.equals(segments[i])) {
                    return null;
                }
            }
            return parts.length == segments.length ? vars : null;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Fail f) {
            reply = Reply.json(f.status, Store.obj("error", true, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Store.obj("error", true, "message", String.valueOf(e)));
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.type);
        headers.putAll(reply.headers);
        boolean empty = reply.body.length == 0 || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange) throws Exception {
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] raw = rawPath.substring(1).split("/", -1);
        String[] segments = new String[raw.length];
        for (int i = 0; i < raw.length; i++) segments[i] = decode(raw[i].replace("+", "%2B"));
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> vars = r.match(segments);
            if (vars == null) continue;
            pathKnown = true;
            if (!r.method.equals(exchange.getRequestMethod())) continue;
            Req req = new Req(exchange, vars, readAll(exchange.getRequestBody()));
            Object out;
            List<String[]> changes;
            synchronized (store) {
                String mark = store.mark();
                req.user = store.userByToken(req.token());
                out = r.handler.handle(req);
                changes = pusher.changes(mark, req.user);
            }
            pusher.publish(changes);
            return out instanceof Reply ? (Reply) out : Reply.json(200, (JsonElement) out);
        }
        throw new Fail(pathKnown ? 405 : 404, "No such endpoint: " + exchange.getRequestMethod() + " " + rawPath);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!map.containsKey(key)) map.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** One request: path variables, query, headers, body and the signed-in account (or null). */
    static final class Req {
        final String method;
        final Map<String, String> vars;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        final String base;
        Store.Account user;

        Req(HttpExchange exchange, Map<String, String> vars, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.vars = vars;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.headers = exchange.getRequestHeaders();
            this.body = body;
            String host = headers.getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String name, int otherwise) {
            String v = q(name);
            try {
                return v == null ? otherwise : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, name + " is not a number");
            }
        }

        String token() {
            String t = headers.getFirst("login-token");
            return t != null ? t : q("token");
        }

        Store.Account me() {
            if (user == null) throw new Fail(401, "Sign in first (header login-token)");
            return user;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
            }
            throw new Fail(400, "A JSON object body is expected");
        }

        Map<String, String> form() {
            return parseForm(text());
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, List<String>> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            headers.put(name, values);
            return this;
        }
    }

    /** An error answer: its status and a JSON body {error: true, message}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
