/*
 * Stand-in for the TransCommu service, which can't be had here: a small working server on
 * loopback for TransCommuClient. Applications, their translations and texts come from a data
 * file; accounts and sent texts are kept while it runs.
 *
 *   java stubs/TransCommuServer.java <port> <data file>
 *
 * Data file lines, fields separated by tabs ('#' starts a comment):
 *   application <code> <anonymous translations allowed: yes|no>
 *   translation <id> <application code> <source|target> <language name>
 *   text <translation id> <key> <text>
 *
 * Requests are form posts; a reply's first line is "ok" or "no", then lines of URL-encoded
 * fields separated by tabs.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TransCommuServer {

    /** Application code to whether it allows anonymous translations. */
    static final Map<String, Boolean> applications = new HashMap<>();
    /** Translation id to its application code, role and language name. */
    static final Map<String, String[]> translations = new LinkedHashMap<>();
    /** Translation id to its texts by key. */
    static final Map<String, Map<String, String>> texts = new HashMap<>();
    /** User name to password. */
    static final Map<String, String> passwords = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f[0].equals("application")) {
                applications.put(f[1], f[2].equals("yes"));
            } else if (f[0].equals("translation")) {
                translations.put(f[1], new String[] {f[2], f[3], f[4]});
                texts.put(f[1], new LinkedHashMap<>());
            } else if (f[0].equals("text")) {
                texts.get(f[1]).put(f[2], f[3]);
            }
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", TransCommuServer::handle);
        server.start();
        System.out.println("TransCommu stand-in listening on port " + args[0]);
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        String reply = answer(exchange.getRequestURI().getPath(), form);
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static synchronized String answer(String path, Map<String, String> form) {
        String code = form.getOrDefault("code", "");
        String username = form.getOrDefault("username", "");
        String[] translation = translations.get(form.getOrDefault("translation", ""));
        StringBuilder reply = new StringBuilder("ok\n");
        switch (path) {
            case "/application":
                if (!applications.containsKey(code)) {
                    return "no\n";
                }
                line(reply, code, applications.get(code).toString());
                translations.forEach((id, t) -> {
                    if (t[0].equals(code)) {
                        line(reply, t[1], id, t[2]);
                    }
                });
                return reply.toString();
            case "/login":
                return isAccepted(form) ? "ok\n" : "no\n";
            case "/account":
                if (username.isEmpty() || passwords.containsKey(username)) {
                    return "no\n";
                }
                passwords.put(username, form.getOrDefault("password", ""));
                return "ok\n";
            case "/texts":
                if (translation == null) {
                    return "no\n";
                }
                texts.get(form.get("translation")).forEach((key, text) -> line(reply, key, text));
                return reply.toString();
            case "/text":
                boolean allowed = username.isEmpty() ? translation != null && applications.get(translation[0])
                        : isAccepted(form);
                if (translation == null || !allowed) {
                    return "no\n";
                }
                texts.get(form.get("translation")).put(form.getOrDefault("key", ""), form.getOrDefault("text", ""));
                return "ok\n";
            default:
                return null;
        }
    }

    static boolean isAccepted(Map<String, String> form) {
        String password = passwords.get(form.getOrDefault("username", ""));
        return password != null && password.equals(form.get("password"));
    }

    static void line(StringBuilder reply, String... fields) {
        for (int i = 0; i < fields.length; i++) {
            reply.append(i == 0 ? "" : "\t").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8));
        }
        reply.append('\n');
    }
}
