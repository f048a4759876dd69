package stubs;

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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in, not the real service: a small HTTP server on this machine's loopback address for the
 * maker's backup site and news blog, which can't be had here.
 * <ul>
 * <li>POST /api-backup.php (password, email, stocks): keeps the stocks JSON for the email and
 * writes it as a mail file into the outbox folder; a wrong password is refused.</li>
 * <li>POST /api-restore.php (password, email): answers the stocks JSON last kept for the email.</li>
 * <li>POST /api-upgrade.php: stands in for a licence server, so it always refuses the coupon.</li>
 * <li>GET /feed/: an RSS 2.0 feed of the posts file, one "title|link" a line.</li>
 * </ul>
 * Run: {@code java stubs/StubServer.java PORT POSTS_FILE OUTBOX_DIR}; tests call start on port 0.
 */
public class StubServer {

    /** BackupToEmail's API_PASSWORD. */
    private static final String PASSWORD = "API_PASSWORD_PLACEHOLDER";
    private static final String REFUSED = "{\"success\":false,\"message\":\"Wrong password\"}";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("Stub server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, Path posts, Path outbox) throws IOException {
        Map<String, String> kept = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api-backup.php", exchange -> {
            Map<String, String> form = form(exchange);
            if (!PASSWORD.equals(form.get("password"))) {
                answer(exchange, 403, REFUSED);
                return;
            }
            String email = form.get("email");
            kept.put(email, form.get("stocks"));
            Files.createDirectories(outbox);
            String mail = "To: " + email + "\nSubject: Breastmilk stock backup\n\n" + form.get("stocks") + "\n";
            Files.write(outbox.resolve(System.currentTimeMillis() + "-" + email + ".eml"),
                    mail.getBytes(StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"success\":true}");
        });
        server.createContext("/api-restore.php", exchange -> {
            Map<String, String> form = form(exchange);
            if (PASSWORD.equals(form.get("password")))
                answer(exchange, 200, kept.getOrDefault(form.get("email"), "{}"));
            else
                answer(exchange, 403, REFUSED);
        });
        server.createContext("/api-upgrade.php", exchange -> {
            form(exchange);
            answer(exchange, 200, "{\"success\":false,\"message\":\"Coupon is not valid\"}");
        });
        server.createContext("/feed/", exchange -> {
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<rss version=\"2.0\"><channel><title>News</title>\n");
            for (String line : Files.readAllLines(posts, StandardCharsets.UTF_8)) {
                String[] post = line.split("\\|", 2);
                if (post.length == 2)
                    rss.append("<item><title>").append(escape(post[0])).append("</title><link>")
                            .append(escape(post[1])).append("</link></item>\n");
            }
            answer(exchange, 200, rss.append("</channel></rss>\n").toString());
        });
        server.start();
        return server;
    }

    /** The url-encoded form in the request body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            body.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2)
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
