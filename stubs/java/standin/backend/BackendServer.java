/*
 * Stand-in for the app's REST backend (the server behind com.qualalix.APIService), for tests and the
 * start command. It binds 127.0.0.1 on the port it is given and keeps its state in memory, seeded from
 * the JSON files in stubs/backend (arrays under the same key are joined, so each area seeds its own file).
 * Answers use the field names of the app's model classes. "{base}" in an answer becomes this server's
 * address; img/NAME.png is a plain placeholder picture; download/NAME is a file of 256 KiB for downloads;
 * uploads are kept and served back under upload/.
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {
    /** One endpoint: gets the request's parameters, answers the JSON to send. */
    public interface Handler {
        Object handle(Map<String, String> params);
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    /** The seed data, all files joined; the areas' handlers read and change it. */
    public final JSONObject data = new JSONObject();
    final JSONArray users;
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Accounts accounts;

    public BackendServer(int port) throws IOException {
        this(port, new File(System.getProperty("qualalix.seed", "stubs/backend")));
    }

    public BackendServer(int port, File seedDir) throws IOException {
        File[] seeds = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            JSONObject part = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (String key : part.keySet()) {
                if (part.get(key) instanceof JSONArray && data.get(key) instanceof JSONArray) {
                    data.getJSONArray(key).addAll(part.getJSONArray(key));
                } else {
                    data.put(key, part.get(key));
                }
            }
        }
        if (!data.containsKey("users")) {
            data.put("users", new JSONArray());
        }
        users = data.getJSONArray("users");
        accounts = new Accounts(this);
        new Home(this);
        new Portals(this);
        new Courses(this);
        new Library(this);
        new Articles(this);
        new Finance(this);
        new Personal(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The last SMS code sent to this phone (what the user reads on the phone). */
    public String lastCode(String tel) {
        return accounts.lastCode(tel);
    }

    /** Sends a new code to tel for this purpose. */
    void sendCode(String tel, String type) {
        accounts.sendCode(tel, type);
    }

    /** Uses up the code sent to tel for this purpose (sendMessage's type); false when it doesn't match. */
    boolean takeCode(String tel, String type, String code) {
        return accounts.takeCode(tel, type, code);
    }

    /** Forgets the user's third-party sign-ins of this type ("qq", "wx", "wb"). */
    void dropBindings(String type, JSONObject user) {
        accounts.dropBindings(type, user);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app (system property qualalix.api). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params);
        }
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", placeholderPng(path));
            return;
        }
        if (path.startsWith("download/")) {
            byte[] file = new byte[256 * 1024];
            new java.util.Random(path.hashCode()).nextBytes(file);
            send(exchange, 200, "application/octet-stream", file);
            return;
        }
        if (path.startsWith("upload/") && uploads.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", uploads.get(path));
            return;
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "application/json; charset=utf-8",
                    ("{\"error\":404,\"message\":\"no such endpoint: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String answer;
        synchronized (this) {
            answer = JSON.toJSONString(handler.handle(params));
        }
        answer = answer.replace("{base}", baseUrl());
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /**
     * Text parts become parameters; each file part is kept under upload/ and its parameter holds the
     * file's URL ("{base}upload/..."); several files under one name are joined with ",".
     */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value;
            if (file.find()) {
                String key = "upload/" + UUID.randomUUID().toString().substring(0, 8) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                value = "{base}" + key;
            } else {
                value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            into.merge(name.group(1), value, (a, b) -> a + "," + b);
        }
    }

    /** A 64x48 picture of one colour, taken from the name, so that different pictures look different. */
    private static byte[] placeholderPng(String name) throws IOException {
        int w = 64, h = 48, rgb = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (0x60 | (rgb >> 16 & 0x9f));
                raw[row + 2 + x * 3] = (byte) (0x60 | (rgb >> 8 & 0x9f));
                raw[row + 3 + x * 3] = (byte) (0x60 | (rgb & 0x9f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (content.length >> 24), (byte) (content.length >> 16), (byte) (content.length >> 8), (byte) content.length});
        out.write(t);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    JSONObject userByTel(String tel) {
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("tel").equals(tel)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    JSONObject userByUid(String uid) {
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("uid").equals(uid)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user a token was given to, or null. */
    JSONObject userByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A seed collection (an array under this key in the seed files), created empty when missing. */
    JSONArray table(String key) {
        if (!(data.get(key) instanceof JSONArray)) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    /** A new session for the user: the login answer's data. */
    JSONObject openSession(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JSONObject session = new JSONObject();
        session.put("uid", user.getString("uid"));
        session.put("type", user.getIntValue("type"));
        session.put("token", token);
        session.put("tel", user.getString("tel"));
        session.put("uuID", user.getIntValue("uuID"));
        return session;
    }

    /** {"data":{"error":..,"message":..,"data":..}}: the shape most answers share. */
    static JSONObject answer(int error, String message, Object data) {
        JSONObject inner = new JSONObject();
        inner.put("error", error);
        inner.put("message", message);
        if (data != null) {
            inner.put("data", data);
        }
        JSONObject outer = new JSONObject();
        outer.put("data", inner);
        return outer;
    }

    /** Runs the stand-in alone: java standin.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
