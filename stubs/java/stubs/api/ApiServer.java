// Stand-in for the app's remote API server: every endpoint of VpnApi and AliveApi, served on 127.0.0.1 with
// the JDK's HTTP server. State (accounts, e-mail codes, VPN users, purchases, chosen servers) is kept in memory
// while it runs; servers and sections come from the data file api/servers.json on the class path.
package stubs.api;

import com.android.billingclient.api.BillingStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final String PREFIX = "/api/ico/token/pub/";
    private static final long DAY = 24L * 3600 * 1000;
    /** Store catalog: productId, localizedPrice, localizedTitle, localizedSubTitle, localizedSavedTitle, days. */
    private static final String[][] PRODUCTS = {
            {"vpn_sub_month", "US$9.99", "1 Month", "/month", "", "30"},
            {"vpn_sub_half_year", "US$49.99", "6 Months", "/6 months", "Save 17%", "182"},
            {"vpn_sub_year", "US$79.99", "12 Months", "/year", "Save 33%", "365"}};
    private static final String FREE_DAYS = "7";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s/]+@[^@\\s/]+\\.[^@\\s/]+");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class Account {
        final String email;
        String password;
        String userId;
        Account(String email) { this.email = email; }
    }

    private static final class VpnUser {
        final String id, username, password;
        String account; // e-mail of the account it is bound to
        String product;
        long expiry;
        Long serverId;
        VpnUser(String id, String username, String password) { this.id = id; this.username = username; this.password = password; }
        String status() { return product == null ? "Inactive" : expiry > System.currentTimeMillis() ? "Active" : "Expired"; }
    }

    private static final class Code {
        final String code;
        final boolean reset;
        boolean used;
        Code(String code, boolean reset) { this.code = code; this.reset = reset; }
    }

    private final HttpServer http;
    private final JsonObject servers;
    private final byte[] flag;
    private final SecureRandom random = new SecureRandom();
    /**
     * All of this state lives only in memory for the life of the process, so a restart starts with
     * no accounts, users, purchases or codes.
     */
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, VpnUser> users = new HashMap<>();
    private final Map<String, String> purchaseOwners = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private int nextUser = 10001;

    private ApiServer(int port) throws IOException {
        servers = JsonParser.parseString(new String(resource("api/servers.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        flag = resource("api/flag.png");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot listen on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[api stand-in] listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- test accessors ----

    /** The last code issued to this address (register or reset), or null. */
    public synchronized String lastCode(String account) {
        Code c = codes.get(key(account));
        return c == null ? null : c.code;
    }

    public synchronized boolean hasAccount(String account) { return accounts.containsKey(key(account)); }

    /** Id (uniqueUserId) of the VPN user bound to the account, or null. */
    public synchronized String accountUserId(String account) {
        Account a = accounts.get(key(account));
        return a == null ? null : a.userId;
    }

    /** "Active", "Expired" or "Inactive" for a known VPN user, null for an unknown one. */
    public synchronized String userStatus(String uniqueUserId) {
        VpnUser u = users.get(uniqueUserId);
        return u == null ? null : u.status();
    }

    /** Server id last accepted by vpn-server/setup for this VPN user, or null. */
    public synchronized Long selectedServer(String uniqueUserId) {
        VpnUser u = users.get(uniqueUserId);
        return u == null ? null : u.serverId;
    }


    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/flags/") && path.endsWith(".png")) {
                // Every flags path gets the same image, whatever country it names.
                send(ex, 200, "image/png", flag);
                return;
            }
            int at = path.indexOf(PREFIX);
            String[] p = at < 0 ? new String[0] : path.substring(at + PREFIX.length()).split("/");
            boolean post = "POST".equals(ex.getRequestMethod());
            JsonObject body;
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                sendJson(ex, 400, reply(400, "Bad request", null));
                return;
            }
            JsonObject out;
            try {
                synchronized (this) {
                    out = route(p, post, body);
                }
            } catch (RuntimeException e) {
                out = reply(400, "Bad request: " + e, null);
            }
            if (out == null) {
                sendJson(ex, 404, reply(404, "Not found", null));
            } else {
                sendJson(ex, 200, out);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String[] p, boolean post, JsonObject body) {
        String r = p.length >= 2 ? p[0] + "/" + p[1] : "";
        if (!post && p.length == 2 && r.equals("info/alive")) {
            return reply(200, "alive", null);
        }
        if (!post && r.equals("vpn-account/code") && p.length == 4 && p[3].equals("register")) return registerCode(decode(p[2]), null);
        if (!post && r.equals("vpn-account/codeWithCheckEmail") && p.length == 5 && p[3].equals("register")) return registerCode(decode(p[2]), decode(p[4]));
        if (!post && r.equals("vpn-account/code") && p.length == 4 && p[3].equals("reset")) return resetCode(decode(p[2]));
        if (!post || p.length != 2) return null;
        switch (r) {
            case "vpn-account/loginBind": return loginBind(body);
            case "vpn-account/registerBind": return registerBind(body);
            case "google-play/verify": return verify(body);
            case "vpn-user/info": return userInfo(body);
            case "vpn-server/list": {
                JsonObject data = new JsonObject();
                data.add("sections", servers.get("sections").deepCopy());
                return reply(200, "OK", data);
            }
            case "vpn-server/local": return reply(200, "OK", localServer(str(body, "country")).deepCopy());
            case "vpn-server/setup": return setup(body);
            default: return null;
        }
    }

    // ---- accounts and codes ----

    private JsonObject registerCode(String email, String userId) {
        if (!EMAIL.matcher(email).matches()) return fail(1001, "Please enter a valid e-mail address.", email);
        Account a = accounts.get(key(email));
        if (a != null) return fail(1003, "An account for " + a.email + " already exists. Sign in or reset its password.", a.email);
        VpnUser u = userId == null ? null : users.get(userId);
        if (u != null && u.account != null) return linkedElsewhere(u);
        return issue(email, false);
    }

    private JsonObject resetCode(String email) {
        if (!EMAIL.matcher(email).matches()) return fail(1001, "Please enter a valid e-mail address.", email);
        if (!accounts.containsKey(key(email))) return fail(1002, "No account uses " + email + ".", email);
        return issue(email, true);
    }

    private JsonObject issue(String email, boolean reset) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(email), new Code(code, reset));
        // No mail is sent here: the code goes only to standard output and to codes, where tests
        // read it back with lastCode.
        System.out.println("[api stand-in] code for " + email + ": " + code);
        return reply(200, "A verification code has been sent to " + email + ".", null);
    }

    /** With a register code: creates the account; with a reset code: sets its new password. Binds the VPN user sent. */
    private JsonObject registerBind(JsonObject body) {
        String email = str(body, "account").trim();
        String password = str(body, "password");
        if (!EMAIL.matcher(email).matches()) return fail(1001, "Please enter a valid e-mail address.", email);
        Code c = codes.get(key(email));
        if (c == null || c.used || !c.code.equals(str(body, "code").trim())) {
            return fail(1002, "The verification code is wrong or has been used.", email);
        }
        if (password.isEmpty()) return fail(1002, "Please enter a password.", email);
        Account a = accounts.get(key(email));
        VpnUser sent = sentUser(body);
        if (!c.reset) {
            if (a != null) return fail(1003, "An account for " + a.email + " already exists. Sign in or reset its password.", a.email);
            if (sent != null && sent.account != null) return linkedElsewhere(sent);
            a = new Account(email);
            accounts.put(key(email), a);
        } else if (a == null) {
            return fail(1002, "No account uses " + email + ".", email);
        }
        c.used = true;
        a.password = password;
        return bind(a, sent);
    }

    private JsonObject loginBind(JsonObject body) {
        String email = str(body, "account").trim();
        if (!EMAIL.matcher(email).matches()) return fail(1001, "Please enter a valid e-mail address.", email);
        Account a = accounts.get(key(email));
        if (a == null || !a.password.equals(str(body, "password"))) return fail(1002, "Wrong e-mail or password.", email);
        return bind(a, sentUser(body));
    }

    /** The VPN user named by originalTransactionId, when vpnUsername and vpnPassword match it. */
    private VpnUser sentUser(JsonObject body) {
        VpnUser u = users.get(str(body, "originalTransactionId"));
        return u != null && u.username.equals(str(body, "vpnUsername")) && u.password.equals(str(body, "vpnPassword")) ? u : null;
    }

    /**
     * The account takes the VPN user sent when that one is free (or already its own) and the account has none,
     * or has only an inactive one while the sent one is Active; an account left without one gets a fresh one.
     */
    private JsonObject bind(Account a, VpnUser sent) {
        VpnUser cur = a.userId == null ? null : users.get(a.userId);
        if (sent != null && (sent.account == null || key(sent.account).equals(key(a.email)))
                && (cur == null || (!"Active".equals(cur.status()) && "Active".equals(sent.status())))) {
            if (cur != null && cur != sent) cur.account = null;
            cur = sent;
        } else if (cur == null) {
            cur = newUser();
        }
        cur.account = a.email;
        a.userId = cur.id;
        JsonObject data = new JsonObject();
        data.addProperty("accountUsername", cur.username);
        data.addProperty("accountPassword", cur.password);
        data.addProperty("accountId", cur.id);
        data.addProperty("status", cur.status());
        data.addProperty("email", a.email);
        return reply(200, "OK", data);
    }

    private JsonObject linkedElsewhere(VpnUser u) {
        return fail(1003, "This subscription is already linked to " + u.account + ". Sign in with that account.", u.account);
    }

    private VpnUser newUser() {
        String id = String.valueOf(nextUser++);
        VpnUser u = new VpnUser(id, "vpn" + id, token(10));
        users.put(id, u);
        return u;
    }

    // ---- purchases and user info ----

    /**
     * Records the purchase when the store (the billing stand-in) holds it: this product bought with this token. The
     * same purchase (originalOrderId, else orderId, else token) always maps to the same VPN user.
     */
    private JsonObject verify(JsonObject body) {
        String product = str(body, "productId");
        String token = str(body, "purchaseToken");
        int days = days(product);
        // Only the in-process BillingStore is asked, so a purchase passes only after a test's
        // addPurchase for this product and with the token that call made.
        if (days == 0 || !BillingStore.owns(product, token)) {
            return reply(400, "The purchase could not be verified.", null);
        }
        String key = str(body, "originalOrderId");
        if (key.isEmpty()) key = str(body, "orderId");
        if (key.isEmpty()) key = token;
        VpnUser u = users.get(purchaseOwners.get(key));
        if (u == null) {
            u = newUser();
            purchaseOwners.put(key, u.id);
        }
        long time = body.has("purchaseTime") ? body.get("purchaseTime").getAsLong() : 0;
        u.expiry = (time > 0 ? time : System.currentTimeMillis()) + days * DAY;
        u.product = product;
        JsonObject data = new JsonObject();
        data.addProperty("username", u.username);
        data.addProperty("password", u.password);
        data.addProperty("uniqueUserId", u.id);
        data.addProperty("status", u.status());
        data.addProperty("purchasedType", product);
        return reply(200, "OK", data);
    }

    private JsonObject userInfo(JsonObject body) {
        String id = str(body, "originalTransactionId");
        VpnUser u = users.get(id);
        String status = u == null ? "Inactive" : u.status();
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("expireDate", u == null || u.product == null ? "" : date(u.expiry));
        data.addProperty("originalTransactionId", id);
        JsonArray products = new JsonArray();
        for (String[] p : PRODUCTS) {
            JsonObject o = new JsonObject();
            o.addProperty("productId", p[0]);
            o.addProperty("localizedPrice", p[1]);
            o.addProperty("localizedTitle", p[2]);
            o.addProperty("localizedSubTitle", p[3]);
            o.addProperty("localizedSavedTitle", p[4]);
            products.add(o);
        }
        data.add("products", products);
        data.addProperty("defaultProduct", PRODUCTS.length - 1);
        data.addProperty("freeDays", FREE_DAYS);
        JsonObject plan = new JsonObject();
        plan.addProperty("title", "Unlock every server");
        plan.addProperty("title4Free", "Try it free for " + FREE_DAYS + " days");
        plan.addProperty("btnHeadTitle", "Choose your plan");
        plan.addProperty("btnHeadTitle4Free", FREE_DAYS + " days free, then");
        plan.addProperty("btnTitle", "Cancel anytime");
        plan.addProperty("btnTitle4Free", "No charge during the trial");
        plan.addProperty("btnBomTitle", "Subscribe for %@%@");
        plan.addProperty("btnBomTitle4Free", "Start free trial, then %@%@");
        data.add("planText", plan);
        data.addProperty("enableCS", "YES");
        return reply(200, "OK", data);
    }

    // ---- servers ----

    /** First server whose flag is the country's, else the data file's default server. */
    private JsonObject localServer(String country) {
        JsonObject fallback = null;
        long def = servers.get("defaultServerId").getAsLong();
        for (JsonElement section : servers.getAsJsonArray("sections")) {
            for (JsonElement s : section.getAsJsonObject().getAsJsonArray("servers")) {
                JsonObject o = s.getAsJsonObject();
                if (!country.isEmpty() && o.get("flag").getAsString().endsWith("/" + country.toLowerCase(Locale.ROOT) + ".png")) return o;
                if (o.get("id").getAsLong() == def) fallback = o;
            }
        }
        return fallback;
    }

    private JsonObject setup(JsonObject body) {
        String id = str(body, "serverId");
        for (JsonElement section : servers.getAsJsonArray("sections")) {
            for (JsonElement s : section.getAsJsonObject().getAsJsonArray("servers")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(id)) {
                    VpnUser u = users.get(str(body, "originalTransactionId"));
                    if (u != null) u.serverId = Long.valueOf(id);
                    return reply(200, "OK", null);
                }
            }
        }
        return reply(400, "Unknown server " + id + ".", null);
    }

    // ---- helpers ----

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message, String email) {
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("code", code);
        return reply(400, message, data);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String key(String email) { return email == null ? "" : email.trim().toLowerCase(Locale.ROOT); }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
    }

    private static int days(String product) {
        for (String[] p : PRODUCTS) if (p[0].equals(product)) return Integer.parseInt(p[5]);
        return 0;
    }

    private static String date(long millis) { return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString(); }

    private String token(int n) {
        String abc = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing class-path resource " + name);
            return in.readAllBytes();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
