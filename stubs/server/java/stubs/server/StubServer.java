// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in back end: a small HTTP server on 127.0.0.1 that answers the app's calls from seed data it keeps
 * in memory. It is not the real back end.
 *
 * Routes:
 * - POST /api?method=M&user_id=U&token=T&sign=S with the business fields as a form (urlencoded or multipart).
 *   The sign is never checked. method=batch takes the field "request" (Base64 of JSON
 *   {key: {"params": {...}, "system": {"method", "user_id", "token", "sign"}}}) and answers
 *   {"code":0,"msg":"ok","data":{key: envelope of that sub-request}}.
 * - POST (or GET) /sns/oauth2/access_token with code: the WeChat OAuth stand-in. A code "code-..." gives the
 *   seed's wechat.default_openid; any other code gives the unbound openid "openid-" + code.
 * - GET /img/NAME.png: a small solid PNG whose colour depends on NAME.
 * - GET /track/NUMBER: the tracking page of the package with this delivery number (StubOrders.TrackHandler).
 * - GET /apk/NAME.apk: the update package (StubAccount.ApkHandler).
 *
 * Use: {@code StubServer server = StubServer.start(18080); ... server.db() ...; server.stop();}
 */
public class StubServer {
    public static final String DEFAULT_SEED = "seed.json";

    private final HttpServer http;
    private final StubDb db;
    private final StubApi api;
    private final int port;
    private final List<StubApi.Call> calls = new ArrayList<StubApi.Call>();

    private StubServer(HttpServer http, int port, String seedText) {
        this.http = http;
        this.port = port;
        this.db = new StubDb(seedText, "http://127.0.0.1:" + port);
        this.api = new StubApi(db);
    }

    /** Starts on 127.0.0.1:port with seed.json; listening when this returns. */
    public static StubServer start(int port) {
        return start(port, DEFAULT_SEED);
    }

    /** Starts on 127.0.0.1:port with a seed resource from the class path; listening when this returns. */
    public static StubServer start(int port, String seedResource) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            int bound = http.getAddress().getPort();
            StubServer server = new StubServer(http, bound, StubDb.readResource(seedResource));
            http.createContext("/api", new ApiHandler(server));
            http.createContext("/sns/oauth2/access_token", new WechatHandler(server));
            http.createContext("/img/", new ImageHandler());
            http.createContext("/track/", new StubOrders.TrackHandler(server));
            http.createContext("/apk/", new StubAccount.ApkHandler(server));
            http.setExecutor(null);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return port;
    }

    /** http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return db.base;
    }

    /** The store: collections, logins, tokens, SMS codes. */
    public StubDb db() {
        return db;
    }

    /** Every API call answered so far, batch parts included, oldest first. */
    public synchronized List<StubApi.Call> calls() {
        return new ArrayList<StubApi.Call>(calls);
    }

    /** The last call of a method, or null. */
    public synchronized StubApi.Call lastCall(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).method.equals(method)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** Answers one API call directly (as the app would over HTTP); for tests of the stand-in itself. */
    public JsonObject call(String method, String userId, String token, Map<String, String> params) {
        StubApi.Call call = new StubApi.Call(method, params, null);
        synchronized (this) {
            calls.add(call);
        }
        return api.answer(call, userId, token);
    }

    JsonObject batch(String request, String userId, String token) {
        StubApi.Call outer = new StubApi.Call("batch", new LinkedHashMap<String, String>(), null);
        synchronized (db) {
            api.identify(outer, userId, token);
        }
        if (!api.signedIn(outer)) {
            return StubApi.envelope(outer, 40002, "token invalid", null);
        }
        JsonObject parts;
        try {
            String b64 = request.replace(' ', '+');
            parts = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return StubApi.envelope(outer, 40001, "批量请求格式错误", null);
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> part : parts.entrySet()) {
            JsonObject req = part.getValue().getAsJsonObject();
            JsonObject system = req.has("system") ? req.getAsJsonObject("system") : new JsonObject();
            Map<String, String> params = new LinkedHashMap<String, String>();
            if (req.has("params")) {
                for (Map.Entry<String, JsonElement> p : req.getAsJsonObject("params").entrySet()) {
                    params.put(p.getKey(), p.getValue().isJsonPrimitive() ? p.getValue().getAsString() : p.getValue().toString());
                }
            }
            data.add(part.getKey(), call(StubDb.str(system, "method"), StubDb.str(system, "user_id"),
                    StubDb.str(system, "token"), params));
        }
        return StubApi.envelope(outer, 0, "ok", data);
    }

    // ---- HTTP ----

    static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static void replyJson(HttpExchange ex, JsonObject body) throws IOException {
        reply(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String text) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** Reads the form fields of a request (query string, urlencoded body or multipart body); files go to files. */
    static Map<String, String> readForm(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerParam(head, "name");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name, bytes);
                } else if (name != null) {
                    form.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            form.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        return form;
    }

    static String headerParam(String head, String param) {
        int i = head.indexOf(" " + param + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + param + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + param.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    /** /api: one method or a batch. */
    static class ApiHandler implements HttpHandler {
        final StubServer server;

        ApiHandler(StubServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
                Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
                Map<String, String> form = readForm(ex, files);
                String method = query.containsKey("method") ? query.get("method").trim() : "";
                String userId = query.containsKey("user_id") ? query.get("user_id") : "";
                String token = query.containsKey("token") ? query.get("token") : "";
                JsonObject answer;
                if (method.equals("batch")) {
                    answer = server.batch(form.containsKey("request") ? form.get("request") : "", userId, token);
                } else {
                    StubApi.Call call = new StubApi.Call(method, form, files);
                    call.alone = true;
                    synchronized (server) {
                        server.calls.add(call);
                    }
                    answer = server.api.answer(call, userId, token);
                }
                replyJson(ex, answer);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** /sns/oauth2/access_token: the WeChat OAuth stand-in. */
    static class WechatHandler implements HttpHandler {
        final StubServer server;

        WechatHandler(StubServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, String> form = parseQuery(ex.getRequestURI().getRawQuery());
            form.putAll(readForm(ex, new LinkedHashMap<String, byte[]>()));
            // Only the code field is read here. appid, secret and grant_type are never required or
            // checked, unlike WeChat's access_token endpoint, which refuses a request that lacks a
            // valid app id and secret.
            String code = form.containsKey("code") ? form.get("code").trim() : "";
            JsonObject answer = new JsonObject();
            if (code.isEmpty() || code.equals("CODE")) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
            } else {
                // The answer depends only on the code, so the same code can be sent any number of
                // times and always gets the same tokens and openid. WeChat, by contrast, accepts
                // each authorization code only once and only for a short time.
                String openid = code.startsWith("code-") ? server.db.defaultOpenid() : "openid-" + code;
                answer.addProperty("access_token", "wx-access-" + code);
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", "wx-refresh-" + code);
                answer.addProperty("openid", openid);
                answer.addProperty("scope", "snsapi_userinfo");
                answer.addProperty("unionid", "union-" + openid);
            }
            replyJson(ex, answer);
        }
    }

    /** /img/NAME.png: a placeholder picture. */
    static class ImageHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            reply(ex, 200, "image/png", png(path.hashCode()));
        }
    }

    /** A 32x32 PNG of one colour picked from seed. */
    static byte[] png(int seed) {
        int size = 32;
        int r = 80 + ((seed >>> 16) & 0x7f);
        int g = 80 + ((seed >>> 8) & 0x7f);
        int b = 80 + (seed & 0x7f);
        byte[] raw = new byte[size * (1 + size * 3)];
        int k = 0;
        for (int y = 0; y < size; y++) {
            raw[k++] = 0;
            for (int x = 0; x < size; x++) {
                raw[k++] = (byte) r;
                raw[k++] = (byte) g;
                raw[k++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header, header.length);
        chunk(out, "IDAT", buf, len);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, len);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        writeInt(out, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Runs the stand-in alone: java stubs.server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in back end on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
