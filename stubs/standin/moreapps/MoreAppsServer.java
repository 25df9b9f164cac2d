/*
 * Stand-in for the more-apps web service: a small HTTP server on localhost answering
 * GET /splash_34/<appId> (any appId) with the app list in moreapps.json (less its leading
 * "//" comment lines), and GET /privacy_policy.html with a short page. The data file is found
 * in the directory of the system property "stubs.dir" (default "stubs", i.e. relative to
 * /work/main). No image is served: the app shows placeholder icons.
 */
package standin.moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class MoreAppsServer {

    private static HttpServer server;

    private MoreAppsServer() {
    }

    /** Starts the server on localhost:{@code port} (0 = any free port); returns the bound port. */
    public static int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/splash_34/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String dir = System.getProperty("stubs.dir", "stubs");
                StringBuilder json = new StringBuilder();
                for (String line : Files.readAllLines(Paths.get(dir, "moreapps.json"))) {
                    if (!line.startsWith("//")) {
                        json.append(line).append('\n');
                    }
                }
                answer(exchange, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/privacy_policy.html", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, "text/html", ("<html><body><h1>Privacy policy</h1>"
                        + "<p>This stand-in page has no policy text.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
        server = null;
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Standalone: {@code MoreAppsServer [port [stubsDir]]}, port 8090 by default. */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("stubs.dir", args[1]);
        }
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("More-apps stand-in on http://localhost:" + port + "/");
    }
}
