/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * A small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that answers every path under /app/
 * with the envelope {"code","msg","data"} (code 1 = success), computed from the state that
 * stub-seed.json seeds. Tests use start/stop/baseUrl, the publish methods, failNext and the read-only
 * inspection methods.
 */
package com.pellarex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    interface Handler {
        Object handle(StubRequest r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = Store.load(gson);
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer() {
        new AccountRoutes(this, store);
        new FeedRoutes(this, store);
        new CourseRoutes(this, store);
        new SchoolRoutes(this, store);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8334);
        System.out.println("Stub backend at " + s.baseUrl());
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Publishes a new app version, as the backend's admin would; the seed holds the app's own. */
    public synchronized void publishVersion(String version, boolean mustUpgrade) {
        store.update.addProperty("version", version);
        store.update.addProperty("mustUpgrade", mustUpgrade);
    }

    /** Publishes an article (type 2 parents' focus, 3 education news) after the seeded ones, as the backend's admin would. */
    public synchronized void publishContent(int type, String title) {
        Store.Content c = new Store.Content();
        c.id = store.newId();
        c.type = type;
        c.title = title;
        c.createTime = Store.now();
        store.contents.add(c);
    }

    /** Publishes an announcement to one account, unread, as the backend's admin would. */
    public synchronized void publishAnnouncement(int accountId, String title) {
        Store.Announcement an = new Store.Announcement();
        an.announceId = store.newId();
        an.title = title;
        an.publicTime = Store.now();
        store.announcements.add(an);
        Store.AnnouncementRecord rec = new Store.AnnouncementRecord();
        rec.id = store.newId();
        rec.announceId = an.announceId;
        rec.accountId = accountId;
        store.announcementRecords.add(rec);
    }

    /** The next {@code times} requests for the path under /app/ (no query) answer HTTP 500, as a failing backend would. */
    public synchronized void failNext(String rel, int times) {
        failures.put(rel, times);
    }

    private synchronized boolean takeFailure(String rel) {
        Integer left = failures.get(rel);
        if (left == null) {
            return false;
        }
        if (left <= 1) {
            failures.remove(rel);
        } else {
            failures.put(rel, left - 1);
        }
        return true;
    }

    // ---------------------------------------------------------------- read-only inspection

    /** The last SMS code sent to the phone and not used up yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public synchronized boolean passwordMatches(long phone, int accountType, String password) {
        Store.Account a = store.account(phone, accountType);
        return a != null && a.password.equals(password);
    }

    /** id, name, nickName, phone, accountType and districtId of an account, or null. */
    public synchronized Map<String, Object> account(long phone, int accountType) {
        Store.Account a = store.account(phone, accountType);
        return a == null ? null : Store.map("id", a.id, "name", a.name, "nickName", a.nickName,
                "phone", a.phone, "accountType", a.accountType, "districtId", a.districtId);
    }

    public synchronized List<Integer> boundStudentIds(int parentId) {
        List<Integer> ids = new ArrayList<>();
        for (Store.Binding b : store.parentStudents) {
            if (b.parentId == parentId) {
                ids.add(b.studentId);
            }
        }
        return ids;
    }

    /** Whether the announcement record (AnnouncementBean.id) is read; null when there is none. */
    public synchronized Boolean announcementRead(int recordId) {
        for (Store.AnnouncementRecord r : store.announcementRecords) {
            if (r.id == recordId) {
                return r.isRead;
            }
        }
        return null;
    }

    /** Seconds of study the account reported for a video (0 when none). */
    public synchronized int videoSeconds(int accountId, int videoId) {
        Store.Progress p = store.videoProgress.get(accountId + ":" + videoId);
        return p == null ? 0 : p.seconds;
    }

    /** Whether the account reported a video watched to its end. */
    public synchronized boolean videoCompleted(int accountId, int videoId) {
        Store.Progress p = store.videoProgress.get(accountId + ":" + videoId);
        return p != null && p.completed;
    }

    /** Seconds of reading the account reported for an article (0 when none). */
    public synchronized int articleSeconds(int accountId, int articleId) {
        Store.Progress p = store.articleProgress.get(accountId + ":" + articleId);
        return p == null ? 0 : p.seconds;
    }

    /** Names of the students in a class, in roster order. */
    public synchronized List<String> roster(int classesId) {
        List<String> names = new ArrayList<>();
        for (Store.Student s : store.studentsOf(classesId)) {
            names.add(s.name);
        }
        return names;
    }

    /** The keys of the body of the last student/update request, in the order sent; null before one. */
    public synchronized Set<String> lastStudentUpdateKeys() {
        return store.studentUpdateKeys == null ? null : new LinkedHashSet<>(store.studentUpdateKeys);
    }

    /** Titles of the shares of a type, in the order they were stored. */
    public synchronized List<String> shareTitles(int shareTypeId) {
        List<String> titles = new ArrayList<>();
        for (Store.Share s : store.shares) {
            if (s.shareTypeId == shareTypeId) {
                titles.add(s.title);
            }
        }
        return titles;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/app/")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = path.substring(5);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/app/";
            boolean get = "GET".equals(ex.getRequestMethod());
            if (takeFailure(rel)) {
                send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
            } else if (get && rel.equals("download/app-release.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (get && (rel.equals("agreement.html") || rel.equals("privacy.html")
                    || rel.startsWith("content/page/"))) {
                page(ex, rel);
            } else {
                Object answer = call(ex, rel);
                if (answer == null) {
                    answer = Store.map("code", 404, "msg", "接口不存在: " + rel);
                }
                String json = gson.toJson(answer).replace("{base}", base);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** The envelope for a JSON route, or null when no route has that method and path. */
    private Object call(HttpExchange ex, String rel) throws IOException {
        String[] segs = rel.split("/");
        for (Route route : routes) {
            List<String> vars = match(route, ex.getRequestMethod(), segs);
            if (vars == null) {
                continue;
            }
            try {
                JsonObject body = body(ex);
                synchronized (this) {
                    String token = ex.getRequestHeaders().getFirst("token");
                    Integer id = token == null ? null : store.tokens.get(token);
                    Store.Account account = id == null ? null : store.accountById(id);
                    Object data = route.handler.handle(new StubRequest(query(ex), body, vars, account));
                    return Store.map("code", 1, "msg", "成功", "data", data);
                }
            } catch (StubException e) {
                return Store.map("code", e.code, "msg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Store.map("code", 500, "msg", "服务器内部错误: " + e);
            }
        }
        return null;
    }

    private static List<String> match(Route route, String method, String[] segs) {
        if (!route.method.equals(method) || route.segments.length != segs.length) {
            return null;
        }
        List<String> vars = new ArrayList<>();
        for (int i = 0; i < segs.length; i++) {
            if (route.segments[i].startsWith("{")) {
                vars.add(segs[i]);
            } else if (!route.segments[i].equals(segs[i])) {
                return null;
            }
        }
        return vars;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonSyntaxException ignored) {
            // answered below
        }
        throw new StubException(StubException.BAD_REQUEST, "请求体不是JSON对象");
    }

    private void page(HttpExchange ex, String rel) throws IOException {
        String title;
        String text;
        synchronized (this) {
            if (rel.equals("agreement.html")) {
                title = "用户协议";
                text = store.agreement;
            } else if (rel.equals("privacy.html")) {
                title = "隐私政策";
                text = store.privacy;
            } else {
                Store.Content c = null;
                try {
                    c = store.content(Integer.parseInt(rel.substring("content/page/".length())));
                } catch (NumberFormatException ignored) {
                    // answered as not found
                }
                if (c == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                title = c.title;
                text = c.html;
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + text + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes of the update package: a fixed header and a counted filler, 64 KiB in all. */
    private static byte[] apk() {
        byte[] bytes = new byte[64 * 1024];
        byte[] head = "PK\u0003\u0004 pellarex stub update package".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
