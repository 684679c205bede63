package com.free.bitcoin.miner.btc.server;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ApiClient;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AppConstants;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's server and price feed: one JDK HttpServer on localhost keeping users,
 * balances, reward tokens and withdrawals in memory. Every endpoint is "/" + its AppConstants id;
 * the price answers are the rates file (leading "//" comment lines dropped). Only compile-time
 * constants are used from the app, so it also runs in a plain JVM.
 */
public final class AppServer {
    public static final String DEFAULT_RATES = "stubs/com/free/bitcoin/miner/btc/server/rates.json";

    /** One user's state; guarded by the server's lock. */
    private static final class User {
        BigDecimal balance = BigDecimal.ZERO;
        String name = "";
        String image = "";
        final List<Map<String, String>> withdrawals = new ArrayList<>();
    }

    private interface Handler {
        String handle(Map<String, String> form) throws Exception;
    }

    private final Object lock = new Object();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Map<String, Handler> posts = new HashMap<>();
    private final Map<String, Handler> gets = new HashMap<>();
    private final String rates;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "AppServer");
        t.setDaemon(true);
        return t;
    });

    private AppServer(int port, Path ratesFile) throws IOException {
        rates = readRates(ratesFile);
        gets.put("/" + AppConstants.encryptedBlob5, f -> serverDate());
        gets.put("/" + AppConstants.encryptedBlob4, f -> leaderboard());
        gets.put("/" + AppConstants.encryptedBlob8, f -> rates);
        gets.put("/prices/INR.json", f -> rates);
        posts.put("/" + AppConstants.encryptedBlob2, this::reward);
        posts.put("/" + AppConstants.encryptedBlob6, f -> balance(f.get("user_id")));
        posts.put("/" + AppConstants.encryptedBlob3, this::withdraw);
        posts.put("/" + AppConstants.WITHDRAW_HISTORY, this::history);
        posts.put("/" + AppConstants.encryptedBlob7, this::register);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on port (0 = a free one) with the default rates file, relative to the working directory. */
    public static AppServer start(int port) {
        return start(port, Paths.get(DEFAULT_RATES));
    }

    public static AppServer start(int port, Path ratesFile) {
        try {
            return new AppServer(port, ratesFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The user's balance as the balance endpoint answers it ("0" for an unknown user). */
    public String balance(String userId) {
        synchronized (lock) {
            User u = users.get(userId);
            return plain(u == null ? BigDecimal.ZERO : u.balance);
        }
    }

    /** The user's withdrawals, oldest first, each with keys amount, address, type, status. */
    public List<Map<String, String>> withdrawals(String userId) {
        synchronized (lock) {
            User u = users.get(userId);
            return u == null ? Collections.emptyList() : List.copyOf(u.withdrawals);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("AppServer serving at " + s.address());
        Thread.currentThread().join();
    }

    // --- HTTP ---

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            boolean get = "GET".equals(ex.getRequestMethod());
            Handler h = post ? posts.get(path) : get ? gets.get(path) : null;
            if (h == null) {
                boolean known = posts.containsKey(path) || gets.containsKey(path);
                send(ex, known ? 405 : 404, "text/plain", known ? "Method Not Allowed" : "Not Found");
                return;
            }
            Map<String, String> form = post
                    ? parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    : Map.of();
            String body;
            try {
                body = h.handle(form);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e));
                return;
            }
            boolean text = path.equals("/" + AppConstants.encryptedBlob6);
            send(ex, 200, text ? "text/plain" : "application/json", body);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String readRates(Path file) throws IOException {
        StringBuilder sb = new StringBuilder();
        boolean header = true;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (header && (line.trim().startsWith("//") || line.isBlank())) continue;
            header = false;
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    // --- Endpoints ---

    private static String serverDate() {
        String now = new SimpleDateFormat(ApiClient.DATE_FORMAT, Locale.US).format(new Date());
        return "{\"status\":\"1\",\"date\":" + q(now) + "}";
    }

    private String reward(Map<String, String> f) {
        String userId = f.get("user_id"), amount = f.get("amount"), token = f.get("token"), hash = f.get("hash");
        if (isEmpty(userId) || isEmpty(amount) || isEmpty(token) || isEmpty(hash)) {
            return status("0", "Missing user_id, amount, token or hash.");
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return status("0", "Invalid amount.");
        }
        if (value.signum() <= 0) return status("0", "Invalid amount.");
        byte[] expected = hmac(userId + "|" + amount + "|" + token).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(expected, hash.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))) {
            return status("0", "Invalid hash.");
        }
        synchronized (lock) {
            if (!usedTokens.add(token)) return status("0", "Token already used.");
            User u = user(userId);
            u.balance = u.balance.add(value);
        }
        return status("1", "Added " + plain(value) + " BTC to your balance.");
    }

    private String withdraw(Map<String, String> f) {
        String userId = f.get("user_id"), address = f.get("address"), type = f.get("type");
        if (isEmpty(userId) || isEmpty(address)) return status("0", "Missing user_id or address.");
        synchronized (lock) {
            User u = users.get(userId);
            if (u == null || u.balance.signum() <= 0) return status("0", "Insufficient balance.");
            Map<String, String> w = new LinkedHashMap<>();
            w.put("amount", plain(u.balance));
            w.put("address", address);
            w.put("type", type == null ? "" : type);
            w.put("status", "Pending");
            u.withdrawals.add(Collections.unmodifiableMap(w));
            u.balance = BigDecimal.ZERO;
            return status("1", "Withdrawal of " + w.get("amount") + " BTC requested; it is pending.");
        }
    }

    private String history(Map<String, String> f) {
        StringBuilder sb = new StringBuilder("{\"status\":\"1\",\"data\":[");
        List<Map<String, String>> list = withdrawals(f.get("user_id"));
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> w = list.get(i);
            sb.append(i == 0 ? "" : ",").append("{\"amount\":").append(q(w.get("amount")))
                    .append(",\"address\":").append(q(w.get("address")))
                    .append(",\"status\":").append(q(w.get("status"))).append('}');
        }
        return sb.append("]}").toString();
    }

    private String register(Map<String, String> f) {
        String userId = f.get("user_id");
        if (isEmpty(userId)) return status("0", "Missing user_id.");
        synchronized (lock) {
            User u = user(userId);
            u.name = f.getOrDefault("name", "");
            u.image = f.getOrDefault("image", "");
        }
        return status("1", "User registered.");
    }

    private String leaderboard() {
        List<User> list;
        synchronized (lock) {
            list = new ArrayList<>(users.values());
            list.sort((a, b) -> b.balance.compareTo(a.balance)); // stable: ties keep first-seen order
            StringBuilder sb = new StringBuilder("{\"status\":\"1\",\"data\":[");
            for (int i = 0; i < list.size(); i++) {
                User u = list.get(i);
                sb.append(i == 0 ? "" : ",").append("{\"name\":").append(q(u.name))
                        .append(",\"image\":").append(q(u.image))
                        .append(",\"balance\":").append(q(plain(u.balance))).append('}');
            }
            return sb.append("]}").toString();
        }
    }

    // --- Helpers ---

    private User user(String userId) {
        return users.computeIfAbsent(userId, k -> new User());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static String status(String status, String msg) {
        return "{\"status\":" + q(status) + ",\"msg\":" + q(msg) + "}";
    }

    /** Hex HMAC-SHA256 under AppConstants.signingKey, as the app signs reward requests. */
    private static String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConstants.signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON string literal (or null). */
    static String q(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
