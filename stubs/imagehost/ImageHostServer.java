// Stand-in for the app maker's image host (the name-poem backgrounds), which can't be had here.
package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app maker's image host (the name-poem backgrounds): a small HTTP file server on
 * 127.0.0.1 that serves the files under a folder (GET path = file path below the folder).
 * Run: java stubs/imagehost/ImageHostServer.java [port] [folder] (defaults 8765, stubs/imagehost).
 */
public class ImageHostServer {
    private final HttpServer server;
    private final Path root;

    public ImageHostServer(File folder, int port) throws IOException {
        root = folder.getCanonicalFile().toPath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream body = exchange.getResponseBody()) {
            Files.copy(file, body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File folder = new File(args.length > 1 ? args[1] : "stubs/imagehost");
        new ImageHostServer(folder, port).start();
        System.out.println("Serving " + folder.getCanonicalPath() + " on http://127.0.0.1:" + port + "/");
    }
}
