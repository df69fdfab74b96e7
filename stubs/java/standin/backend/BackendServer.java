/*
 * Stand-in for the app's REST backend (the server behind com.qualalix.APIService), for tests and the
 * start command. It binds 127.0.0.1 on the port it is given, keeps its state in memory, seeded from
 * stubs/backend/seed.json, and answers the endpoints the app calls with JSON in the shape of the
 * app's model classes.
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** One endpoint: gets the request's parameters, answers the JSON to send. */
    interface Handler {
        Object handle(Map<String, String> params);
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    final JSONArray users;
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    public BackendServer(int port) throws IOException {
        this(port, new File(System.getProperty("qualalix.seed", "stubs/backend/seed.json")));
    }

    public BackendServer(int port, File seed) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        users = data.getJSONArray("users");
        routes.put("v2/app/login/login", this::login);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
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
        }
        Handler handler = routes.get(path);
        int status = 200;
        String answer;
        if (handler == null) {
            status = 404;
            answer = "{\"error\":404,\"message\":\"no such endpoint: " + path + "\"}";
        } else {
            answer = JSON.toJSONString(handler.handle(params));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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

    JSONObject userByTel(String tel) {
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("tel").equals(tel)) {
                return users.getJSONObject(i);
            }
        }
        return null;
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

    private Object login(Map<String, String> p) {
        JSONObject user = userByTel(p.get("username"));
        if (user == null) {
            return answer(1, "账号不存在", null);
        }
        if (!user.getString("pwd").equals(p.get("pwd"))) {
            return answer(1, "密码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JSONObject session = new JSONObject();
        session.put("uid", user.getString("uid"));
        session.put("type", user.getIntValue("type"));
        session.put("token", token);
        session.put("uuID", user.getIntValue("uuID"));
        return answer(0, "登录成功", session);
    }

    /** Runs the stand-in alone: java standin.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
