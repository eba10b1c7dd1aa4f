// Stands in for the app's backend server: a small working replacement of the HTTP API in ApiService, on loopback.
package com.hg365.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * The server: every API call is a signed form POST answered with {code, msg, data}; GET serves
 * uploaded images, seed pictures, the app's download file and the seed's web pages.
 */
public final class Backend {
    /** One endpoint: returns the reply's data (or null), sets q.msg, or throws Fail. */
    interface Api { Object call(Req q); }

    /** A refused request: its code and short message go back in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(1, msg); }
    }

    /** One request: the form fields after signing, and the reply message. */
    static final class Req {
        final Map<String, String> p;
        final State st;
        String msg = "成功";
        Req(Map<String, String> p, State st) { this.p = p; this.st = st; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k, String failMsg) { String v = s(k); if (v.isEmpty()) throw new Fail(failMsg); return v; }
        /** The user named by userId; an unknown one is a lapsed login. */
        State.Rec user() { return st.user(s("userId")); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static State state;
    private static final Map<String, Api> ROUTES = new HashMap<>();

    private Backend() { }

    /** Starts on 127.0.0.1:port (0 = a free port) with state fresh from the seed; returns the port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            state = new State();
            ROUTES.clear();
            new UserApi(state, ROUTES);
            new OrderApi(state, ROUTES);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "hg365-backend"); t.setDaemon(true); return t; });
            server.setExecutor(pool);
            server.createContext("/", Backend::exchange);
            server.start();
            int actual = server.getAddress().getPort();
            log("listening on http://127.0.0.1:" + actual + "/");
            return actual;
        } catch (IOException e) {
            server = null;
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
    }

    /** Stops the server; the next start begins again from the seed. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        state = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.getInteger("hg365.port", 8365));
        Thread.currentThread().join();
    }

    static void log(String line) { System.out.println("[backend] " + line); }

    private static void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host);
            if ("GET".equals(ex.getRequestMethod())) get(ex, path, base);
            else if ("POST".equals(ex.getRequestMethod())) post(ex, path, base);
            else send(ex, 405, "text/plain", new byte[0]);
        } catch (Throwable t) {
            t.printStackTrace();
            try { reply(ex, 500, 500, "服务器错误", null, ""); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void post(HttpExchange ex, String path, String base) throws IOException {
        Api api = ROUTES.get(path);
        if (api == null) { reply(ex, 404, 404, "接口不存在", null, base); return; }
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        State st = state;
        Req q = new Req(form, st);
        int code = 0;
        Object data = null;
        if (!signed(form, st)) { code = 403; q.msg = "签名错误"; }
        else {
            synchronized (st) {
                try { data = out(api.call(q), base); }
                catch (Fail f) { code = f.code; q.msg = f.getMessage(); data = null; }
            }
        }
        log("POST " + path + " -> " + code + (code == 0 ? "" : " " + q.msg));
        reply(ex, 200, code, q.msg, data, base);
    }

    private static void get(HttpExchange ex, String path, String base) throws IOException {
        State st = state;
        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            byte[] img;
            synchronized (st) { img = st.images.get(name); }
            if (img == null && name.matches("seed-[a-z0-9-]+\\.png")) img = placeholder(name);
            if (img == null) { send(ex, 404, "text/plain", new byte[0]); return; }
            send(ex, 200, img[0] == (byte) 0x89 ? "image/png" : "image/jpeg", img);
        } else if (path.equals("/download/" + st.seed.get("appVersion").getAsJsonObject().get("file").getAsString())) {
            send(ex, 200, "application/vnd.android.package-archive",
                    st.seed.get("appVersion").getAsJsonObject().get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/shop/web_page_jump")) {
            Map<String, String> qp = parse(ex.getRequestURI().getRawQuery());
            boolean ok;
            synchronized (st) {
                try { ok = signed(qp, st) && st.tokenUser(qp.getOrDefault("token", "")) != null; } catch (Fail f) { ok = false; }
            }
            String to = qp.getOrDefault("redirectUrl", "");
            if (ok && to.startsWith("/")) {
                ex.getResponseHeaders().set("Location", base + to);
                send(ex, 302, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "text/html;charset=UTF-8", page("登录已过期，请重新登录").getBytes(StandardCharsets.UTF_8));
            }
        } else if (st.seed.getAsJsonObject("pages").has(path)) {
            send(ex, 200, "text/html;charset=UTF-8", page(st.seed.getAsJsonObject("pages").get(path).getAsString()).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>";
    }

    /** The envelope, with the server's own paths in data made absolute and internal ("_") fields left out. */
    private static void reply(HttpExchange ex, int http, int code, String msg, Object data, String base) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        send(ex, http, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static Object out(Object o, String base) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                if (!e.getKey().toString().startsWith("_")) m.put(e.getKey().toString(), out(e.getValue(), base));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<?>) o) l.add(out(e, base));
            return l;
        }
        if (o instanceof String && ((String) o).matches("/(img|page|download)/.*")) return base + o;
        if (o instanceof Double && (Double) o % 1 == 0) return ((Double) o).longValue();
        return o;
    }

    private static void send(HttpExchange ex, int http, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * SignUtils' rule: the sorted non-null fields but sign and fileBase64Arr as k=v&, then key=<signKey>, md5 hex.
     * SignUtils adds appVersion before signing; a form without that field is also checked with it added.
     */
    static boolean signed(Map<String, String> p, State st) {
        String sign = p.get("sign");
        if (sign == null || !p.containsKey("nonceStr") || !p.containsKey("timeStamp")) return false;
        if (sign.equals(sign(p, st.signKey))) return true;
        if (p.containsKey("appVersion")) return false;
        Map<String, String> withVersion = new HashMap<>(p);
        withVersion.put("appVersion", st.seed.get("signAppVersion").getAsString());
        return sign.equals(sign(withVersion, st.signKey));
    }

    static String sign(Map<String, String> p, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet())
            if (e.getValue() != null && !e.getKey().equals("sign") && !e.getKey().equals("fileBase64Arr"))
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return md5(sb + "key=" + key.trim());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain picture for the seed's image names: a colour taken from the name, with a light band. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int y = 0; y < 160; y++)
            for (int x = 0; x < 320; x++) img.setRGB(x, y, y > 100 && y < 120 ? 0xf0f0f0 : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
