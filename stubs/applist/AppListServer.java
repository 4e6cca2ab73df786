package applist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import unnamed.SharedData;

/**
 * Stand-in for the app-list server, which can't be had here: serves the files of one folder
 * (apps.json, privacy.html, icons/) over HTTP on localhost, at the port of SharedData.appServer.
 * Run with the folder as argument, default stubs/applist.
 */
public class AppListServer {
    public static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/applist");
    }

    public static void start(String folder) throws IOException {
        Path root = Paths.get(folder);
        int port = URI.create(SharedData.appServer).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }
}
