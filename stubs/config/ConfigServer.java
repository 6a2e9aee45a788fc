// Stand-in for the remote config host: a small HTTP server on loopback that serves the files of a
// directory (config.json with url, show_ad and url2, and the pages it names). Other paths get 404.
// Run: java -cp target/classes config.ConfigServer [port, default 8080] [directory, default stubs/config]
package config;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ConfigServer {

    private ConfigServer() {
    }

    /** Starts serving directory on 127.0.0.1:port (0 picks a free port; read it from getAddress()). */
    public static HttpServer start(int port, final File directory) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                // The file is read on every request, so edits show at once.
                File file = new File(directory, name);
                byte[] body = null;
                if (!name.isEmpty() && !name.contains("/") && !name.contains("..") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                }
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type",
                        name.endsWith(".json") ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File directory = new File(args.length > 1 ? args[1] : "stubs/config");
        HttpServer server = start(port, directory);
        System.out.println("Config host on http://127.0.0.1:" + server.getAddress().getPort()
                + "/config.json serving " + directory.getAbsolutePath());
    }
}
