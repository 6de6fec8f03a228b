// Stands in for the app's servers, which can't be had here: the admin (api/v5/Service), retailer and payments
// (api/v1), deals (api/v2), events (api) and troop (api/v2/Service) services under their placeholder hosts, the
// item master service, and AWS's Cognito identity, SNS and S3 endpoints. stubs/hosts maps every host name to
// 127.0.0.1; this server answers there on 443 (TLS key from target/backend/keystore.jks) and on 80 for the
// two http:// base URLs. Everything lives in memory (Store) for the life of the JVM.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Entry point: {@link #start()} brings the server up once per JVM on daemon threads, so it stops with the JVM.
 * Requests are routed by host for AWS and by path for the app's own services (the several placeholder hosts
 * of one service share one store).
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static Backend instance;

    final Store store = new Store();
    private final ShopApi shop = new ShopApi(store);
    private final TroopApi troop = new TroopApi(store);
    private final Aws aws = new Aws(store);

    private Backend() {
    }

    /** Starts the server unless this JVM already did. A port taken by another instance is left to it. */
    public static synchronized void start() {
        if (instance != null) {
            return;
        }
        Backend backend = new Backend();
        Exception[] failure = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                backend.listen();
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "backend-start");
        // Server threads inherit the daemon flag of the thread that starts them.
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("backend: cannot start", failure[0]);
        }
        instance = backend;
    }

    /** Runs the server in the foreground, for manual use. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend: listening on 127.0.0.1:443 and :80");
        Thread.currentThread().join();
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        SSLContext ssl = sslContext();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(pool);
            https.start();
        } catch (BindException e) {
            System.err.println("backend: 127.0.0.1:443 is taken, leaving it to the server there");
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 64);
            http.createContext("/", this::handle);
            http.setExecutor(pool);
            http.start();
        } catch (BindException e) {
            System.err.println("backend: 127.0.0.1:80 is taken, leaving it to the server there");
        }
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("backend.keystore", "target/backend/keystore.jks");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            if (call.host.startsWith("cognito-identity.")) {
                reply = aws.cognito(call);
            } else if (call.host.startsWith("sns.")) {
                reply = aws.sns(call);
            } else if (call.host.equals("s3.amazonaws.com") || call.host.endsWith(".s3.amazonaws.com")) {
                reply = aws.s3(call);
            } else if (call.path.contains("/api/v2/Service/")) {
                reply = troop.handle(call, after(call.path, "/api/v2/Service/"));
            } else {
                reply = shop.handle(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("Message", String.valueOf(e));
            reply = Reply.json(500, error);
        }
        if (reply == null) {
            JsonObject error = new JsonObject();
            error.addProperty("Message", "No such endpoint: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            reply = Reply.json(404, error);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || reply.status == 204 || reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    static String after(String path, String marker) {
        return path.substring(path.indexOf(marker) + marker.length());
    }

    /** One request, read in full. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        final String query;
        final byte[] body;
        final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String h = exchange.getRequestHeaders().getFirst("Host");
            h = h == null ? "" : h.toLowerCase();
            host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            path = exchange.getRequestURI().getRawPath();
            query = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = buffer.toByteArray();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** A response: status, content type, headers and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement json) {
            return json(200, json);
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        Reply with(String header, String value) {
            headers.put(header, value);
            return this;
        }
    }
}
