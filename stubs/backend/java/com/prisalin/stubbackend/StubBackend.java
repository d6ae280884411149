/*
 * Stand-in for the app's backend, written for this project: a small local HTTP server that answers
 * the app's YDRestClient posts (base URL + path) and Retrofit calls (LaShouGouApi) from
 * in-memory state and the shipped data (stubbackend/data.json and the areas' files), over which a
 * data file given to start or main is laid key by key (Data).
 *
 * Protocol: POST with a flat JSON map body; headers token, platform, appVersion, innerVersion.
 * Answers are {"code","msg","message","data"}: YDRestClient reads msg, Retrofit reads message, so both carry
 * the same text. "2000" is success, "8001" a missing or unknown token on a path that needs login;
 * an unknown path gets HTTP 404 with {"code":"404","msg":"no such path"}.
 *
 * Extending: add one small handler per path in Routes (a map from path to handler). Front sits
 * before the JDK server so that request lines like "POST //homepage/get" are accepted.
 */
package com.prisalin.stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubBackend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Front front;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Routes.Route> routes;

    private StubBackend(int port, String dataFile) throws IOException {
        this.state = new State(Data.load(dataFile));
        this.routes = Routes.all();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        this.front = new Front(port, server.getAddress().getPort(), executor);
    }

    /** Starts on the given port (0 = a free one) with the data file from the classpath. */
    public static StubBackend start(int port) {
        return start(port, null);
    }

    /** As start(int), with the top-level keys of dataFile (when not null) laid over the data. */
    public static StubBackend start(int port, String dataFile) {
        try {
            return new StubBackend(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not start on port " + port, e);
        }
    }

    /** The stand-in's own data (data.json and the areas' files), for a test to change into a data file. */
    public static JsonObject ownData() {
        try {
            return Data.load(null).root;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return front.port();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last sent to mobile and not yet used, or null (the server also prints it). */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.pendingCode(mobile);
        }
    }

    /**
     * MINE2: WeChat's side of binding, which never runs here (no WeChat app): marks the user with
     * this mobile bound to WeChat, as /user/bindUserWeChat would.
     */
    public void bindWeChat(String mobile) {
        synchronized (state) {
            state.userForMobile(mobile).wechatBound = true;
        }
    }

    /**
     * Publishes a new app release: the version check offers it to apps whose versionCode is
     * lower, as a forced update to those below minVersionCode.
     */
    public void publishRelease(String versionName, int versionCode, int minVersionCode) {
        synchronized (state) {
            state.release.addProperty("versionName", versionName);
            state.release.addProperty("versionCode", versionCode);
            state.release.addProperty("minVersionCode", minVersionCode);
        }
    }

    /**
     * MINE: sets the preset withdrawal amounts in fen (/user/cash/withdraw/limit, the lowest is the
     * minimum); none: the app offers a typed amount instead.
     */
    public void setWithdrawLimits(String... fen) {
        synchronized (state) {
            com.google.gson.JsonArray limits = state.data.arr("withdrawLimits");
            while (limits.size() > 0) {
                limits.remove(0);
            }
            for (String f : fen) {
                limits.add(f);
            }
        }
    }

    /** Ends every session of mobile: its tokens become unknown, so the next request gets 8001. */
    public void endSessions(String mobile) {
        synchronized (state) {
            state.endSessions(mobile);
        }
    }

    /** The digits of the newest image captcha (the server also prints them), or null. */
    public String captcha() {
        synchronized (state) {
            String code = null;
            for (String[] c : state.captchaBySign.values()) {
                code = c[0];
            }
            return code;
        }
    }

    /**
     * PUSH: the mobile of the user the push device token was last registered for ("" when it was
     * registered without login), or null when it was never registered.
     */
    public String pushDeviceUser(String deviceToken) {
        synchronized (state) {
            JsonObject d = state.pushDevices.get(deviceToken);
            return d == null ? null : d.get("mobile").getAsString();
        }
    }

    /** PUSH: the ids of the tasks the app reported done for the user with this mobile, in order. */
    public java.util.List<String> taskReports(String mobile) {
        synchronized (state) {
            java.util.List<String> ids = new java.util.ArrayList<>();
            if (state.hasUser(mobile)) {
                for (JsonObject t : state.userForMobile(mobile).taskReports) {
                    ids.add(t.get("taskId").getAsString());
                }
            }
            return ids;
        }
    }

    /**
     * ORDER: WeChat's payment notice, which never comes here: marks the unpaid shopping-card order
     * orderNo paid (to ship). False when there is no such unpaid order.
     */
    public boolean markCardOrderPaid(String orderNo) {
        synchronized (state) {
            return OrderRoutes.markPaid(state, orderNo);
        }
    }

    /** ORDER: the numbers of the shopping-card orders of the user with this mobile, oldest first. */
    public java.util.List<String> cardOrderNos(String mobile) {
        synchronized (state) {
            java.util.List<String> nos = new java.util.ArrayList<>();
            if (state.hasUser(mobile)) {
                for (JsonObject o : state.userForMobile(mobile).cardOrders) {
                    nos.add(o.get("orderNo").getAsString());
                }
            }
            return nos;
        }
    }

    /** ORDER: the review photo URL in slot location (1-3) of the user's order orderSn, or null. */
    public String reviewPhoto(String mobile, String orderSn, int location) {
        synchronized (state) {
            for (JsonObject o : state.userForMobile(mobile).orders) {
                if (o.get("orderSn").getAsString().equals(orderSn) && o.has("commentSlots")) {
                    JsonObject slot = o.getAsJsonObject("commentSlots").getAsJsonObject("comment_rebate_amount_" + location);
                    return slot.has("imgUrl") ? slot.get("imgUrl").getAsString() : null;
                }
            }
            return null;
        }
    }

    /** PUSH: the ids of the unread messages of the user with this mobile, in order. */
    public java.util.List<String> unreadMessageIds(String mobile) {
        synchronized (state) {
            java.util.List<String> ids = new java.util.ArrayList<>();
            if (state.hasUser(mobile)) {
                for (JsonObject m : state.userForMobile(mobile).messages) {
                    if (m.get("readStatus").getAsInt() == 0) {
                        ids.add(m.get("messageId").getAsString());
                    }
                }
            }
            return ids;
        }
    }

    /**
     * FREE: a new user (mobile) joins the free-order claim pullCode through WeChat's mini program,
     * which never comes here. False when the claim is not gathering invites or mobile has an account.
     */
    public boolean joinFreeInvite(String pullCode, String mobile) {
        synchronized (state) {
            return FreeRoutes.join(state, pullCode, mobile);
        }
    }

    /** FREE: the free-order claim pullCode's time runs out (it expires unless already free). */
    public boolean expireFreeInvite(String pullCode) {
        synchronized (state) {
            return FreeRoutes.expire(state, pullCode);
        }
    }

    /** FREE: the pullCodes of the free-order claims of the user with this mobile, oldest first. */
    public java.util.List<String> freePullCodes(String mobile) {
        synchronized (state) {
            return FreeRoutes.pullCodes(state, mobile);
        }
    }

    /**
     * EARN: sets the withdrawable balance (fen) of the user with this mobile, as withdrawals made
     * elsewhere would leave it (e.g. 0 for the make-money tab's zero-balance case).
     */
    public void setBalance(String mobile, long fen) {
        synchronized (state) {
            state.userForMobile(mobile).balance = fen;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        StubBackend backend = start(port, args.length > 1 ? args[1] : null);
        System.out.println("stub backend on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalise(ex.getRequestURI().getRawPath());
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (state) {
                    file = OrderRoutes.file(state, path);
                }
                if (file != null) {
                    send(ex, 200, "application/octet-stream", file);
                    return;
                }
            }
            // other images: the answers' "/img/..." and the paths the app builds on IpController's hosts
            if (path.startsWith("/img/") || !path.startsWith("/files/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Routes.Route route = routes.get(path);
            if (route == null || !route.method.equals(ex.getRequestMethod())) {
                Answer a = Answer.fail("404", "no such path");
                a.status = 404;
                answer(ex, a);
                return;
            }
            Answer a;
            synchronized (state) {
                Req req = new Req(path, ex, readBody(ex), state);
                if (route.needsLogin && req.user == null) {
                    // The app's token interceptor reads data.reason and data.refreshToken on 8001;
                    // 10033 would ask it to retry with a refreshed token, which this server never
                    // issues.
                    JsonObject reason = new JsonObject();
                    reason.addProperty("reason", "10034");
                    reason.addProperty("refreshToken", "");
                    a = new Answer("8001", "请先登录", reason);
                } else {
                    a = route.handler.handle(req);
                }
            }
            answer(ex, a);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Answer a = Answer.fail("500", "stub backend error: " + e);
            a.status = 500;
            answer(ex, a);
        } finally {
            ex.close();
        }
    }

    /** Drops the query, collapses repeated slashes ("//homepage/get") and a trailing slash. */
    static String normalise(String rawPath) {
        String p = URLDecoder.decode(rawPath == null ? "/" : rawPath, StandardCharsets.UTF_8);
        p = ("/" + p).replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        ex.setAttribute("raw", bytes); // ORDER: multipart uploads (Req.multipartFiles)
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return body; // its parts are files (Req.multipartFiles), not a form
        }
        // A form body or a query string is read as a flat map too.
        String query = ex.getRequestURI().getRawQuery();
        String form = text.isEmpty() ? (query == null ? "" : query) : text;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    private void answer(HttpExchange ex, Answer a) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + a.code);
        JsonObject out = new JsonObject();
        out.addProperty("code", a.code);
        out.addProperty("msg", a.msg);
        out.addProperty("message", a.msg);
        if (a.data != null) {
            String host = ex.getRequestHeaders().getFirst("Host");
            out.add("data", absolute(a.data, "http://" + (host == null ? "127.0.0.1:" + port() : host)));
        }
        send(ex, a.status, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of the tree with every "/img/..." string made absolute on this server. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), absolute(en.getValue(), origin));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x, origin));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close"); // one request per connection (see Front)
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- images: a 32x32 PNG in one colour taken from the name ----------------------------

    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() | 0x404040;
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- request and answer ---------------------------------------------------------------

    /** One request: normalised path, headers, flat JSON body, and the user its token names. */
    static final class Req {
        final String path;
        final JsonObject body;
        final String token;
        final String appVersion;
        /** This server as the app reached it, e.g. "http://127.0.0.1:8091". */
        final String origin;
        final State state;
        final State.User user;
        private final HttpExchange ex;

        Req(String path, HttpExchange ex, JsonObject body, State state) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            this.token = ex.getRequestHeaders().getFirst("token");
            this.appVersion = ex.getRequestHeaders().getFirst("appVersion");
            this.origin = "http://" + ex.getRequestHeaders().getFirst("Host");
            this.state = state;
            this.user = state.userByToken(token);
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        /** The file parts of a multipart/form-data body, in order (ORDER's upload). */
        java.util.List<byte[]> multipartFiles() {
            java.util.List<byte[]> files = new java.util.ArrayList<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = (byte[]) ex.getAttribute("raw");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0 || raw == null) {
                return files;
            }
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + type.substring(b + 9).replace("\"", "").trim();
            for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename=")) {
                    continue;
                }
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return files;
        }

        int num(String key, int def) {
            try {
                String s = str(key);
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** The code, text and data of an answer; status is the HTTP status (200 unless set). */
    static final class Answer {
        final String code;
        final String msg;
        final JsonElement data;
        int status = 200;

        private Answer(String code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(Object data) {
            JsonElement tree = data == null ? null
                    : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
            return new Answer("2000", "成功", tree);
        }

        /** A success whose message says what happened (MINE2: a card's quota). */
        static Answer ok(Object data, String msg) {
            Answer a = ok(data);
            return new Answer(a.code, msg, a.data);
        }

        static Answer fail(String code, String msg) {
            return new Answer(code, msg, null);
        }
    }
}
