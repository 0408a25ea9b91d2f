// Stands in for the app's backend (the tiyo/api-* form API, file uploads, the web pages the app
// opens and the upgrade check), which can't be had here. Plain JDK HTTP server + Gson; all data is
// kept in memory for as long as it runs. The SMS gateway is stood in for by printing the code.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** messageCode for an ordinary business error (any non-zero code is an error to the app). */
    public static final int ERR = 1, TOKEN_INVALID = 40001, THIRD_UNBOUND = 40104;
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final String MD5_EMPTY = md5("");
    private static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] PROFILE = {"nickName", "headImage", "birthday", "gender", "height",
            "nowProvince", "nowCity", "nowRegion", "homeProvince", "homeCity", "homeRegion", "likeGames",
            "gameLive", "imges", "videos", "cutographs", "bloodType", "zodiac", "constellation",
            "education", "pets", "smoke", "drink", "emotionalState"};
    private static final String[] SPOUSE = {"gender", "minAge", "maxAge", "minHeight", "maxHeight",
            "nowProvince", "nowCity", "nowRegion", "homeProvince", "homeCity", "homeRegion", "likeGames",
            "gameLive", "emotionalState", "bloodType", "constellation", "zodiac", "education", "pets",
            "smoke", "drink"};
    private static final String[] PLACES = {"nowProvince", "nowCity", "nowRegion", "homeProvince", "homeCity", "homeRegion"};
    private static final String[] CHOICES = {"emotionalState", "bloodType", "constellation", "zodiac",
            "education", "pets", "smoke", "drink"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final File dir;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Map<String, Object>> games, ranks, activities;
    private final Map<String, Object> docs;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>(), appeals = new ArrayList<>();
    private final byte[] apk = new byte[48 * 1024];
    private int nextUser = 10001, nextPost = 1, nextComment = 1, nextNotice = 1;
    private long seq;

    // ---------------------------------------------------------------- start / stop / test access

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.getInteger("backend.port", 18080));
        System.out.println("Backend stand-in listening at " + s.baseUrl());
    }

    /** The last SMS code issued for this phone (by any running instance), or null. */
    public static String lastCode(String phone) {
        Code c = CODES.get(phone);
        return c == null ? null : c.code;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        File[] fs = dir.listFiles();
        if (fs != null) for (File f : fs) f.delete();
        dir.delete();
    }

    /** userId registered for this phone, or null. */
    public synchronized String userId(String mobile) {
        User u = byMobileOrNull(mobile);
        return u == null ? null : u.id;
    }

    /** Sets the restriction a later login reports in LoginDTO.prohibitState (0, 40000, 40102, 40103). */
    public synchronized void setProhibit(String userId, int state, String message) {
        User u = users.get(userId);
        u.prohibit = state;
        u.prohibitMsg = message == null ? "" : message;
    }

    /** A copy of a user's stored profile plus mobile, chatUserId, perfection, pushToken, location. */
    public synchronized Map<String, String> profile(String userId) {
        User u = users.get(userId);
        if (u == null) return null;
        Map<String, String> m = new LinkedHashMap<>(u.profile);
        m.put("mobile", u.mobile);
        m.put("chatUserId", u.chat);
        m.put("perfection", u.perfection);
        m.put("pushToken", u.pushToken);
        m.put("latitude", String.valueOf(u.lat));
        m.put("longitude", String.valueOf(u.lon));
        return m;
    }

    /** Reports received: userId, id, reason, text, imgs, type. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** Appeals received: userId, appealContent. */
    public synchronized List<Map<String, String>> appeals() {
        return new ArrayList<>(appeals);
    }

    // ---------------------------------------------------------------- model

    private static final class Code {
        final String code;
        final long at = System.currentTimeMillis();
        boolean used;

        Code(String code) {
            this.code = code;
        }
    }

    private static final class User {
        final String id, chat;
        final long created;
        String mobile, pass, perfection = "0", wx = "", qq = "", pushToken = "", prohibitMsg = "";
        int prohibit;
        double lat = Double.NaN, lon = Double.NaN;
        final Map<String, String> profile = new LinkedHashMap<>();
        Map<String, String> spouse;
        final Map<String, Long> likes = new LinkedHashMap<>();
        final Set<String> blacks = new HashSet<>();

        User(String id, long created) {
            this.id = id;
            this.chat = "c" + id;
            this.created = created;
            for (String k : PROFILE) profile.put(k, "");
        }

        String profile(String k) {
            String v = profile.get(k);
            return v == null ? "" : v;
        }
    }

    private static final class Post {
        String id, userId, postType, gameId, content, media, width, height, province, city, region;
        double lat, lon;
        long at;
        final Map<String, Long> likers = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static final class Comment {
        String id, userId, parent, text;
        long at;
    }

    private static final class Notice {
        String id, to, from, postId, comment;
        int itemType; // 1 comment, 2 like, 3 follow
        boolean reply, read;
        long at, seq;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Part {
        String name, filename, type;
        byte[] data;
    }

    private static final class Req {
        final Map<String, String> fields;
        final List<Part> files;
        User u;

        Req(Map<String, String> fields, List<Part> files) {
            this.fields = fields;
            this.files = files;
        }

        /** Trimmed value, "" when absent. */
        String s(String k) {
            String v = fields.get(k);
            return v == null ? "" : v.trim();
        }

        String raw(String k) {
            String v = fields.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private BackendServer(int port) throws IOException {
        Map<String, Object> data;
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("backend/data.json not on the class path");
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
        games = list(data.get("games"));
        ranks = list(data.get("ranks"));
        activities = list(data.get("activities"));
        docs = map(data.get("docs"));
        // The upgrade package is 48 KiB of bytes from a Random with a fixed seed, so it is the
        // same on every start but is not an installable Android package, unlike the download of a
        // real upgrade, which the app can install.
        new java.util.Random(26).nextBytes(apk);
        dir = Files.createTempDirectory("backend-files").toFile();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=UTF-8", "server error".getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o == null ? new HashMap<String, Object>() : (Map<String, Object>) o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/tiyo/api-")) {
            api(ex, path.substring("/tiyo/".length()), q, body);
        } else if (path.equals("/tiyo/showdoc")) {
            Map<String, Object> d = map(docs.get(q.get("code")));
            if (d.isEmpty()) html(ex, 404, "页面不存在", "未找到该文档。");
            else html(ex, 200, String.valueOf(d.get("title")), String.valueOf(d.get("body")));
        } else if (path.equals("/tiyo/activity")) {
            Map<String, Object> a = activity(q.get("id"));
            if (a == null) html(ex, 404, "活动不存在", "未找到该活动。");
            else html(ex, 200, String.valueOf(a.get("activityTitle")),
                    "<img src=\"../" + a.get("activityImge") + "\" style=\"width:100%\">",
                    "活动时间:" + a.get("startDate") + (a.get("endDate").toString().isEmpty() ? " 起" : " 至 " + a.get("endDate")),
                    "状态:" + new String[]{"未开始", "进行中", "已结束"}[Integer.parseInt(a.get("activityState").toString())],
                    String.valueOf(a.get("content")));
        } else if (path.equals("/upgrade/check")) {
            // The latest version is fixed at 2 unless the backend.latestVersionCode property says
            // otherwise, so any app reporting a lower versionCode is told an upgrade exists; a
            // real release server answers with its actual latest release instead.
            int latest = Integer.getInteger("backend.latestVersionCode", 2), cur = 0;
            try {
                cur = Integer.parseInt(q.get("versionCode"));
            } catch (Exception ignored) {
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("hasUpgrade", latest > cur);
            m.put("versionCode", latest);
            m.put("versionName", System.getProperty("backend.latestVersionName", "1." + latest + ".0"));
            m.put("title", System.getProperty("backend.upgradeTitle", "发现新版本"));
            m.put("newFeature", System.getProperty("backend.upgradeFeature", "1. 优化使用体验\n2. 修复已知问题"));
            m.put("url", "upgrade/app.apk");
            m.put("size", apk.length);
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/upgrade/app.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.matches("/files/[A-Za-z0-9._-]+") && new File(dir, path.substring(7)).isFile()) {
            send(ex, 200, mime(path), Files.readAllBytes(new File(dir, path.substring(7)).toPath()));
        } else if (path.matches("/static/[A-Za-z0-9_-]+\\.png")) {
            send(ex, 200, "image/png", placeholder(path));
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String action, Map<String, String> q, byte[] body) throws IOException {
        Route rt = routes.get(action);
        if (rt == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> f = new HashMap<>(q);
        List<Part> files = new ArrayList<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
            for (Part p : parseMultipart(body, ct)) {
                if (p.filename != null) files.add(p);
                else f.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
        } else {
            f.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        Map<String, Object> out;
        synchronized (this) {
            try {
                Req r = new Req(f, files);
                if (rt.auth) {
                    String uid = tokens.get(r.s("token"));
                    if (uid == null) throw new Fail(TOKEN_INVALID, "登录已失效,请重新登录");
                    r.u = users.get(uid);
                }
                out = rt.handler.handle(r);
            } catch (Fail e) {
                out = env(e.code, e.getMessage(), 0, null);
            } catch (Exception e) {
                e.printStackTrace();
                out = env(ERR, "服务器错误", 0, null);
            }
        }
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void html(HttpExchange ex, int status, String title, String... paras) throws IOException {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>");
        for (String p : paras) {
            if (p.startsWith("<img")) sb.append(p);
            else for (String line : p.split("\n")) sb.append("<p>").append(esc(line)).append("</p>");
        }
        send(ex, status, "text/html; charset=UTF-8", sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr") || p.endsWith(".m4a") || p.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    /** A solid-colour PNG for static/<name>.png (game, rank and activity art). */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    /** multipart/form-data; a part's own Content-Type (even multipart/form-data) is kept opaque. */
    private static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String h : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lh = h.toLowerCase();
                if (lh.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (n.find()) p.name = n.group(1);
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                    if (fn.find()) p.filename = fn.group(1);
                } else if (lh.startsWith("content-type:")) {
                    p.type = h.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            if (p.name != null) parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- envelope and helpers

    private static Map<String, Object> env(int code, String msg, int total, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageCode", code);
        m.put("messages", msg == null ? "" : msg);
        m.put("errorCode", code);
        m.put("total", total);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data, String msg) {
        return env(0, msg, 0, data);
    }

    /** One page of a list; total is the number of pages (at least 1). */
    private static Map<String, Object> page(List<?> all, int page, int size) {
        if (size < 1) size = 20;
        if (page < 1) page = 1;
        int pages = Math.max(1, (all.size() + size - 1) / size), from = (page - 1) * size;
        List<?> sub = from >= all.size() ? new ArrayList<Object>() : new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
        return env(0, "", pages, sub);
    }

    private static Fail fail(String msg) {
        return new Fail(ERR, msg);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's encrypted form (lowercase hex MD5) is kept as is; a plain password is hashed the same way. */
    private static String norm(String pw) {
        return pw.matches("[0-9a-f]{32}") ? pw : md5(pw);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String date(long t, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(t));
    }

    private static boolean unset(String v) {
        return v == null || v.isEmpty() || v.equals("不限") || v.equals("全部");
    }

    private static Double dbl(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean fix(double lat, double lon) {
        return !Double.isNaN(lat) && !Double.isNaN(lon) && !(lat == 0 && lon == 0);
    }

    /** Kilometres between two points, 0 when either has no fix. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        if (!fix(lat1, lon1) || !fix(lat2, lon2)) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String age(String birthday) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(birthday == null ? "" : birthday);
        if (!m.find()) return "";
        Calendar c = Calendar.getInstance();
        int y = Integer.parseInt(m.group(1)), mo = Integer.parseInt(m.group(2)), d = Integer.parseInt(m.group(3));
        int a = c.get(Calendar.YEAR) - y;
        if (c.get(Calendar.MONTH) + 1 < mo || (c.get(Calendar.MONTH) + 1 == mo && c.get(Calendar.DAY_OF_MONTH) < d)) a--;
        return String.valueOf(Math.max(a, 0));
    }

    private static Set<String> split(String s, String sep) {
        Set<String> out = new HashSet<>();
        for (String x : s.split(sep)) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static Map<String, Object> kv(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private List<Map<String, Object>> resolve(List<Map<String, Object>> table, String idKey, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(","))
            for (Map<String, Object> row : table)
                if (id.trim().equals(row.get(idKey))) out.add(row);
        return out;
    }

    private Map<String, Object> activity(String id) {
        for (Map<String, Object> a : activities) {
            if (!String.valueOf(a.get("activityId")).equals(id)) continue;
            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long day = 24 * 3600 * 1000L, today = c.getTimeInMillis();
            long start = today + Math.round(((Number) a.get("startInDays")).doubleValue()) * day;
            Number endIn = (Number) a.get("endInDays");
            long end = endIn == null ? Long.MAX_VALUE : today + Math.round(endIn.doubleValue()) * day + day - 1;
            String state = now < start ? "0" : now > end ? "2" : "1";
            return kv("activityId", id, "activityTitle", a.get("activityTitle"), "activityImge", a.get("activityImge"),
                    "startDate", date(start, "yyyy-MM-dd"), "endDate", endIn == null ? "" : date(end, "yyyy-MM-dd"),
                    "activityState", state, "content", a.get("content"));
        }
        return null;
    }

    // ---------------------------------------------------------------- users, sessions, codes

    private User byMobileOrNull(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private static String mobile(String m) {
        if (!m.matches("\\d{11}")) throw fail("请输入正确的手机号");
        return m;
    }

    private User byMobile(String m) {
        User u = byMobileOrNull(mobile(m));
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private static void checkCode(String mobile, String code) {
        Code c = CODES.get(mobile);
        if (code.isEmpty()) throw fail("请输入验证码");
        if (c == null || c.used || !c.code.equals(code)) throw fail("验证码错误");
        if (System.currentTimeMillis() - c.at > CODE_TTL) throw fail("验证码已过期,请重新获取");
        c.used = true;
    }

    /** The password under key k (plain or encrypted), checked against the repeat keys when sent. */
    private static String newPassword(Req r, String k, String... repeats) {
        String pw = r.raw(k);
        if (pw.isEmpty() || pw.equals(MD5_EMPTY)) throw fail("请输入密码");
        for (String rk : repeats)
            if (r.fields.containsKey(rk) && !norm(r.raw(rk)).equals(norm(pw))) throw fail("两次输入的密码不一致");
        return norm(pw);
    }

    private Map<String, Object> session(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        long now = System.currentTimeMillis(), month = 30L * 24 * 3600 * 1000;
        return kv("token", token, "refreshToken", hex(16), "tokenInvalidTime", date(now + month, "yyyy-MM-dd HH:mm:ss"),
                "refreshTokenInvalidTime", date(now + 2 * month, "yyyy-MM-dd HH:mm:ss"), "userId", u.id,
                "chatUserId", u.chat, "chatToken", UserSig.make(u.chat, UserSig.ttl()), "prohibitState", u.prohibit,
                "prohibitStateMessage", u.prohibitMsg, "perfection", u.perfection, "mobile", u.mobile,
                "nickName", u.profile("nickName"), "headImage", u.profile("headImage"), "vip", "0", "dueTime", "", "balance", "0",
                "status", u.prohibit == 0 ? "0" : "1");
    }

    private static int textLength(String s) {
        int n = 0;
        for (char c : s.toCharArray()) n += c < 128 ? 1 : 2;
        return n;
    }

    private String nickName(String nick, User self) {
        if (nick.isEmpty()) throw fail("请输入昵称");
        if (textLength(nick) > 16) throw fail("昵称不能超过8个汉字或16个字符");
        for (User o : users.values())
            if (o != self && o.profile("nickName").equalsIgnoreCase(nick)) throw fail("该昵称已被使用,换一个吧");
        return nick;
    }

    private static String thirdName(String type) {
        if ("1".equals(type)) return "微信";
        if ("0".equals(type)) return "QQ";
        throw fail("不支持的第三方类型");
    }

    private User boundTo(String type, String openId) {
        for (User u : users.values()) if (openId.equals("1".equals(type) ? u.wx : u.qq)) return u;
        return null;
    }

    private void bind(User u, String type, String openId) {
        String name = thirdName(type);
        if (openId.isEmpty()) throw fail("授权信息为空,请重试");
        User other = boundTo(type, openId);
        if (other != null && other != u) throw fail("该" + name + "已绑定其他账号");
        String cur = "1".equals(type) ? u.wx : u.qq;
        if (!cur.isEmpty() && !cur.equals(openId)) throw fail("该账号已绑定其他" + name + ",请先解绑");
        if ("1".equals(type)) u.wx = openId;
        else u.qq = openId;
    }

    private boolean blocked(User a, User b) {
        return a.blacks.contains(b.id) || b.blacks.contains(a.id);
    }

    private boolean listed(User viewer, User o) {
        return o != viewer && "1".equals(o.perfection) && o.prohibit != 40102 && o.prohibit != 40103 && !blocked(viewer, o);
    }

    /** viewer→o: "0" none, "1" viewer likes o, "2" o likes viewer, "3" mutual. */
    private static String relation(User viewer, User o) {
        boolean mine = viewer.likes.containsKey(o.id), theirs = o.likes.containsKey(viewer.id);
        return mine && theirs ? "3" : mine ? "1" : theirs ? "2" : "0";
    }

    /** GetUserDTO. Others get relation and distance; only one's own view carries the mobile. */
    private Map<String, Object> userDto(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>(u.profile);
        m.put("userId", u.id);
        m.put("chatUserId", u.chat);
        m.put("age", age(u.profile("birthday")));
        m.put("games", resolve(games, "gameId", u.profile("likeGames")));
        m.put("gamelives", resolve(ranks, "gameRankId", u.profile("gameLive")));
        int followers = 0;
        for (User o : users.values()) if (o.likes.containsKey(u.id)) followers++;
        m.put("followCount", followers);
        if (u == viewer) {
            m.put("mobile", u.mobile);
            m.put("relation", "0");
            m.put("distance", 0.0);
        } else {
            m.put("relation", relation(viewer, u));
            m.put("distance", km(viewer.lat, viewer.lon, u.lat, u.lon));
        }
        return m;
    }

    private Map<String, Object> spouseDto(Map<String, String> s) {
        if (s == null) return null;
        Map<String, Object> m = new LinkedHashMap<String, Object>(s);
        m.put("games", resolve(games, "gameId", s.get("likeGames")));
        m.put("gamelives", resolve(ranks, "gameRankId", s.get("gameLive")));
        return m;
    }

    private static boolean inRange(String value, String lo, String hi) {
        if (unset(lo) && unset(hi)) return true;
        Double v = dbl(value), l = dbl(lo), h = dbl(hi);
        if (v == null) return false;
        return (l == null || v >= l) && (h == null || v <= h);
    }

    /** The search filters: "" (or 不限/全部) means no filter. */
    private boolean matches(User c, Req r) {
        if (!unset(r.s("gender")) && !r.s("gender").equals(c.profile("gender"))) return false;
        for (String k : PLACES) if (!unset(r.s(k)) && !r.s(k).equals(c.profile(k))) return false;
        if (!inRange(c.profile("height"), r.s("leftHeight"), r.s("rightHeight"))) return false;
        if (!inRange(age(c.profile("birthday")), r.s("leftAge"), r.s("rightAge"))) return false;
        for (String k : new String[]{"likeGames", "gameLive"}) {
            if (unset(r.s(k))) continue;
            Set<String> want = split(r.s(k), ",");
            want.retainAll(split(c.profile(k), ","));
            if (want.isEmpty()) return false;
        }
        for (String k : CHOICES) {
            Set<String> want = split(r.s(k), "\\s+");
            if (!unset(r.s(k)) && !want.contains("不限") && !want.contains(c.profile(k))) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- posts and notices

    private Post post(String id) {
        Post p = posts.get(id);
        if (p == null) throw fail("动态不存在或已被删除");
        return p;
    }

    private Map<String, Object> commentDto(Comment c) {
        User a = users.get(c.userId);
        return kv("postCommentId", c.id, "commentUserId", c.parent, "userId", c.userId, "nickName", a.profile("nickName"),
                "headImage", a.profile("headImage"), "comment", c.text, "createDate", date(c.at, "yyyy-MM-dd HH:mm"));
    }

    /** GetDynamicDTO seen by viewer standing at (lat, lon). */
    private Map<String, Object> postDto(Post p, User viewer, double lat, double lon) {
        User a = users.get(p.userId);
        List<Map<String, Object>> cs = new ArrayList<>();
        for (Comment c : p.comments) cs.add(commentDto(c));
        List<Map<String, Object>> g = resolve(games, "gameId", p.gameId);
        return kv("postId", p.id, "userId", p.userId, "headImage", a.profile("headImage"), "nickName", a.profile("nickName"),
                "gender", a.profile("gender"), "chatUserId", a.chat, "postType", p.postType, "postContent", p.content,
                "postLikeNum", p.likers.size(), "postCommentNum", p.comments.size(),
                "isLike", p.likers.containsKey(viewer.id) ? 0 : 1, "createDate", date(p.at, "yyyy-MM-dd HH:mm"),
                "comments", cs, "gameId", p.gameId, "gameName", g.isEmpty() ? "" : g.get(0).get("gameName"),
                "nowProvince", p.province, "nowCity", p.city, "nowRegion", p.region, "distance", km(lat, lon, p.lat, p.lon),
                "imgesVideos", p.media, "imageWidth", p.width, "imageHeight", p.height, "oneSelf", p.userId.equals(viewer.id) ? "0" : "1");
    }

    private List<Map<String, Object>> postDtos(List<Post> list, User viewer, double lat, double lon) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : list) out.add(postDto(p, viewer, lat, lon));
        return out;
    }

    private List<Post> newestPosts(User viewer) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) if (!blocked(viewer, users.get(p.userId))) out.add(p);
        Collections.reverse(out);
        return out;
    }

    private void notice(String to, User from, int type, String postId, String comment, boolean reply) {
        if (to.equals(from.id)) return;
        Notice n = new Notice();
        n.id = String.valueOf(nextNotice++);
        n.to = to;
        n.from = from.id;
        n.itemType = type;
        n.postId = postId;
        n.comment = comment;
        n.reply = reply;
        n.at = System.currentTimeMillis();
        n.seq = ++seq;
        notices.add(n);
    }

    private static String sizeOrDefault(String s) {
        return dbl(s) != null && dbl(s) > 0 ? s.trim() : "1";
    }

    // ---------------------------------------------------------------- endpoints

    private void pub(String action, Handler h) {
        routes.put(action, new Route(false, h));
    }

    private void auth(String action, Handler h) {
        routes.put(action, new Route(true, h));
    }

    private void routes() {
        // ---- accounts
        pub("api-public/getSendCode.action", r -> {
            String m = mobile(r.s("mobile"));
            String code = String.format("%06d", RND.nextInt(1000000));
            CODES.put(m, new Code(code));
            System.out.println("[backend SMS] to " + m + " (type " + r.s("type") + "): 验证码 " + code);
            return ok(null, "验证码已发送");
        });
        pub("api-user/register.action", r -> {
            String m = mobile(r.s("mobile"));
            if (byMobileOrNull(m) != null) throw fail("该手机号已注册");
            String pw = newPassword(r, "password", "repassword", "confirmPassword");
            String openId = r.s("openId"), type = r.s("type");
            if (!openId.isEmpty()) {
                thirdName(type);
                if (boundTo(type, openId) != null) throw fail("该" + thirdName(type) + "已绑定其他账号");
            }
            checkCode(m, r.s("code"));
            User u = new User(String.valueOf(nextUser++), System.currentTimeMillis());
            u.mobile = m;
            u.pass = pw;
            users.put(u.id, u);
            if (!openId.isEmpty()) bind(u, type, openId);
            return ok(session(u), "注册成功");
        });
        pub("api-user/login.action", r -> {
            User u = byMobile(r.s("mobile"));
            if ("1".equals(r.s("mode"))) {
                if (!u.pass.equals(norm(r.raw("password")))) throw fail("手机号或密码错误");
            } else if ("2".equals(r.s("mode"))) {
                checkCode(u.mobile, r.s("code"));
            } else throw fail("不支持的登录方式");
            return ok(session(u), "登录成功");
        });
        pub("api-user/retrievePass.action", r -> {
            User u = byMobile(r.s("mobile"));
            String pw = newPassword(r, "password", "repassword", "confirmPassword");
            checkCode(u.mobile, r.s("code"));
            u.pass = pw;
            return ok(null, "密码已重置,请使用新密码登录");
        });
        auth("api-user/changePass.action", r -> {
            if (!r.u.pass.equals(norm(r.raw("password")))) throw fail("原密码错误");
            r.u.pass = newPassword(r, "newPassword", "confirmPassword");
            return ok(null, "密码修改成功");
        });
        auth("api-user/loginOut.action", r -> {
            tokens.remove(r.s("token"));
            return ok(null, "已退出登录");
        });
        auth("api-user/checkUserNickName.action", r -> {
            nickName(r.s("nickName"), r.u);
            return ok(null, "昵称可以使用");
        });
        pub("api-user/thirdPartyLogin.action", r -> {
            String name = thirdName(r.s("type")), openId = r.s("openId");
            if (openId.isEmpty()) throw fail("授权信息为空,请重试");
            User u = boundTo(r.s("type"), openId);
            if (u == null) throw new Fail(THIRD_UNBOUND, "该" + name + "尚未绑定Tiyo账号,请绑定已有账号或注册新账号");
            return ok(session(u), "登录成功");
        });
        pub("api-user/thirdPartyBindInfo.action", r -> {
            User u = byMobile(r.s("mobile"));
            String type = r.s("type"), openId = r.s("openId");
            thirdName(type);
            User other = boundTo(type, openId);
            if (other != null && other != u) throw fail("该" + thirdName(type) + "已绑定其他账号");
            if (!r.s("code").isEmpty()) checkCode(u.mobile, r.s("code"));
            else if (!u.pass.equals(norm(r.raw("password")))) throw fail("手机号或密码错误");
            bind(u, type, openId);
            return ok(session(u), "绑定成功");
        });
        auth("api-user/completeLoginBindThirdParty.action", r -> {
            bind(r.u, r.s("type"), r.s("openId"));
            return ok(null, "绑定成功");
        });
        auth("api-user/unbindThirdPartyInfo.action", r -> {
            String name = thirdName(r.s("type"));
            if (("1".equals(r.s("type")) ? r.u.wx : r.u.qq).isEmpty()) throw fail("尚未绑定" + name);
            if ("1".equals(r.s("type"))) r.u.wx = "";
            else r.u.qq = "";
            return ok(null, "解绑成功");
        });
        auth("api-user/searchThirdPartyState.action", r ->
                ok(kv("wchat", r.u.wx.isEmpty() ? "0" : "1", "QQ", r.u.qq.isEmpty() ? "0" : "1"), ""));
        auth("api-user/location.action", r -> {
            Double lat = dbl(r.s("nowDimension")), lon = dbl(r.s("nowLongitude"));
            if (lat == null || lon == null) throw fail("定位信息有误");
            r.u.lat = lat;
            r.u.lon = lon;
            return ok(null, "");
        });
        auth("api-user/refImUserSign.action", r -> ok(kv("chatToken", UserSig.make(r.u.chat, UserSig.ttl())), ""));
        auth("api-user/appeal.action", r -> {
            if (r.s("appealContent").isEmpty()) throw fail("请填写申诉内容");
            Map<String, String> a = new LinkedHashMap<>();
            a.put("userId", r.u.id);
            a.put("appealContent", r.s("appealContent"));
            appeals.add(a);
            return ok(null, "申诉已提交,我们会尽快处理");
        });
        auth("api-user/bindPushToken.action", r -> {
            r.u.pushToken = r.s("pushToken");
            return ok(null, "");
        });

        // ---- profile
        pub("api-public/getGame.action", r -> ok(games, ""));
        pub("api-public/getGameRank.action", r -> ok(ranks, ""));
        auth("api-user/getUserDetails.action", r -> ok(userDto(r.u, r.u), ""));
        auth("api-encounter/getUser.action", r -> {
            User o = user(r.s("id"));
            Map<String, Object> m = userDto(o, r.u);
            List<Object> sp = new ArrayList<>();
            if (o.spouse != null) sp.add(spouseDto(o.spouse));
            m.put("Spouses", sp);
            return ok(m, "");
        });
        auth("api-user/changeUser.action", r -> {
            if (r.fields.containsKey("nickName")) nickName(r.s("nickName"), r.u);
            if (r.fields.containsKey("gender") && !r.s("gender").matches("[12]")) throw fail("请选择性别");
            for (String k : PROFILE) if (r.fields.containsKey(k)) r.u.profile.put(k, r.s(k));
            if (!r.u.profile("nickName").isEmpty() && !r.u.profile("gender").isEmpty() && !r.u.profile("birthday").isEmpty())
                r.u.perfection = "1";
            return ok(null, "修改成功");
        });
        auth("api-user/getSpouse.action", r -> ok(spouseDto(r.u.spouse), ""));
        auth("api-user/addSpouse.action", r -> {
            if (r.u.spouse == null) {
                r.u.spouse = new LinkedHashMap<>();
                for (String k : SPOUSE) r.u.spouse.put(k, "");
            }
            for (String k : SPOUSE) if (r.fields.containsKey(k)) r.u.spouse.put(k, r.s(k));
            return ok(null, "保存成功");
        });

        // ---- people
        auth("api-search/getUserList.action", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<User> all = new ArrayList<>(users.values());
            Collections.reverse(all);
            for (User o : all) if (listed(r.u, o) && matches(o, r)) out.add(userDto(o, r.u));
            return page(out, r.num("pageNumber", 1), 20);
        });
        auth("api-message/getUserList.action", r -> {
            // type "2": users who like me; any other value: users I like. relation "1" = mutual, "0" = one-way.
            boolean likeMe = "2".equals(r.s("type"));
            List<Object[]> rows = new ArrayList<>();
            for (User o : users.values()) {
                Long at = likeMe ? o.likes.get(r.u.id) : r.u.likes.get(o.id);
                if (at != null && o != r.u) rows.add(new Object[]{at, o});
            }
            rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] row : rows) {
                User o = (User) row[1];
                Map<String, Object> m = userDto(o, r.u);
                m.put("relation", relation(r.u, o).equals("3") ? "1" : "0");
                out.add(m);
            }
            return page(out, r.num("pageNumber", 1), r.num("pageSize", 20));
        });
        auth("api-encounter/getEncounterList.action", r -> {
            // condition is a cursor: the newest user id at the first page, so later pages stay stable.
            String cond = r.s("condition");
            if (!cond.matches("s\\d+")) cond = "s" + (nextUser - 1);
            int last = Integer.parseInt(cond.substring(1));
            List<User> cands = new ArrayList<>();
            for (User o : users.values()) if (Integer.parseInt(o.id) <= last && listed(r.u, o)) cands.add(o);
            final User v = r.u;
            cands.sort(Comparator.<User>comparingInt(o -> fix(v.lat, v.lon) && fix(o.lat, o.lon) ? 0 : 1)
                    .thenComparingDouble(o -> km(v.lat, v.lon, o.lat, o.lon))
                    .thenComparing((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id))));
            List<Map<String, Object>> dtos = new ArrayList<>();
            for (User o : cands) dtos.add(userDto(o, r.u));
            Map<String, Object> pg = page(dtos, r.num("pageNum", 1), r.num("pageSize", 20));
            pg.put("data", kv("userEntities", pg.get("data"), "condition", cond));
            return pg;
        });
        auth("api-encounter/addLikes.action", r -> {
            User o = user(r.s("id"));
            if (o == r.u) throw fail("不能喜欢自己哦");
            if (r.u.likes.containsKey(o.id)) return ok(null, "你已经喜欢过TA了");
            r.u.likes.put(o.id, ++seq);
            r.u.blacks.remove(o.id);
            notice(o.id, r.u, 3, "", "", false);
            return ok(null, o.likes.containsKey(r.u.id) ? "你们已互相喜欢,快去聊天吧" : "喜欢成功");
        });
        auth("api-encounter/delLikes.action", r -> {
            User o = user(r.s("id"));
            r.u.likes.remove(o.id);
            return ok(null, "已取消喜欢");
        });
        auth("api-encounter/addBlack.action", r -> {
            User o = user(r.s("id"));
            if (o == r.u) throw fail("不能拉黑自己");
            r.u.blacks.add(o.id);
            r.u.likes.remove(o.id);
            return ok(null, "已加入黑名单,将不再为你推荐TA");
        });
        auth("api-user/delBlack.action", r -> {
            r.u.blacks.remove(user(r.s("userId")).id);
            return ok(null, "已移出黑名单");
        });
        auth("api-user/getUserChat.action", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Set<String> ids = split(r.s("chatUserIds"), ",");
            for (User o : users.values())
                if (ids.contains(o.chat))
                    out.add(kv("userId", o.id, "chatUserId", o.chat, "nickName", o.profile("nickName"), "headImage", o.profile("headImage"),
                            "gender", o.profile("gender"), "userState", o.prohibit == 40102 || o.prohibit == 40103 ? 2 : 1));
            return ok(out, "");
        });
        auth("api-encounter/report.action", r -> {
            if ("0".equals(r.s("type")) || r.s("type").isEmpty()) user(r.s("id"));
            if (r.s("reason").isEmpty()) throw fail("请选择举报原因");
            Map<String, String> rep = new LinkedHashMap<>();
            rep.put("userId", r.u.id);
            for (String k : new String[]{"id", "reason", "text", "imgs", "type"}) rep.put(k, r.s(k));
            reports.add(rep);
            return ok(null, "举报成功,我们会尽快核实处理");
        });

        // ---- posts
        auth("api-circle/releaseDynamic.action", r -> {
            if (r.s("postContent").isEmpty() && r.s("imgesVideos").isEmpty()) throw fail("请输入内容或添加图片/视频");
            Post p = new Post();
            p.id = String.valueOf(nextPost++);
            p.userId = r.u.id;
            p.postType = r.s("postType");
            p.gameId = r.s("gameId");
            p.content = r.s("postContent");
            p.media = r.s("imgesVideos");
            p.width = sizeOrDefault(r.s("imageWidth"));
            p.height = sizeOrDefault(r.s("imageHeight"));
            Double lat = dbl(r.s("dimension")), lon = dbl(r.s("longitude"));
            p.lat = lat == null ? Double.NaN : lat;
            p.lon = lon == null ? Double.NaN : lon;
            p.province = r.s("nowProvince");
            p.city = r.s("nowCity");
            p.region = r.s("nowRegion");
            p.at = System.currentTimeMillis();
            posts.put(p.id, p);
            return ok(null, "发布成功");
        });
        auth("api-circle/getDynamic.action", r -> {
            // type "1" following, "2" nearby (by distance from the sent position), "3" posts tagged with a game.
            Double lat = dbl(r.s("dimension")), lon = dbl(r.s("longitude"));
            final double la = lat == null ? Double.NaN : lat, lo = lon == null ? Double.NaN : lon;
            List<Post> list = new ArrayList<>();
            for (Post p : newestPosts(r.u)) {
                String t = r.s("type");
                if (t.equals("1") && !r.u.likes.containsKey(p.userId)) continue;
                if (t.equals("3") && p.gameId.isEmpty()) continue;
                list.add(p);
            }
            if (r.s("type").equals("2"))
                list.sort(Comparator.<Post>comparingInt(p -> fix(la, lo) && fix(p.lat, p.lon) ? 0 : 1)
                        .thenComparingDouble(p -> km(la, lo, p.lat, p.lon)));
            return page(postDtos(list, r.u, la, lo), r.num("pageNumber", 1), 20);
        });
        auth("api-user/getDynamic.action", r -> {
            List<Post> list = new ArrayList<>();
            for (Post p : newestPosts(r.u)) if (p.userId.equals(r.u.id)) list.add(p);
            return page(postDtos(list, r.u, r.u.lat, r.u.lon), r.num("pageNum", 1), r.num("pageSize", 20));
        });
        auth("api-circle/getUserDynamic.action", r -> {
            User o = user(r.s("userId"));
            List<Post> list = new ArrayList<>();
            for (Post p : newestPosts(r.u)) if (p.userId.equals(o.id)) list.add(p);
            return page(postDtos(list, r.u, r.u.lat, r.u.lon), r.num("pageNum", 1), r.num("pageSize", 20));
        });
        auth("api-circle/getDynamicById.action", r -> ok(postDto(post(r.s("id")), r.u, r.u.lat, r.u.lon), ""));
        auth("api-circle/praise.action", r -> {
            Post p = post(r.s("id"));
            if ("1".equals(r.s("type"))) {
                if (!p.likers.containsKey(r.u.id)) {
                    p.likers.put(r.u.id, ++seq);
                    notice(p.userId, r.u, 2, p.id, "", false);
                }
                return ok(null, "点赞成功");
            }
            if (!"2".equals(r.s("type"))) throw fail("参数错误");
            p.likers.remove(r.u.id);
            return ok(null, "已取消点赞");
        });
        auth("api-circle/comment.action", r -> {
            Post p = post(r.s("id"));
            if (r.s("comment").isEmpty()) throw fail("请输入评论内容");
            Comment parent = null;
            for (Comment c : p.comments) if (c.id.equals(r.s("commentId"))) parent = c;
            if (!r.s("commentId").isEmpty() && parent == null) throw fail("回复的评论不存在");
            Comment c = new Comment();
            c.id = String.valueOf(nextComment++);
            c.userId = r.u.id;
            c.parent = parent == null ? "" : parent.id;
            c.text = r.s("comment");
            c.at = System.currentTimeMillis();
            p.comments.add(c);
            notice(p.userId, r.u, 1, p.id, c.text, false);
            if (parent != null && !parent.userId.equals(p.userId)) notice(parent.userId, r.u, 1, p.id, c.text, true);
            return ok(commentDto(c), "评论成功");
        });
        auth("api-circle/delDynamic.action", r -> {
            Post p = post(r.s("id"));
            if (!p.userId.equals(r.u.id)) throw fail("只能删除自己的动态");
            posts.remove(p.id);
            notices.removeIf(n -> p.id.equals(n.postId));
            return ok(null, "删除成功");
        });

        // ---- activities
        pub("api-circle/getActivity.action", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : activities) out.add(activity(String.valueOf(a.get("activityId"))));
            return page(out, r.num("pageNumber", 1), r.num("pageSize", 20));
        });
        pub("api-circle/getActivityDetails.action", r -> {
            Map<String, Object> a = activity(r.s("id"));
            if (a == null) throw fail("活动不存在");
            return ok(a, "");
        });

        // ---- notifications: comments / likes on my posts and new followers
        auth("api-message/getUnreadNum.action", r -> {
            int[] c = new int[4];
            for (Notice n : notices)
                if (n.to.equals(r.u.id) && !n.read) c[n.itemType == 1 ? (n.reply ? 1 : 0) : n.itemType] ++;
            return ok(kv("postCommentNum", c[0], "postCommentReplyNum", c[1], "postLikeNum", c[2], "userFollowNum", c[3]), "");
        });
        auth("api-message/getUnreadList.action", r -> {
            // Optional type "1"/"2"/"3" filters; the items returned are marked read.
            List<Map<String, Object>> out = new ArrayList<>();
            List<Notice> mine = new ArrayList<>();
            for (Notice n : notices)
                if (n.to.equals(r.u.id) && !n.read && (r.s("type").isEmpty() || r.s("type").equals(String.valueOf(n.itemType))))
                    mine.add(n);
            Collections.reverse(mine);
            int size = r.num("pageSize", Math.max(1, mine.size()));
            Map<String, Object> pg = page(mine, r.num("pageNumber", 1), size);
            for (Object o : (List<?>) pg.get("data")) {
                Notice n = (Notice) o;
                User from = users.get(n.from);
                n.read = true;
                out.add(kv("itemType", n.itemType, "noticeId", n.id, "userId", from.id, "chatUserId", from.chat,
                        "headImage", from.profile("headImage"), "nickName", from.profile("nickName"), "gender", from.profile("gender"),
                        "age", age(from.profile("birthday")), "nowProvince", from.profile("nowProvince"), "nowCity", from.profile("nowCity"),
                        "relation", relation(r.u, from), "postId", n.postId, "comment", n.comment,
                        "createDate", date(n.at, "yyyy-MM-dd HH:mm")));
            }
            pg.put("data", out);
            return pg;
        });

        // ---- uploads (unauthenticated, as the app sends no token): one path per file part
        pub("api-public/uploadFile.action", r -> {
            if (r.files.isEmpty()) throw fail("请选择要上传的文件");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Part p : r.files) {
                String fn = p.filename == null ? "" : p.filename.toLowerCase();
                int dot = fn.lastIndexOf('.');
                String ext = dot >= 0 && fn.substring(dot + 1).matches("[a-z0-9]{1,5}") ? fn.substring(dot)
                        : (p.type != null && p.type.startsWith("video")) || "1".equals(r.s("type")) ? ".mp4" : ".jpg";
                String name = hex(8) + ext;
                Files.write(new File(dir, name).toPath(), p.data);
                out.add(kv("path", "files/" + name));
            }
            return ok(out, "上传成功");
        });
    }
}
