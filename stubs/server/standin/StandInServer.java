// Stand-in for the transport company's backend server (a server: not rebuilt). It answers the
// paths that the apps call, in the reply shape that RetData reads ({"code":"200","message":...,
// "data":...}; code "0" for a refusal, "-1" when the session is gone so that the app logs in
// again), from data that it keeps: seeded from data.json beside this file and changed by the
// apps' saves. Both apps share one list of each thing (waybills with their job orders, vehicles,
// people, products, reports ...) and one route answers each path for both: what one app writes,
// the other reads. Pages that the apps open in a web view are plain HTML made from the same data,
// and files to download are their kept bytes.
// Text messages are not sent: the code of getSMSCode is printed on standard output.
// Start: StandInServer.start(port) on 127.0.0.1, or `main` with the port as argument.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class StandInServer {
    public static final String DATA_FILE = "stubs/server/standin/data.json";

    /** A request as a route sees it. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final List<byte[]> files;
        public final JSONObject user;

        Call(String path, Map<String, String> params, List<byte[]> files, JSONObject user) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.user = user;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A refusal: the reply's code "0" with this message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A page for a web view. */
    public static class Html {
        final String body;

        public Html(String title, String body) {
            this.body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        }
    }

    /** A file to download: its bytes with their content type. */
    public static class Download {
        final String type;
        final byte[] bytes;

        public Download(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public interface Route {
        Object answer(Call call) throws Refusal;
    }

    private final HttpServer http;
    private final JSONObject data;
    private final PrivateKey loginKey;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private StandInServer(int port, JSONObject data) throws Exception {
        this.data = data;
        loginKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(data.getString("loginKey"))));
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        return new StandInServer(port, JSON.parseObject(text));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The kept data: one JSON object of collections, read and changed by the routes. */
    public JSONObject data() {
        return data;
    }

    /** A route that needs a signed-in user. */
    public void route(String path, Route route) {
        add(routes, path, route);
    }

    /** A route that anybody may call. */
    public void openRoute(String path, Route route) {
        add(openRoutes, path, route);
    }

    /** The answer of a signed-in path to the user (of either app) with the parameters. */
    public Object ask(String path, JSONObject user, Map<String, String> params) throws Refusal {
        return routes.get(path).answer(new Call(path, params, new ArrayList<>(), user));
    }

    /** One route answers a path, for both apps. */
    private void add(Map<String, Route> map, String path, Route route) {
        if (map.put(path, route) != null) {
            throw new IllegalStateException("path answered twice: " + path);
        }
    }

    /** The password that the app sent, decrypted with the login key. */
    public String decryptPassword(String sent) throws Refusal {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, loginKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal("密码格式错误");
        }
    }

    /** Makes a code for the phone and "sends" it by printing it. */
    public void sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** The code last "sent" to the phone and not used yet (the text that the user reads), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Takes the code sent to the phone; it serves once. */
    public void checkSmsCode(String phone, String code) throws Refusal {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refusal("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Starts a session for the user and gives the cookie for it. */
    public String signIn(JSONObject user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return session;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            List<byte[]> files = new ArrayList<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            readBody(exchange, params, files);
            JSONObject user = sessions.get(cookie(exchange));
            Object answer;
            String code = "200";
            String message = "操作成功";
            Route route = openRoutes.get(path);
            if (route == null) {
                route = routes.get(path);
                if (route != null && user == null) {
                    send(exchange, 200, "application/json", reply("-1", "请重新登录", null));
                    return;
                }
            }
            if (route == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            Call call = new Call(path, params, files, user);
            try {
                answer = route.answer(call);
            } catch (Refusal refusal) {
                answer = null;
                code = "0";
                message = refusal.getMessage();
            }
            if (answer instanceof Html) {
                send(exchange, 200, "text/html; charset=utf-8", ((Html) answer).body);
                return;
            }
            if (answer instanceof Download) {
                // A file goes out as it is read, with no length ahead (chunked).
                exchange.getResponseHeaders().set("Content-Type", ((Download) answer).type);
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(((Download) answer).bytes);
                }
                return;
            }
            if (answer instanceof SignedIn) {
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + ((SignedIn) answer).session + "; Path=/");
                answer = ((SignedIn) answer).user;
            }
            Object other = null;
            if (answer instanceof WithOther) {
                other = ((WithOther) answer).other;
                answer = ((WithOther) answer).data;
            }
            send(exchange, 200, "application/json", reply(code, message, answer, other));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** A login's answer: the user, with the session cookie set on the reply. */
    public static class SignedIn {
        final String session;
        final JSONObject user;

        public SignedIn(String session, JSONObject user) {
            this.session = session;
            this.user = user;
        }
    }

    /** An answer whose reply carries otherData (RetData.getOtherData) beside the data. */
    public static class WithOther {
        final Object data;
        final Object other;

        public WithOther(Object data, Object other) {
            this.data = data;
            this.other = other;
        }
    }

    private static String reply(String code, String message, Object data) {
        return reply(code, message, data, null);
    }

    private static String reply(String code, String message, Object data, Object other) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        if (other != null) {
            reply.put("otherData", other);
        }
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("SESSION")) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, List<byte[]> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            parseMultipart(body, boundary.getBytes(StandardCharsets.ISO_8859_1), params, files);
        }
    }

    private static void parseMultipart(byte[] body, byte[] boundary, Map<String, String> params, List<byte[]> files) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (headers.contains("filename=")) {
                files.add(content);
                // The uploaded files' names, in order, comma-separated (the apps name photos by kind).
                params.merge("fileNames", String.valueOf(attribute(headers, "filename")), (a, b) -> a + "," + b);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first record of a collection whose field has the value, or null. */
    public JSONObject find(String collection, String field, Object value) {
        for (Object o : list(collection)) {
            JSONObject record = (JSONObject) o;
            if (String.valueOf(value).equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    /** A collection of the kept data (made empty when the data file has none). */
    public JSONArray list(String collection) {
        JSONArray list = data.getJSONArray(collection);
        if (list == null) {
            list = new JSONArray();
            data.put(collection, list);
        }
        return list;
    }
}
