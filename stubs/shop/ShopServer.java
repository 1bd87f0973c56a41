// Stand-in for the shop's API server, which can't be had here. Payment is a billing stand-in: orders stay unpaid unless a test's own call marks them paid (markPaid).
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
    static final int CENTS_PER_TRX = 25;
    static final long PAYMENT_WINDOW_MS = 30 * 60 * 1000L;
    static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private final HttpServer http;
    private final JSONArray catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private int paidCount;

    static final class Fail extends Exception {
        final int status;
        Fail(int status, String code) { super(code); this.status = status; }
    }

    private ShopServer(int port) throws IOException, JSONException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/catalogue.json")) {
            if (in == null) throw new IOException("missing resource /shop/catalogue.json");
            catalogue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("destinations");
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
    }

    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() { http.stop(0); }

    public static void main(String[] args) { start(Integer.parseInt(args[0])); }

    public synchronized void markPaid(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderId);
        try {
            o.put("status", "active");
            o.put("iccid", String.format("8988%015d", 440000000L + ++paidCount));
            o.put("lpaCode", "LPA:1$smdp.example$" + orderId.toUpperCase().replace("-", ""));
            o.put("remainingMb", o.getInt("refillMb"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            synchronized (this) { out = route(ex).toString(); }
        } catch (Fail f) {
            status = f.status;
            out = error(f.getMessage());
        } catch (JSONException e) {
            status = 400;
            out = error("invalid_request");
        } catch (RuntimeException e) {
            status = 500;
            out = error("server_error");
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JSONObject route(HttpExchange ex) throws Fail, JSONException, IOException {
        String method = ex.getRequestMethod();
        String[] p = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && p.length == 1 && p[0].equals("destinations")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject d = catalogue.getJSONObject(i);
                list.put(new JSONObject().put("name", d.get("name")).put("label", d.get("label")).put("flag", d.get("flag")));
            }
            return new JSONObject().put("destinations", list);
        }
        if (get && p.length == 3 && p[0].equals("destinations") && p[2].equals("bundles")) {
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject d = catalogue.getJSONObject(i);
                if (d.getString("name").equals(p[1])) return new JSONObject().put("bundles", d.getJSONArray("bundles"));
            }
            throw new Fail(404, "catalog_unavailable");
        }
        if (post && p.length == 1 && p[0].equals("register")) {
            JSONObject b = body(ex);
            String name = b.optString("name"), password = b.optString("password");
            if (!name.matches("[A-Za-z0-9_]{3,20}")) throw new Fail(400, "invalid_username");
            if (password.length() < 8) throw new Fail(400, "password_short");
            if (password.length() > 64) throw new Fail(400, "password_long");
            if (passwords.containsKey(name)) throw new Fail(409, "name_taken");
            passwords.put(name, password);
            return session(name);
        }
        if (post && p.length == 1 && p[0].equals("login")) {
            JSONObject b = body(ex);
            String name = b.optString("name");
            if (!b.optString("password").equals(passwords.get(name))) throw new Fail(403, "bad_credentials");
            return session(name);
        }
        if (get && p.length == 1 && p[0].equals("session")) {
            String user = user(ex);
            return new JSONObject().put("id", user).put("token", ex.getRequestHeaders().getFirst("Authorization").substring(7));
        }
        if (post && p.length == 1 && p[0].equals("orders")) {
            String user = user(ex);
            JSONObject b = body(ex);
            return createOrder(user, b.getInt("bundleId"), b.getString("refill"));
        }
        if (get && p.length == 2 && p[0].equals("orders")) {
            String user = user(ex);
            if (!user.equals(owners.get(p[1]))) throw new Fail(404, "order_not_found");
            return orders.get(p[1]);
        }
        throw new Fail(404, "not_found");
    }

    private JSONObject createOrder(String user, int bundleId, String title) throws Fail, JSONException {
        for (int i = 0; i < catalogue.length(); i++) {
            JSONArray bundles = catalogue.getJSONObject(i).getJSONArray("bundles");
            for (int j = 0; j < bundles.length(); j++) {
                JSONObject bundle = bundles.getJSONObject(j);
                if (bundle.getInt("id") != bundleId) continue;
                JSONArray refills = bundle.getJSONArray("refills");
                for (int k = 0; k < refills.length(); k++) {
                    JSONObject r = refills.getJSONObject(k);
                    if (!r.getString("title").equals(title)) continue;
                    String id = "ord-" + new BigInteger(64, random).toString(36);
                    long now = System.currentTimeMillis();
                    int cents = r.getInt("priceCents");
                    StringBuilder address = new StringBuilder("T");
                    while (address.length() < 34) address.append(BASE58.charAt(random.nextInt(BASE58.length())));
                    JSONObject payment = new JSONObject().put("address", address.toString())
                        .put("trx", BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(CENTS_PER_TRX), 2, RoundingMode.UP).toPlainString())
                        .put("expiresAt", now + PAYMENT_WINDOW_MS).put("testnet", false);
                    JSONObject o = new JSONObject().put("id", id).put("status", "pending").put("createdAt", now)
                        .put("bundleName", bundle.getString("name")).put("refillMb", r.getInt("mb"))
                        .put("refillDays", r.get("days")).put("priceCents", cents).put("iccid", JSONObject.NULL)
                        .put("lpaCode", JSONObject.NULL).put("remainingMb", JSONObject.NULL).put("payment", payment);
                    orders.put(id, o);
                    owners.put(id, user);
                    return o;
                }
            }
        }
        throw new Fail(404, "plan_unavailable");
    }

    private JSONObject session(String name) throws JSONException {
        String token = new BigInteger(128, random).toString(36);
        tokens.put(token, name);
        return new JSONObject().put("id", name).put("token", token);
    }

    private String user(HttpExchange ex) throws Fail {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String user = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7)) : null;
        if (user == null) throw new Fail(401, "auth_required");
        return user;
    }

    private static JSONObject body(HttpExchange ex) throws IOException, JSONException {
        return new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String error(String code) {
        try {
            return new JSONObject().put("error", code).put("retryAfter", 0).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
