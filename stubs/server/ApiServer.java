/*
 * Stands in for the app's API server (Environment2's host, not reachable here), so runs and tests
 * have a real server on loopback. It answers the endpoints the screens call (ApiService.java plus
 * the update check and the two web pages) from an in-memory store, in the shapes the beans in
 * com.ps.rc.bean expect: HTTP 200 with retCode/retMsg, HTTP 401 {"code":401,"msg":...} for an
 * unknown token. Uses only com.sun.net.httpserver and Gson.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    /** ISO-8601 with millis and offset: Gson's Date adapter (and so java.sql.Timestamp) parses it. */
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneId.systemDefault());

    private final HttpServer http;
    private final Random random = new Random();

    // settings a run or test can change
    private boolean showAd;
    private boolean paramsFailing;
    private String suggestionPwd = "YOUR_PASSWORD";     // what SuggestionListFragment sends
    private String businessPwd = "PWD_PLACEHOLDER";     // what BusinessListFragment sends
    private int latestVersionCode;
    private String latestVersionName;                   // null: no newer version
    private String latestUpdateText;
    private String latestDownloadUrl;

    // store
    private final Map<String, User> users = new HashMap<>();       // account (phone or e-mail) -> user
    private final Map<String, String> tokens = new HashMap<>();    // token -> account
    private final Map<String, String> smsCodes = new HashMap<>();  // phone -> last code sent
    private final Map<String, Integer> roomIds = new HashMap<>();  // phone -> stable id
    private final Map<String, String> connectPwds = new HashMap<>();
    private final Map<String, String> pictures = new HashMap<>();  // account -> uploaded data
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final List<Business> businesses = new ArrayList<>();
    private int nextRoomId = 10001;
    private static final int REWARD_COIN = 10;                     // what one /api/reward adds

    private static final class User {
        final String account;
        String pwd;       // null for a user that only logged in by SMS
        int coin, vipLevel;
        User(String account) { this.account = account; }
    }

    private static final class Business {
        BigInteger id;
        String tradeNo, phone, amt, goodsName, extra;
        int tradeStatus;
        long createTime, updateTime;
    }

    private record Reply(int status, String type, String body) { }

    private ApiServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    // ---- settings and test access ----

    public synchronized void setShowAd(boolean showAd) { this.showAd = showAd; }

    /** true: /api/fetchParams answers HTTP 500 {"msg":...}. */
    public synchronized void setParamsFailing(boolean failing) { this.paramsFailing = failing; }

    public synchronized void setSuggestionPwd(String pwd) { this.suggestionPwd = pwd; }

    public synchronized void setBusinessPwd(String pwd) { this.businessPwd = pwd; }

    /** The version /api/checkUpdate offers to clients that send an older `version`. */
    public synchronized void setLatestVersion(int code, String name, String text, String downloadUrl) {
        this.latestVersionCode = code;
        this.latestVersionName = name;
        this.latestUpdateText = text;
        this.latestDownloadUrl = downloadUrl;
    }

    /** The last code /api/sendSms issued for this phone and login has not used yet, or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Adds a business record (createTime in epoch millis); returns its tradeNo. */
    public synchronized String addBusiness(String phone, String amt, String goodsName, int tradeStatus, long createTime) {
        Business b = new Business();
        b.id = BigInteger.valueOf(businesses.size() + 1);
        b.tradeNo = "T" + createTime + b.id;
        b.phone = phone;
        b.amt = amt;
        b.goodsName = goodsName;
        b.tradeStatus = tradeStatus;
        b.createTime = createTime;
        b.updateTime = createTime;
        businesses.add(b);
        return b.tradeNo;
    }

    /** The balance and member level /api/userInfo reports for this account (created if new). */
    public synchronized void setCoinAndLevel(String account, int coin, int vipLevel) {
        User user = users.computeIfAbsent(account, User::new);
        user.coin = coin;
        user.vipLevel = vipLevel;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> p = params(ex);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                reply = switch (ex.getRequestURI().getPath()) {
                    case "/api/fetchParams" -> fetchParams();
                    case "/api/roomId" -> roomId(p);
                    case "/api/sendSms" -> sendSms(p);
                    case "/api/login" -> login(p);
                    case "/api/pwdLogin" -> pwdLogin(p);
                    case "/api/register" -> register(p);
                    case "/api/resetPwd" -> resetPwd(p);
                    case "/api/userInfo" -> userInfo(token);
                    case "/api/delUser" -> delUser(token, p);
                    case "/api/reward" -> reward(token);
                    case "/api/uploadPic" -> uploadPic(token, p);
                    case "/api/suggestion" -> suggestion(p);
                    case "/api/querySuggestion" -> querySuggestion(p);
                    case "/api/queryBusiness" -> queryBusiness(p);
                    case "/api/checkUpdate" -> checkUpdate(p);
                    case "/agreement.html" -> page("用户协议", "欢迎使用本应用。使用本应用即表示您同意遵守本协议的全部条款。"
                            + "请勿利用本应用从事违法活动，否则由您自行承担责任。");
                    case "/privacy.html" -> page("隐私政策", "我们仅收集提供服务所必需的信息，如手机号或邮箱，"
                            + "不会向第三方出售您的个人信息。您可以随时注销账号。");
                    default -> new Reply(404, "application/json", json("code", 404, "msg", "接口不存在").toString());
                };
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "application/json", json("code", 500, "msg", "服务器错误").toString());
        }
        byte[] bytes = reply.body().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    // ---- endpoints ----

    private Reply fetchParams() {
        if (paramsFailing) {
            return new Reply(500, "application/json", json("msg", "服务器繁忙，请稍后再试").toString());
        }
        return ok(json("retCode", 200, "showAd", showAd, "showWxPay", false, "pixelLevel", 1));
    }

    private Reply roomId(Map<String, String> p) {
        String phone = p.get("phone");
        if (isBlank(phone)) {
            return new Reply(400, "application/json", json("code", 400, "retCode", 400, "retMsg", "缺少手机号").toString());
        }
        return ok(json("retCode", 200, "retMsg", "成功", "id", roomIdOf(phone), "pwd", connectPwdOf(phone)));
    }

    private Reply sendSms(Map<String, String> p) {
        String phone = p.get("phone");
        if (isBlank(phone) || !phone.matches("\\d{5,15}")) {
            return ok(json("retCode", "400", "retMsg", "手机号格式不正确"));
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(json("retCode", "200", "retMsg", "验证码已发送"));
    }

    /**
     * SMS login. UserInfoBean has no retCode and LoginPresenter reads the reply as a user, so a wrong
     * code is answered with HTTP 400 and a retMsg, which ResponseSubscriber shows through showError.
     */
    private Reply login(Map<String, String> p) {
        String phone = p.get("phone");
        String code = phone == null ? null : smsCodes.get(phone);
        if (code == null || !code.equals(p.get("smsCode"))) {
            return new Reply(400, "application/json", json("code", 400, "retCode", 400, "retMsg", "验证码错误").toString());
        }
        smsCodes.remove(phone);
        User user = users.computeIfAbsent(phone, User::new);
        return ok(userJson(user, newToken(user)));
    }

    private Reply pwdLogin(Map<String, String> p) {
        User user = users.get(p.get("phone"));
        if (user == null || user.pwd == null || !user.pwd.equals(p.get("pwd"))) {
            return ok(json("retCode", 400, "retMsg", "账号或密码错误"));
        }
        JsonObject body = userJson(user, newToken(user));
        body.addProperty("retCode", 200);
        body.addProperty("retMsg", "登录成功");
        return ok(body);
    }

    private Reply register(Map<String, String> p) {
        String account = p.get("phone");
        String pwd = p.get("pwd");
        if (isBlank(account) || isBlank(pwd)) {
            return ok(json("retCode", 400, "retMsg", "账号和密码不能为空"));
        }
        User user = users.computeIfAbsent(account, User::new);
        if (user.pwd != null) {
            return ok(json("retCode", 400, "retMsg", "该账号已注册"));
        }
        user.pwd = pwd;
        return ok(json("retCode", 200, "retMsg", "注册成功"));
    }

    private Reply resetPwd(Map<String, String> p) {
        User user = users.get(p.get("phone"));
        if (user == null) {
            return ok(json("retCode", 400, "retMsg", "账号不存在"));
        }
        if (isBlank(p.get("pwd"))) {
            return ok(json("retCode", 400, "retMsg", "密码不能为空"));
        }
        user.pwd = p.get("pwd");
        return ok(json("retCode", 200, "retMsg", "密码重置成功"));
    }

    private Reply userInfo(String token) {
        User user = userOf(token);
        return user == null ? unauthorized() : ok(userJson(user, token));
    }

    /** Log-off: the caller sends its own phone (or e-mail) as userId. */
    private Reply delUser(String token, Map<String, String> p) {
        User user = userOf(token);
        if (user == null) {
            return unauthorized();
        }
        if (!user.account.equals(p.get("userId"))) {
            return ok(json("retCode", "403", "retMsg", "只能注销自己的账号"));
        }
        users.remove(user.account);
        pictures.remove(user.account);
        tokens.values().removeIf(user.account::equals);
        return ok(json("retCode", "200", "retMsg", "账号已注销"));
    }

    /** The gift: the signed-in user's balance grows by REWARD_COIN. */
    private Reply reward(String token) {
        User user = userOf(token);
        if (user == null) {
            return unauthorized();
        }
        user.coin += REWARD_COIN;
        return ok(json("retCode", 200, "retMsg", "获得" + REWARD_COIN + "金币", "coin", user.coin));
    }

    private Reply uploadPic(String token, Map<String, String> p) {
        User user = userOf(token);
        if (user == null) {
            return unauthorized();
        }
        if (isBlank(p.get("data"))) {
            return ok(json("retCode", 400, "retMsg", "图片为空"));
        }
        pictures.put(user.account, p.get("data"));
        return ok(json("retCode", 200, "retMsg", "上传成功"));
    }

    private Reply suggestion(Map<String, String> p) {
        if (isBlank(p.get("content"))) {
            return ok(json("retCode", "400", "retMsg", "反馈内容不能为空"));
        }
        suggestions.add(json("content", p.get("content"), "phone", p.get("phone"),
                "contact", p.get("contact"), "extra", p.get("extra")));
        return ok(json("retCode", "200", "retMsg", "提交成功，感谢您的反馈"));
    }

    private Reply querySuggestion(Map<String, String> p) {
        if (!suggestionPwd.equals(p.get("pwd"))) {
            return ok(json("retCode", 403, "retMsg", "管理密码错误"));
        }
        JsonArray list = new JsonArray();
        suggestions.forEach(s -> list.add(s.deepCopy()));
        return ok(json("retCode", 200, "retMsg", "成功", "suggestionList", list));
    }

    private Reply queryBusiness(Map<String, String> p) {
        if (!businessPwd.equals(p.get("pwd"))) {
            return ok(json("retCode", 403, "retMsg", "管理密码错误"));
        }
        long start, end;
        try {
            start = Long.parseLong(p.get("startTime"));
            end = Long.parseLong(p.get("endTime"));
        } catch (NumberFormatException e) {
            return ok(json("retCode", 400, "retMsg", "时间参数错误"));
        }
        JsonArray list = new JsonArray();
        for (Business b : businesses) {
            if (b.createTime >= start && b.createTime <= end) {
                list.add(json("id", b.id, "extra", b.extra, "tradeNo", b.tradeNo,
                        "createTime", ISO.format(Instant.ofEpochMilli(b.createTime)), "tradeStatus", b.tradeStatus,
                        "phone", b.phone, "amt", b.amt, "goodsName", b.goodsName,
                        "updateTime", ISO.format(Instant.ofEpochMilli(b.updateTime))));
            }
        }
        return ok(json("retCode", 200, "retMsg", "成功", "businessList", list));
    }

    /** `version` may be a version code ("3") or name ("1.2.0"); either is compared with the latest set. */
    private Reply checkUpdate(Map<String, String> p) {
        String version = p.get("version");
        boolean newer = latestVersionName != null && (isBlank(version)
                || (version.matches("\\d+") ? latestVersionCode > Long.parseLong(version)
                                            : compareNames(latestVersionName, version) > 0));
        if (!newer) {
            return ok(json("Code", 0, "Msg", "", "UpdateStatus", 0));
        }
        return ok(json("Code", 0, "Msg", "", "UpdateStatus", 1, "VersionCode", latestVersionCode,
                "VersionName", latestVersionName, "ModifyContent", latestUpdateText, "DownloadUrl", latestDownloadUrl));
    }

    // ---- helpers ----

    private JsonObject userJson(User user, String token) {
        int id = roomIdOf(user.account);
        return json("userName", "用户" + id, "userId", String.valueOf(id), "token", token,
                "phone", user.account, "coin", user.coin, "vipLevel", user.vipLevel, "ext", null,
                "userConnectPwd", connectPwdOf(user.account), "id", id);
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.account);
        return token;
    }

    private User userOf(String token) {
        String account = token == null ? null : tokens.get(token);
        return account == null ? null : users.get(account);
    }

    private int roomIdOf(String phone) {
        return roomIds.computeIfAbsent(phone, k -> nextRoomId++);
    }

    private String connectPwdOf(String phone) {
        return connectPwds.computeIfAbsent(phone, k -> String.format("%06d", random.nextInt(1_000_000)));
    }

    private static Reply unauthorized() {
        return new Reply(401, "application/json", json("code", 401, "msg", "登录已失效，请重新登录").toString());
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, "application/json", GSON.toJson(body));
    }

    private static Reply page(String title, String text) {
        return new Reply(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String key = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(key, e);
            else if (v instanceof Number n) o.addProperty(key, n);
            else if (v instanceof Boolean b) o.addProperty(key, b);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    /** Query parameters plus the body's fields (a JSON object or a form). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (JsonParseException | IllegalStateException ignored) {
                // unreadable body: its fields count as absent
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (isBlank(form)) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    private static int compareNames(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.baseUrl());
    }
}
