// Stand-in for the ad server: on 127.0.0.1 port 80 it answers the POST to /www/serverdata/getadsdatanew.php
// with the ads JSON it was started with, and keeps the pkg_id it was sent. stubs/hosts points ads.example here.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AdServer {

    public volatile String pkgId;
    private final HttpServer server;

    public AdServer(final String ads) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/www/serverdata/getadsdatanew.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String field : form.split("&")) {
                    if (field.startsWith("pkg_id=")) {
                        pkgId = URLDecoder.decode(field.substring(7), StandardCharsets.UTF_8);
                    }
                }
                byte[] body = ads.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
