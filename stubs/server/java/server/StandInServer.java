/*
 * Stand-in for the app's server, which is not available here. It is a small local HTTP server on
 * 127.0.0.1:18631 that answers the app's own POST calls under /renren-api/api/ (getADConfigInfo,
 * getModelAndClassification, getMaterial, weChatLogin, refreshToken, vipInfo,
 * getAppConfigMembersPricePackage, getCoupon, wx/pay/createOrderByConfig, alipay/appAilPay,
 * sceneConfig, sceneSave, isDelay, getShortTime) with {code, msg, data}, and serves the material
 * images under /files/ and the pay agreement at /renren-api/agreement/pay.html. It keeps real state in memory
 * (users, tokens with expiry, orders, comment rewards per device) and answers from the request, that
 * state and the JSON files of its data directory. No payment can complete here: orders stay UNPAID.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final int PORT = 18631;
    private static final String API = "/renren-api/api/";

    private final File dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, JsonObject> lastBodies = new HashMap<>();
    // code -> user, id -> user
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    // token -> [userId, expiry millis]
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    // deviceId -> reward end millis
    private final Map<String, Long> rewards = new HashMap<>();
    private long nextUserId = 1001;
    private long nextOrderNo = 1;

    private static class User {
        long id;
        String code, nickname, headImg, memberUntil;
    }

    private static class Order {
        String orderNo, channel, state, amount;
        long userId;
        int packageId;
    }

    /** The answer's code, message and data. */
    private static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static StandInServer start() throws IOException {
        return start(new File(System.getProperty("standin.data", "stubs/server/data")));
    }

    public static StandInServer start(File dataDir) throws IOException {
        StandInServer server = new StandInServer(dataDir);
        long giveUp = System.currentTimeMillis() + 3000;
        while (true) {
            try {
                server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > giveUp) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        server.executor = Executors.newFixedThreadPool(2);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public synchronized JsonObject lastBody(String path) {
        return lastBodies.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        try {
            if (path.startsWith("/files/")) {
                File file = new File(new File(dataDir, "files"), path.substring("/files/".length()));
                if (!path.matches("/files/[\\w-]+\\.png") || !file.isFile()) {
                    send(exchange, 404, "image/png", new byte[0]);
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (path.equals("/renren-api/agreement/pay.html")) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(new File(dataDir, "pay.html").toPath()));
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            int status = 200;
            JsonObject body;
            try {
                JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + PORT;
            }
            synchronized (this) {
                lastBodies.put(path, body);
                String name = path.startsWith(API) ? path.substring(API.length()) : "";
                reply = answer(name, body, exchange.getRequestHeaders().getFirst("token"), host);
            }
            if (reply == null) {
                status = 404;
                reply = new Reply(404, "接口不存在: " + path, null);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", reply.code);
            out.addProperty("msg", reply.msg);
            out.add("data", reply.data == null ? JsonNull.INSTANCE : gson.toJsonTree(reply.data));
            send(exchange, status, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    ("{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e)) + ",\"data\":null}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The answer for one API call, or null for an unknown one. */
    private Reply answer(String name, JsonObject body, String token, String host) throws IOException {
        switch (name) {
            case "getADConfigInfo": {
                JsonObject ads = read("ads.json").getAsJsonObject();
                User user = tokenUser(token);
                if (rewardHolds(str(body, "deviceId")) || (user != null && isMember(user))) {
                    for (String key : ads.keySet()) {
                        if (key.endsWith("Open")) {
                            ads.addProperty(key, false);
                        }
                    }
                }
                return ok(ads);
            }
            case "getModelAndClassification": {
                JsonArray models = read("materials.json").getAsJsonArray();
                for (JsonElement model : models) {
                    for (JsonElement cls : model.getAsJsonObject().getAsJsonArray("modelClassification")) {
                        cls.getAsJsonObject().remove("items");
                    }
                }
                return ok(models);
            }
            case "getMaterial": {
                JsonArray list = new JsonArray();
                String modelId = str(body, "modelId");
                String classificationId = str(body, "classificationId");
                for (JsonElement model : read("materials.json").getAsJsonArray()) {
                    JsonObject m = model.getAsJsonObject();
                    for (JsonElement cls : m.getAsJsonArray("modelClassification")) {
                        JsonObject c = cls.getAsJsonObject();
                        if (!same(m.get("modelId"), modelId) || !same(c.get("classificationId"), classificationId)) {
                            continue;
                        }
                        for (JsonElement item : c.getAsJsonArray("items")) {
                            JsonObject entry = new JsonObject();
                            entry.add("modelId", m.get("modelId"));
                            entry.add("classificationId", c.get("classificationId"));
                            entry.addProperty("url", fileUrl(host, item.getAsJsonObject().get("name").getAsString()));
                            entry.add("isVip", item.getAsJsonObject().get("isVip"));
                            list.add(entry);
                        }
                    }
                }
                return ok(list);
            }
            case "weChatLogin": {
                String code = str(body, "code");
                if (code == null || code.isEmpty()) {
                    return new Reply(1, "登录code为空", null);
                }
                User user = usersByCode.get(code);
                if (user == null) {
                    user = newUser(code);
                }
                return ok(login(user, host));
            }
            case "refreshToken": {
                User user = null;
                try {
                    user = usersById.get(Long.parseLong(str(body, "userId")));
                } catch (NumberFormatException e) {
                    // not a user id
                }
                if (user == null) {
                    return new Reply(1, "用户不存在", null);
                }
                return ok(login(user, host));
            }
            case "vipInfo": {
                Reply bad = checkToken(token);
                if (bad != null) {
                    return bad;
                }
                User user = tokenUser(token);
                JsonObject vip = new JsonObject();
                vip.addProperty("isMember", isMember(user));
                vip.addProperty("time", user.memberUntil == null ? "" : user.memberUntil);
                return ok(vip);
            }
            case "getAppConfigMembersPricePackage":
                return ok(read("packages.json"));
            case "getCoupon": {
                JsonElement coupon = read("coupon.json");
                return ok(coupon.isJsonObject() && coupon.getAsJsonObject().size() > 0 ? coupon : null);
            }
            case "wx/pay/createOrderByConfig":
            case "alipay/appAilPay":
                return order(name.startsWith("wx") ? "wechat" : "alipay", body, token);
            case "sceneConfig":
                return ok(read("scene.json"));
            case "sceneSave": {
                JsonObject scene = read("scene.json").getAsJsonObject();
                if (!same(scene.get("id"), str(body, "adSceneConfigId"))) {
                    return new Reply(1, "场景不存在", null);
                }
                String deviceId = str(body, "deviceId");
                if (deviceId == null || deviceId.isEmpty()) {
                    return new Reply(1, "设备号为空", null);
                }
                rewards.put(deviceId, System.currentTimeMillis() + scene.get("benefit").getAsLong() * 3600_000L);
                return ok(null);
            }
            case "isDelay":
                return ok(rewardHolds(str(body, "deviceId")));
            case "getShortTime": {
                JsonObject shortTime = read("shorttime.json").getAsJsonObject();
                String deviceId = str(body, "deviceId");
                JsonObject devices = shortTime.getAsJsonObject("devices");
                boolean known = deviceId != null && devices != null && devices.has(deviceId);
                return ok((known ? devices : shortTime).get(known ? deviceId : "default").getAsString());
            }
            default:
                return null;
        }
    }

    private Reply order(String channel, JsonObject body, String token) throws IOException {
        Reply bad = checkToken(token);
        if (bad != null) {
            return bad;
        }
        JsonObject pack = null;
        for (JsonElement p : read("packages.json").getAsJsonArray()) {
            if (same(p.getAsJsonObject().get("id"), str(body, "id"))) {
                pack = p.getAsJsonObject();
            }
        }
        if (pack == null) {
            return new Reply(1, "套餐不存在", null);
        }
        String permanent = pack.get("permanent").getAsString();
        BigDecimal amount = new BigDecimal(pack.get("annual").getAsString());
        JsonElement coupon = read("coupon.json");
        String couponId = str(body, "couponId");
        if (coupon.isJsonObject() && coupon.getAsJsonObject().has("id") && couponId != null
                && couponId.equals(coupon.getAsJsonObject().get("id").getAsString())
                && coupon.getAsJsonObject().get("priceType").getAsString().contains(permanent)) {
            amount = amount.subtract(new BigDecimal(coupon.getAsJsonObject().get("price").getAsString()).movePointLeft(2));
        }
        Order order = new Order();
        order.orderNo = String.format("SI%d%06d", System.currentTimeMillis(), nextOrderNo++);
        order.channel = channel;
        order.state = "UNPAID";
        order.amount = amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
        order.userId = tokenUser(token).id;
        order.packageId = pack.get("id").getAsInt();
        orders.put(order.orderNo, order);
        if (channel.equals("alipay")) {
            String unsigned = "app_id=standin&out_trade_no=" + order.orderNo + "&total_amount=" + order.amount
                    + "&subject=" + permanent;
            // The sign is a plain MD5 of the unsigned string and there is no sign_type, whereas
            // Alipay's app payment checks an RSA signature made with the merchant's private key,
            // so the Alipay SDK would not accept this order string.
            return ok(unsigned + "&sign=" + md5(unsigned));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx-standin");
        pay.addProperty("partnerid", "standin-mch");
        pay.addProperty("prepayid", order.orderNo);
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder joined = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "partnerid", "prepayid", "timestamp"}) {
            joined.append(joined.length() == 0 ? "" : "&").append(key).append('=').append(pay.get(key).getAsString());
        }
        // WeChat Pay's app signature also covers a package field and appends the merchant API key
        // before hashing and upper-casing the result; this reply has no package field, and an MD5
        // over five fields without a key would not pass WeChat's check.
        pay.addProperty("sign", md5(joined.toString()));
        return ok(pay);
    }

    private User newUser(String code) throws IOException {
        JsonObject wechat = read("wechat.json").getAsJsonObject();
        JsonObject known = wechat.getAsJsonObject("users").getAsJsonObject(code);
        JsonObject unknown = wechat.getAsJsonObject("unknown");
        User user = new User();
        user.id = nextUserId++;
        user.code = code;
        user.nickname = known != null ? known.get("nickname").getAsString()
                : unknown.get("nicknamePrefix").getAsString() + code;
        user.headImg = (known != null ? known : unknown).get("headImgUrl").getAsString();
        user.memberUntil = known != null && known.has("memberUntil") ? known.get("memberUntil").getAsString() : null;
        usersByCode.put(code, user);
        usersById.put(user.id, user);
        return user;
    }

    private JsonObject login(User user, String host) throws IOException {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        long seconds = read("settings.json").getAsJsonObject().get("tokenSeconds").getAsLong();
        tokens.put(token.toString(), new long[]{user.id, System.currentTimeMillis() + seconds * 1000});
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("token", token.toString());
        data.addProperty("nickname", user.nickname);
        data.addProperty("headImgUrl", fileUrl(host, user.headImg));
        return data;
    }

    /** Null when the token is usable, else the token error. */
    private Reply checkToken(String token) {
        long[] entry = token == null ? null : tokens.get(token);
        if (entry == null) {
            return new Reply(10021, "token无效", null);
        }
        if (System.currentTimeMillis() >= entry[1]) {
            return new Reply(10020, "token已过期", null);
        }
        return null;
    }

    private User tokenUser(String token) {
        return checkToken(token) != null ? null : usersById.get(tokens.get(token)[0]);
    }

    private boolean isMember(User user) {
        if (user.memberUntil == null) {
            return false;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.memberUntil).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private boolean rewardHolds(String deviceId) {
        Long until = deviceId == null ? null : rewards.get(deviceId);
        return until != null && until > System.currentTimeMillis();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static Reply ok(Object data) {
        return new Reply(0, "success", data);
    }

    private static String fileUrl(String host, String name) {
        return "http://" + host + "/files/" + name + ".png";
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** Whether a data file id equals a request value, numbers compared as numbers. */
    private static boolean same(JsonElement id, String value) {
        if (id == null || value == null) {
            return false;
        }
        try {
            return new BigDecimal(id.getAsString()).compareTo(new BigDecimal(value)) == 0;
        } catch (NumberFormatException e) {
            return id.getAsString().equals(value);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
