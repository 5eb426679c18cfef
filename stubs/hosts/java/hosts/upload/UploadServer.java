// Stands in for the utterance upload server: HTTPS on localhost:8443 with the stand-in servers'
// certificate (target/tls/server.p12). POST /voice takes the JSON body {path, encodedFile} with
// the account headers, keeps each request (headers and body) and answers {code: 200, message}.
// Use it as try (UploadServer s = UploadServer.start()) {...}; received() lists what came in.
package hosts.upload;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UploadServer implements AutoCloseable {
    public static final int PORT = 8443;
    private final HttpsServer server;
    private final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    private UploadServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/tls/server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/voice", exchange -> {
            Map<String, String> request = new TreeMap<>(new Gson().<Map<String, String>>fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType()));
            exchange.getRequestHeaders().forEach((name, values) -> request.put("header:" + name.toLowerCase(), values.get(0)));
            received.add(request);
            byte[] answer = "{\"code\":200,\"message\":\"stored\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public static UploadServer start() throws Exception {
        return new UploadServer();
    }

    /** Each request: its JSON fields (path, encodedFile) and its headers as "header:<name>". */
    public List<Map<String, String>> received() {
        return received;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
