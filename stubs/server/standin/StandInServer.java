package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API host, stream hosts, resolver APIs, image hosts and the Remote Config
 * endpoint: a small HTTP server on loopback that serves the files of stubs/data. In text files
 * (.json, .m3u, .m3u8, .mpd, .html) "{{host}}" becomes this server's base URL, "{{now+90m}}" (or
 * "{{now-30m}}") the epoch milliseconds that many minutes from now, and every other "{{name}}" the
 * value set with {@link #set}. A .coded file (a resolver's obfuscated reply) holds "<shift>|<json>"
 * and is sent as the app reads it back: letters shifted, Base64, reversed. Each request is logged
 * with its headers.
 */
public final class StandInServer implements AutoCloseable {
    private static final Pattern NOW = Pattern.compile("\\{\\{now([+-]\\d+)m\\}\\}");

    public final HttpServer server;
    public final Path root;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> values = new HashMap<>();

    public StandInServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("standin.data", "stubs/data")));
    }

    public StandInServer(int port, Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        values.put("versionCode", "1");
        values.put("message", "Stand-in message: all streams are local.");
        // No video ad unless a run asks for one (StartApp -Dstandin.videoAd=true).
        values.put("videoAd", "");
    }

    /** The base URL, ending in '/', that the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public StandInServer set(String name, String value) {
        synchronized (values) {
            values.put(name, value);
        }
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StringBuilder entry = new StringBuilder(exchange.getRequestMethod()).append(' ').append(exchange.getRequestURI());
        exchange.getRequestHeaders().forEach((name, list) -> entry.append(" | ").append(name).append(": ").append(String.join(",", list)));
        log.add(entry.toString());
        System.out.println("[stand-in] " + entry);
        Path file = root.resolve(path.substring(1)).normalize();
        if (!file.startsWith(root.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        byte[] body = Files.readAllBytes(file);
        if (name.endsWith(".apk")) {
            sendSlowly(exchange, body);
            return;
        }
        if (name.matches(".*\\.(json|m3u8?|mpd|html|coded)$")) {
            String text = new String(body, StandardCharsets.UTF_8).replace("{{host}}", url());
            synchronized (values) {
                for (Map.Entry<String, String> value : values.entrySet()) {
                    text = text.replace("{{" + value.getKey() + "}}", value.getValue());
                }
            }
            Matcher now = NOW.matcher(text);
            StringBuffer timed = new StringBuffer();
            while (now.find()) {
                now.appendReplacement(timed, Long.toString(System.currentTimeMillis() + Long.parseLong(now.group(1)) * 60000));
            }
            body = now.appendTail(timed).toString().getBytes(StandardCharsets.UTF_8);
            if (name.endsWith(".coded")) {
                body = encode(new String(body, StandardCharsets.UTF_8).trim()).getBytes(StandardCharsets.UTF_8);
            }
        }
        send(exchange, 200, contentType(name), body);
    }

    /** The update package goes out in 1 KB pieces 50 ms apart, like a slow link, so its download shows progress. */
    private static void sendSlowly(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < body.length; i += 1024) {
                out.write(body, i, Math.min(1024, body.length - i));
                out.flush();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** "<shift>|<json>": each letter of json moved shift places on, the whole in Base64, reversed. */
    static String encode(String text) {
        int bar = text.indexOf('|');
        int shift = Integer.parseInt(text.substring(0, bar));
        StringBuilder shifted = new StringBuilder(text.substring(0, bar + 1));
        for (char ch : text.substring(bar + 1).toCharArray()) {
            int base = Character.isUpperCase(ch) ? 'A' : 'a';
            shifted.append(ch < 128 && Character.isLetter(ch) ? (char) ((ch - base + shift) % 26 + base) : ch);
        }
        String coded = Base64.getEncoder().encodeToString(shifted.toString().getBytes(StandardCharsets.UTF_8));
        return new StringBuilder(coded).reverse().toString();
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".m3u8") || name.endsWith(".m3u")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".mpd")) return "application/dash+xml";
        if (name.endsWith(".html")) return "text/html";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server alone: java standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server at " + s.url());
    }
}
