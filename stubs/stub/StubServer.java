// Stand-in for the app's server, which is not here: a small working replacement, JDK only.
// Start it with: java stubs/stub/StubServer.java [port] [users file]   (18080, stubs/users.txt)
// Each call answers JSON {code, msg, data}; a call without a live session answers code 4.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    static class User {
        int id;
        boolean represent;
        String sourceId = "";
        int receiveStatus = 1;
        boolean push = true;
    }

    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersBySession = new HashMap<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : "stubs/users.txt");
    }

    /**
     * Listens on port of this machine; usersFile holds lines "phone represent [sourceId]".
     */
    public static StubServer start(int port, String usersFile) throws IOException {
        StubServer stub = new StubServer();
        for (String line : Files.readAllLines(Paths.get(usersFile))) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 2 && !line.startsWith("#")) {
                User user = stub.addUser(fields[0]);
                user.represent = Boolean.parseBoolean(fields[1]);
                user.sourceId = fields.length > 2 ? fields[2] : "";
            }
        }
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private User addUser(String phone) {
        User user = new User();
        user.id = usersByPhone.size() + 1;
        usersByPhone.put(phone, user);
        return user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String call = exchange.getRequestURI().getPath().substring(1);
        String answer;
        try {
            answer = answer(call, query, exchange.getRequestHeaders().getFirst("session"));
        } catch (RuntimeException e) {
            answer = json(1, "bad request", null);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String call, Map<String, String> query, String session) {
        if (call.equals("login")) {
            String phone = query.get("phone");
            if (phone == null || phone.isEmpty()) {
                return json(1, "phone is empty", null);
            }
            User user = usersByPhone.containsKey(phone) ? usersByPhone.get(phone) : addUser(phone);
            String newSession = UUID.randomUUID().toString();
            usersBySession.put(newSession, user);
            return json(0, "ok", "{\"id\":" + user.id + ",\"session\":\"" + newSession + "\",\"represent\":"
                    + user.represent + ",\"sourceId\":\"" + user.sourceId + "\"}");
        }
        User user = session == null ? null : usersBySession.get(session);
        if (user == null) {
            return json(4, "not signed in", null);
        }
        switch (call) {
            case "logout":
                usersBySession.remove(session);
                return json(0, "ok", null);
            case "getMessageReceiveStatus":
                return json(0, "ok", "{\"receiveStatus\":" + user.receiveStatus + "}");
            case "setMessageReceiveStatus":
                user.receiveStatus = Integer.parseInt(query.get("status"));
                return json(0, "ok", null);
            case "getPushSettings":
                return json(0, "ok", "{\"isPush\":" + user.push + "}");
            case "setPushSettings":
                user.push = Boolean.parseBoolean(query.get("isPush"));
                return json(0, "ok", null);
            default:
                return json(2, "unknown call", null);
        }
    }

    private static String json(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }
}
