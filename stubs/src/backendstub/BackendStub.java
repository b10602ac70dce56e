/*
 * A stand-in for the app's backend server, for local runs and tests; it is not the real server.
 * It serves every endpoint of the app's SportParentApi (under /api/parent/v1.1) from the data in
 * stubs/data.json, with the JSON shapes the app's response classes read, and placeholder images
 * under /files/. Plain JDK HTTP server plus Gson; state (sessions, passwords set on activation,
 * push tokens) lives in memory only.
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * The stand-in server. Tokens: login gives an access and a refresh token bound to the LoginData's
 * deviceId; refresh (same refresh token and deviceId) gives a new access token and the same
 * refresh token; logout ends both. A parent who has not set a password gets, from login, an
 * access token that only /activate accepts. Any other call with an unknown or ended token gets
 * HTTP 401; domain errors (wrong password, rule broken, not found) are HTTP 200 with type "Error".
 */
public final class BackendStub {
    private static final String API = "/api/parent/v1.1/";
    private static final String DEFAULT_DATA = "stubs/data.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final Clock clock;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> fileKinds;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    // Guarded by this:
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, PushToken> pushTokens = new LinkedHashMap<>();

    private static final class Session {
        final StubData.Parent user;
        final String deviceId;
        final boolean activationOnly;
        String refreshToken;

        Session(StubData.Parent user, String deviceId, boolean activationOnly) {
            this.user = user;
            this.deviceId = deviceId;
            this.activationOnly = activationOnly;
        }
    }

    private static final class PushToken {
        final long userId;
        final String platformType;

        PushToken(long userId, String platformType) {
            this.userId = userId;
            this.platformType = platformType;
        }
    }

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private BackendStub(int port, Path dataPath, Clock clock) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.data = StubData.load(dataPath);
        this.clock = clock;
        this.fileKinds = Views.files(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) with stubs/data.json of the working directory. */
    public static BackendStub start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static BackendStub start(int port, String dataPath) {
        return start(port, dataPath, Clock.systemDefaultZone());
    }

    /** The clock gives "today" (the data's week 0), "now", and the zone of the timestamps. */
    public static BackendStub start(int port, String dataPath, Clock clock) {
        try {
            return new BackendStub(port, Path.of(dataPath), clock);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Ends every access token now live; refresh tokens keep working, so the app must refresh. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** The push tokens now registered (and not invalidated) for the parent with this login. */
    public synchronized List<String> pushTokens(String login) {
        List<String> list = new ArrayList<>();
        StubData.Parent p = data.parentByLogin(login);
        pushTokens.forEach((token, owner) -> {
            if (p != null && owner.userId == p.userId) list.add(token);
        });
        return list;
    }

    /** Whether the parent with this login has set a password. */
    public synchronized boolean isActivated(String login) {
        StubData.Parent p = data.parentByLogin(login);
        return p != null && p.activated;
    }

    /** Args: port (0 = a free one), then optionally the data file's path. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub stub = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.baseUrl());
        // The server's dispatcher thread keeps the JVM running.
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Reply reply;
            try {
                reply = path.startsWith(API) ? route(ex, path.substring(API.length())) : notFound();
            } catch (JsonParseException | IllegalArgumentException | DateTimeParseException e) {
                reply = new Reply(400, error("BadRequest", "Некорректный запрос: " + e.getMessage(), null));
            }
            byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status, body.length);
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String rest) throws IOException {
        String method = ex.getRequestMethod();
        String[] s = rest.split("/", -1);
        String endpoint = endpoint(method, s);
        if (endpoint == null) return notFound();
        String token = ex.getRequestHeaders().getFirst("Access-Token");
        Views views = new Views(data, clock, fileBase(ex));
        synchronized (this) {
            switch (endpoint) {
                case "login": return login(readBody(ex), views);
                case "refresh": return refresh(readBody(ex));
                default: break;
            }
            Session session = token == null ? null : accessTokens.get(token);
            boolean activate = endpoint.equals("activate");
            if (session == null || (session.activationOnly && !activate)) {
                return new Reply(401, error("Unauthorized", "Требуется авторизация", null));
            }
            StubData.Parent user = session.user;
            JsonObject body = activate || endpoint.equals("pushToken") ? readBody(ex) : null;
            switch (endpoint) {
                case "activate": return activate(session, token, body, views);
                case "logout": return logout(session);
                case "context": return success(views.context(user));
                case "schedule": {
                    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                    String from = q.get("from");
                    String to = q.get("to");
                    if (from == null || to == null) throw new IllegalArgumentException("нужны from и to");
                    return success(views.schedule(user, LocalDate.parse(from), LocalDate.parse(to)));
                }
                case "important": return success(views.important(user));
                case "achievements": return success(views.achievements(user));
                case "subject": return found(views.achievementSubject(user, Long.parseLong(s[1]), Long.parseLong(s[3]), Long.parseLong(s[5])));
                case "training": return found(views.training(user, Long.parseLong(s[3]), Long.parseLong(s[1])));
                case "competition": return found(views.competition(user, Long.parseLong(s[1])));
                case "pushToken": return registerPushToken(user, body);
                case "pushInvalidate": return invalidatePushToken(user, decodePath(s[3]));
                default: return notFound();
            }
        }
    }

    /** Names the endpoint a method and path segments ask for, or null. */
    private static String endpoint(String method, String[] s) {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        String p = String.join("/", s);
        if (post && p.equals("authorizations/by-credentials")) return "login";
        if (post && p.equals("authorizations/refresh")) return "refresh";
        if (post && p.equals("authorizations/logout")) return "logout";
        if (post && p.equals("activate")) return "activate";
        if (post && p.equals("push-notifications/tokens")) return "pushToken";
        if (post && s.length == 4 && p.startsWith("push-notifications/tokens/invalidate/") && !s[3].isEmpty()) return "pushInvalidate";
        if (get && p.equals("context")) return "context";
        if (get && p.equals("schedule")) return "schedule";
        if (get && p.equals("important")) return "important";
        if (get && p.equals("achievements")) return "achievements";
        if (get && s.length == 2 && s[0].equals("competitions")) return "competition";
        if (get && s.length == 4 && s[0].equals("persons") && s[2].equals("trainings")) return "training";
        if (get && s.length == 7 && s[0].equals("subjects") && s[2].equals("persons") && s[4].equals("groups")
                && s[6].equals("achievements")) return "subject";
        return null;
    }

    // ---- authorization ----

    private Reply login(JsonObject body, Views views) {
        String userName = string(body, "userName", "username");
        String password = string(body, "password", "newPassword");
        StubData.Parent p = userName == null ? null : data.parentByLogin(userName);
        if (p == null || password == null || !password.equals(p.password)) {
            return new Reply(200, error("InvalidCredentials", "Неверный логин или пароль", null));
        }
        String deviceId = string(body, "deviceId");
        if (!p.activated) {
            Session session = new Session(p, deviceId, true);
            String access = newToken();
            accessTokens.put(access, session);
            Map<String, Object> payload = Views.obj("isActivated", false,
                    "validationRules", Views.obj("passwordUnacceptableRules", data.validationRules),
                    "authorizationData", Views.obj("accessToken", access, "refreshToken", null), "context", null);
            return new Reply(200, error("NotActivated", "Задайте пароль для входа", payload));
        }
        return loggedIn(p, deviceId, views);
    }

    /** Opens a full session and answers as a successful login does. */
    private Reply loggedIn(StubData.Parent p, String deviceId, Views views) {
        Session session = new Session(p, deviceId, false);
        String access = newToken();
        session.refreshToken = newToken();
        accessTokens.put(access, session);
        refreshTokens.put(session.refreshToken, session);
        return success(Views.obj("isActivated", true, "validationRules", null,
                "authorizationData", Views.obj("accessToken", access, "refreshToken", session.refreshToken),
                "context", views.context(p)));
    }

    private Reply activate(Session session, String token, JsonObject body, Views views) {
        StubData.Parent p = session.user;
        if (p.activated) return new Reply(200, error("AlreadyActivated", "Пароль уже задан", null));
        String userName = string(body, "userName", "username");
        String password = string(body, "password", "newPassword");
        if (!p.login.equals(userName)) return new Reply(200, error("UserMismatch", "Логин не совпадает с учётной записью", null));
        if (password == null) return new Reply(200, error("PasswordRejected", "Введите пароль", null));
        for (StubData.ValidationRule rule : data.validationRules) {
            for (String regex : rule.regexs == null ? List.<String>of() : rule.regexs) {
                if (password.matches(regex)) return new Reply(200, error("PasswordRejected", rule.message, null));
            }
        }
        p.password = password;
        p.activated = true;
        accessTokens.remove(token);
        return loggedIn(p, string(body, "deviceId"), views);
    }

    private Reply refresh(JsonObject body) {
        Session session = refreshTokens.get(string(body, "refreshToken"));
        if (session == null || !Objects.equals(session.deviceId, string(body, "deviceId"))) {
            return new Reply(401, error("InvalidRefreshToken", "Сессия завершена, войдите снова", null));
        }
        String access = newToken();
        accessTokens.put(access, session);
        return success(Views.obj("accessToken", access, "refreshToken", session.refreshToken));
    }

    private Reply logout(Session session) {
        accessTokens.values().removeIf(s -> s == session);
        refreshTokens.values().removeIf(s -> s == session);
        return success(null);
    }

    // ---- push tokens ----

    private Reply registerPushToken(StubData.Parent user, JsonObject body) {
        String deviceToken = string(body, "deviceToken");
        String platform = string(body, "platformType");
        if (deviceToken == null || deviceToken.isEmpty() || platform == null) {
            throw new IllegalArgumentException("нужны platformType и deviceToken");
        }
        // A device token belongs to one user: registering it again moves it.
        pushTokens.put(deviceToken, new PushToken(user.userId, platform));
        return success(1);
    }

    private Reply invalidatePushToken(StubData.Parent user, String deviceToken) {
        PushToken owner = pushTokens.get(deviceToken);
        if (owner == null || owner.userId != user.userId) return success(0);
        pushTokens.remove(deviceToken);
        return success(1);
    }

    // ---- helpers ----

    private static Reply success(Object payload) {
        return new Reply(200, Views.obj("type", "Success", "error", null, "payload", payload));
    }

    private static Map<String, Object> error(String code, String description, Object payload) {
        return Views.obj("type", "Error", "error", Views.obj("code", code, "description", description), "payload", payload);
    }

    private static Reply found(Map<String, Object> payload) {
        return payload != null ? success(payload) : new Reply(200, error("NotFound", "Не найдено", null));
    }

    private static Reply notFound() {
        return new Reply(404, error("NotFound", "Нет такого адреса", null));
    }

    private JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = gson.fromJson(text, JsonElement.class);
        if (json == null || !json.isJsonObject()) throw new JsonParseException("ожидался JSON-объект");
        return json.getAsJsonObject();
    }

    private static String string(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o == null ? null : o.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Percent-decoding of one path segment ("+" stays "+", unlike in a query). */
    private static String decodePath(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Links to /files/ use the host the client called, so they work through whatever address it used. */
    private String fileBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? baseUrl() : "http://" + host;
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- placeholder files ----

    /**
     * A solid-colour PNG for an avatar, a school or a picture, or a stub MP4 for a video; made on
     * the first request and kept.
     */
    private byte[] makeFile(String path) {
        String kind = fileKinds.get(path);
        if (kind.equals("video")) return mp4Header();
        if (kind.equals("picture")) return png(path, 960, 720);
        if (kind.equals("preview")) return png(path, 320, 240);
        return png(path, 96, 96);
    }

    private static byte[] png(String path, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.setUseCache(false);
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Only an MP4 "ftyp" box: the right type and a valid start, but no playable video. */
    private static byte[] mp4Header() {
        byte[] box = new byte[24];
        box[3] = 24;
        System.arraycopy("ftypisom".getBytes(StandardCharsets.US_ASCII), 0, box, 4, 8);
        box[14] = 2;
        System.arraycopy("isommp41".getBytes(StandardCharsets.US_ASCII), 0, box, 16, 8);
        return box;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        try {
            if (!fileKinds.containsKey(path)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = files.computeIfAbsent(path, this::makeFile);
            ex.getResponseHeaders().set("Content-Type", fileKinds.get(path).equals("video") ? "video/mp4" : "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }
}
