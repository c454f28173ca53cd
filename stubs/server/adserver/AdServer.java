// Stand-in for the ad server: answers the POST to getadsdatanew.php with the ads JSON it was given (500 for
// null) and keeps the pkg_id sent (HTTPS on 127.0.0.1:443; README says how the pom points ads.example here).
package adserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.SSLContext;

public class AdServer {

    public volatile String pkgId;
    private final HttpsServer server;

    public AdServer(final String ads) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/www/serverdata/getadsdatanew.php", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("pkg_id=")) {
                    pkgId = URLDecoder.decode(field.substring(7), StandardCharsets.UTF_8);
                }
            }
            byte[] body = (ads == null ? "error" : ads).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ads == null ? HttpURLConnection.HTTP_INTERNAL_ERROR : HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
