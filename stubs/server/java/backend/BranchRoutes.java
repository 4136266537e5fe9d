package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.conscrypt.Conscrypt;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the backend stand-in (stands in for Branch's API server, {@code api2.branch.io}, which the Branch SDK
 * 5.2.0 calls; the app points Branch here through {@code backend.url} in {@code DeepLinksModule.init}). Written
 * from what the SDK posts and reads: a session open or install ({@code v1/open}, {@code v1/install}) answers
 * {@code session_id}, the bundle and device tokens the SDK sent (new ones on a first install), {@code link} and
 * {@code data}, the referring parameters as a JSON string: those of a short link made here when the opened link is
 * one ({@code +clicked_branch_link} true), else {@code +clicked_branch_link} false and the opened non-Branch link;
 * {@code v1/close} and events are taken; {@code v1/url} makes a short link under the stand-in's root and keeps its
 * data (the request's {@code data}, channel, feature, campaign, tags, alias).
 *
 * <p>Branch calls https URLs only, so the stand-in's port also takes TLS ({@link FrontDoor}): a certificate for
 * 127.0.0.1 made at start (the JDK's keytool), which this JVM's https connections are set to trust.
 */
final class BranchRoutes {

    private final BackendStandIn server;
    private final Store store;
    /** Short links made here: url -> their referring parameters. */
    private final Map<String, JsonObject> links = new ConcurrentHashMap<>();

    BranchRoutes(BackendStandIn server, Store store) {
        this.server = server;
        this.store = store;
        server.on("POST", "/v1/install", c -> session(c, true));
        server.on("POST", "/v1/open", c -> session(c, false));
        server.on("POST", "/v1/close", c -> new JsonObject());
        server.on("POST", "/v1/url", this::shortLink);
        server.on("POST", "/v1/event", c -> new JsonObject());
        server.on("POST", "/v2/event/{kind}", c -> new JsonObject());
    }

    private Object session(Call c, boolean install) {
        JsonObject request = c.json();
        String bundle = install || Json.str(request, "randomized_bundle_token") == null
                ? store.newId("bundle") : Json.str(request, "randomized_bundle_token");
        String device = Json.str(request, "randomized_device_token") == null
                ? store.newId("device") : Json.str(request, "randomized_device_token");
        JsonObject params = null;
        String opened = null;
        for (String key : new String[]{"android_app_link_url", "link_identifier", "external_intent_uri"}) {
            String value = Json.str(request, key);
            if (value == null) continue;
            if (opened == null) opened = value;
            if (links.containsKey(value)) {
                params = links.get(value).deepCopy();
                params.addProperty("~referring_link", value);
                params.addProperty("+clicked_branch_link", true);
                break;
            }
        }
        if (params == null) {
            params = Json.obj("+clicked_branch_link", false);
            if (opened != null) params.addProperty("+non_branch_link", opened);
        }
        params.addProperty("+is_first_session", install);
        return Json.obj("session_id", store.newId("session"), "randomized_bundle_token", bundle,
                "randomized_device_token", device, "link", server.baseUrl() + "/l/" + bundle, "data", params.toString());
    }

    private Object shortLink(Call c) {
        JsonObject request = c.json();
        JsonObject params = new JsonObject();
        JsonElement data = request.get("data");
        if (data != null && data.isJsonPrimitive()) data = Json.parse(data.getAsString());
        if (data != null && data.isJsonObject()) params = data.getAsJsonObject().deepCopy();
        for (String key : new String[]{"channel", "feature", "campaign", "stage", "tags"}) {
            if (request.has(key)) params.add("~" + key, request.get(key));
        }
        String alias = Json.str(request, "alias");
        String url = server.baseUrl() + "/l/" + (alias == null || alias.isEmpty() ? store.newId("l") : alias);
        links.put(url, params);
        return Json.obj("url", url);
    }

    /**
     * The stand-in's port: a plain HTTP call goes on to {@code http}, a TLS one (first byte 0x16, a handshake) to
     * {@code https}, both internal servers on 127.0.0.1 serving the same routes.
     */
    static final class FrontDoor {
        final ServerSocket socket;
        private final ExecutorService pipes = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in-door");
            t.setDaemon(true);
            return t;
        });

        FrontDoor(int port, int http, int https) throws IOException {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(loopback, port));
            pipes.execute(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        pipes.execute(() -> {
                            try {
                                PushbackInputStream in = new PushbackInputStream(client.getInputStream());
                                int first = in.read();
                                if (first < 0) throw new IOException("closed");
                                in.unread(first);
                                Socket inner = new Socket(loopback, first == 0x16 ? https : http);
                                InputStream back = inner.getInputStream();
                                pipes.execute(() -> pipe(back, client, inner));
                                pipe(in, inner, client);
                            } catch (IOException e) {
                                close(client);
                            }
                        });
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
        }

        int port() {
            return socket.getLocalPort();
        }

        void close() {
            close(socket);
            pipes.shutdownNow();
        }

        private static void pipe(InputStream from, Socket to, Socket other) {
            try (InputStream in = from) {
                OutputStream out = to.getOutputStream();
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // either side closed
            } finally {
                close(to);
                close(other);
            }
        }

        private static void close(Closeable c) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * An https server on 127.0.0.1 with a fresh certificate for 127.0.0.1, which https connections of this JVM are
     * then set to trust (the host's trust in the stand-in, as a device would trust an installed certificate).
     */
    static HttpsServer httpsServer() throws IOException {
        try {
            Path dir = Files.createTempDirectory("backend-tls");
            Path file = dir.resolve("stand-in.p12");
            String password = "stand-in";
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stand-in", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.toString(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes());
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + out);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                keys.load(in, password.toCharArray());
            }
            Files.delete(file);
            Files.delete(dir);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", keys.getCertificate("stand-in"));
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            // Conscrypt, Android's TLS provider, which Robolectric puts first (the JDK's own TLS fails to start then)
            SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            return https;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("no TLS for the stand-in", e);
        }
    }
}
