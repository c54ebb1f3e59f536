/*
 * Stand-in for the shop's server (not the real one), written from the app's API interfaces
 * (network/api/*.java) and the beans they return. JDK com.sun.net.httpserver + Gson only; all
 * state in memory, loaded from stubs/server/shop.json.
 *
 * Use:
 *   ShopServer.start()   starts it once per JVM on 127.0.0.1 at a free port, sets the system
 *                        property yiqugou.server to "http://127.0.0.1:<port>" and returns it. If the
 *                        property is already set (a server started by another class loader, e.g.
 *                        Robolectric's sandbox), it returns that address and starts nothing.
 *   ShopServer.reset()   reloads shop.json (drops logins, carts, orders made since). It calls the
 *                        running server over HTTP (GET /__reset), so it works from any class loader.
 *   ShopServer.lastVerifyCode(mobile)
 *                        the last SMS code sent for a reset password, over GET
 *                        /__test/verifyCode?mobile= (data = the code, or null).
 *   ShopServer.releaseVersion(version)
 *                        makes the update check offer that version, over GET
 *                        /__test/latestVersion?version= (until the next reset).
 *   main([port])         starts it for the README's start command and keeps running.
 *
 * Envelope of every answer: {"success","errorCode","errorMessage","data"}; errorCode 401 when an
 * account path has no valid "Authorization: Bearer <token>", 2 for a LoginByWeixin of an unknown
 * WeChat user (errorMessage = the new-customer token), 1 for any other refusal.
 * Pictures: /img/<name>.png (solid colour per name), /upload/<id>.jpg (uploaded bytes).
 * Pages: /APP/Disclaimer, /Home/SharedPage.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer implements HttpHandler {

    static final String PROPERTY = "yiqugou.server";

    private static ShopServer instance;

    /** The state; replaced as a whole by reset. Handlers run under the server's lock. */
    Shop shop = Shop.load();

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").disableHtmlEscaping().create();

    public static synchronized String start() {
        String running = System.getProperty(PROPERTY);
        if (running != null) {
            return running;
        }
        try {
            instance = new ShopServer();
            final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", instance);
            // Started from a daemon thread, so the dispatcher thread is a daemon and a test JVM can exit.
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty(PROPERTY, url);
            return url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reloads shop.json in the running server (started if needed). */
    public static void reset() {
        call("/__reset");
    }

    /** The last reset-password code sent to the mobile, or null. */
    public static String lastVerifyCode(String mobile) {
        try {
            String json = call("/__test/verifyCode?mobile=" + URLEncoder.encode(mobile, "UTF-8"));
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has("data") && !o.get("data").isJsonNull() ? o.get("data").getAsString() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the server's update check offer the given version, until the next reset. */
    public static void releaseVersion(String version) {
        call("/__test/latestVersion?version=" + version);
    }

    private static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            // A fixed port: start it here instead of at a free one.
            instance = new ShopServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
            server.createContext("/", instance);
            server.start();
            System.setProperty(PROPERTY, "http://127.0.0.1:" + args[0]);
        } else {
            start();
        }
        System.out.println("Shop server at " + System.getProperty(PROPERTY));
        Thread.currentThread().join();
    }

    ShopServer() {
        CatalogHandlers.register(this);
        AccountHandlers.register(this);
        ShoppingHandlers.register(this);
        SecondMarketHandlers.register(this);
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    private static class Route {
        String method;
        String path;      // without a trailing /{id}
        boolean withId;   // the path ends with /{id}
        boolean auth;
        Handler handler;
    }

    /** Registers a path; a path ending in "/{id}" takes the id into Req.pathId. */
    void route(String method, String path, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.withId = path.endsWith("/{id}");
        r.path = r.withId ? path.substring(0, path.length() - 5) : path;
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
    }

    void get(String path, boolean auth, Handler handler) {
        route("GET", path, auth, handler);
    }

    void post(String path, boolean auth, Handler handler) {
        route("POST", path, auth, handler);
    }

    /** A refusal: answered with success false. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        ApiError(String message) {
            this(1, message);
        }
    }

    /** One request, with its parameters already read. */
    static class Req {
        String base;                                    // http://host:port, for absolute URLs
        Map<String, String> params = new HashMap<>();   // query string and form fields
        JsonObject json;                                // @Body JSON, if any
        byte[] image;                                   // multipart part "image", if any
        Long pathId;
        String token;                                   // from "Authorization: Bearer <token>"
        Shop.Account account;                           // null when the token is unknown

        String str(String name) {
            return params.get(name);
        }

        Long lng(String name) throws ApiError {
            String v = params.get(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数有误: " + name);
            }
        }

        long requireLong(String name) throws ApiError {
            Long v = lng(name);
            if (v == null) throw new ApiError("缺少参数: " + name);
            return v;
        }

        int integer(String name, int def) throws ApiError {
            Long v = lng(name);
            return v == null ? def : v.intValue();
        }

        boolean bool(String name) {
            return "true".equalsIgnoreCase(params.get(name));
        }

        /** Absolute URL of a server path (null stays null). */
        String url(String path) {
            return path == null ? null : base + path;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/img/")) {
                sendPicture(ex, path.substring(5));
            } else if (path.startsWith("/upload/")) {
                sendUpload(ex, path.substring(8));
            } else if (path.equals("/APP/Disclaimer")) {
                send(ex, 200, "text/html; charset=utf-8", htmlPage("免责声明",
                        "<p>二手市场的商品由用户自行发布，易趣购仅提供信息展示平台。</p>"
                                + "<p>交易前请核实商品与卖家信息，当面验货，谨防诈骗。因交易产生的纠纷由买卖双方自行协商解决。</p>"));
            } else if (path.equals("/Home/SharedPage")) {
                send(ex, 200, "text/html; charset=utf-8", htmlPage("易趣购商城",
                        "<p>全意大利华人信赖之选：随时随地购买商品、查询订单、发布二手信息。</p>"));
            } else {
                Req r = readRequest(ex);
                String json;
                synchronized (this) {
                    json = answer(method, path, r);
                }
                if (json == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            gson.toJson(envelope(false, 404, "找不到 " + path, null)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The JSON answer of an API or test path, or null when no path matches. */
    private String answer(String method, String path, Req r) {
        if (path.equals("/__reset")) {
            shop = Shop.load();
            return gson.toJson(envelope(true, 0, null, null));
        }
        if (path.equals("/__test/latestVersion")) {
            shop.version.latestVersion = r.str("version");
            return gson.toJson(envelope(true, 0, null, null));
        }
        if (path.equals("/__test/verifyCode")) {
            return gson.toJson(envelope(true, 0, null, shop.verifyCodes.get(r.str("mobile"))));
        }
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            if (route.withId) {
                if (!path.startsWith(route.path + "/")) continue;
                try {
                    r.pathId = Long.parseLong(path.substring(route.path.length() + 1));
                } catch (NumberFormatException e) {
                    continue;
                }
            } else if (!route.path.equals(path)) {
                continue;
            }
            try {
                if (route.auth && r.account == null) {
                    throw new ApiError(401, "登录信息已失效，请重新登录");
                }
                return gson.toJson(envelope(true, 0, null, route.handler.handle(r)));
            } catch (ApiError e) {
                return gson.toJson(envelope(false, e.code, e.getMessage(), null));
            }
        }
        return null;
    }

    private static Map<String, Object> envelope(boolean success, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("errorCode", code);
        m.put("errorMessage", message);
        m.put("data", data);
        return m;
    }

    private Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("application/json")) {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type.startsWith("multipart/")) {
                r.image = multipartPart(body, type, "image");
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.token = auth.substring(7).trim();
            synchronized (this) {
                r.account = shop.tokens.get(r.token);
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    /** The bytes of the multipart part with the given name, or null. */
    private static byte[] multipartPart(byte[] body, String type, String name) {
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // skip CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
                if (headers.contains("name=\"" + name + "\"")) {
                    int from = headersEnd + 4;
                    int to = next - 2; // CRLF before the next delimiter
                    byte[] part = new byte[Math.max(0, to - from)];
                    System.arraycopy(body, from, part, 0, part.length);
                    return part;
                }
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] htmlPage(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- pictures ----

    /** A small solid PNG; the colour is taken from the picture's name. */
    private synchronized void sendPicture(HttpExchange ex, String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            pictures.put(name, png);
        }
        send(ex, 200, "image/png", png);
    }

    private void sendUpload(HttpExchange ex, String name) throws IOException {
        byte[] data = null;
        try {
            long id = Long.parseLong(name.replace(".jpg", ""));
            synchronized (this) {
                data = shop.uploads.get(id);
            }
        } catch (NumberFormatException ignored) {
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "image/jpeg", data);
        }
    }

    /** Stores an uploaded picture and returns its id (served at /upload/<id>.jpg). */
    long storeUpload(byte[] data) throws ApiError {
        if (data == null || data.length == 0) {
            throw new ApiError("没有收到图片");
        }
        long id = shop.newId();
        shop.uploads.put(id, data);
        return id;
    }

    // ---- helpers shared by the handlers ----

    /** A JSON object from name/value pairs. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** The page pageIndex (from 0) of pageSize items. */
    static <T> List<T> page(List<T> all, Req r) throws ApiError {
        int index = Math.max(0, r.integer("pageIndex", 0));
        int size = r.integer("pageSize", 10);
        if (size <= 0) size = 10;
        int from = index * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Sort codes of ViewHelper.getRadioState: 15 newest, 10 price low to high, 11 price high to low, 0 none. */
    static final int SORT_NEWEST = 15;
    static final int SORT_PRICE_UP = 10;
    static final int SORT_PRICE_DOWN = 11;

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
