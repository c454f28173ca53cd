// Stand-in for the ad server: answers the POST to getadsdatanew.php with the ads JSON it was given and keeps
// the pkg_id sent (127.0.0.1 port 80; stubs/hosts points ads.example here).
package adserver;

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
        server.createContext("/www/serverdata/getadsdatanew.php", exchange -> {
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
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
