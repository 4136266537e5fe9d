package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST backend (its server can't be had): an HTTP server on 127.0.0.1 at a free port, run
 * inside the test JVM by the start command and by the tests. It answers the app's Retrofit calls
 * ({@code com/calrirex/network/**Api.kt}, the legacy {@code RestService}) from its own in-memory state, seeded from
 * the JSON files in {@code stubs/server/data}: it issues session tokens (JWTs carrying the {@code user} claim) and
 * refresh tokens, returns the app configuration, pages of templates, content, dailies and the community feeds, and
 * keeps what clients post so later reads show it.
 *
 * <p>{@link #start()} also sets the one setting, the system property {@value #SETTING}, that points the app at it
 * (read in {@code com.nordetro.environment.Environment}); {@link #stop()} clears it.
 */
public final class BackendStandIn {

    /** The system property holding the stand-in's root URL; the app then uses it instead of its own hosts. */
    public static final String SETTING = "backend.url";
    /** Overrides where the seed data is read from (default {@code stubs/server/data} under the working directory). */
    public static final String DATA_SETTING = "backend.data";
    static final String PORT_SETTING = "backend.port";
    static final String API_VERSION = "0.13";

    private static BackendStandIn running;

    /** Starts the stand-in (once; later calls return the same server) and points the app at it. Returns its root URL. */
    public static synchronized String start() {
        if (running == null) {
            BackendStandIn server = new BackendStandIn(Path.of(System.getProperty(DATA_SETTING, "stubs/server/data")));
            server.open();
            running = server;
        }
        System.setProperty(SETTING, running.baseUrl);
        return running.baseUrl;
    }

    /** Stops the stand-in, dropping its state, and points the app back at its own hosts. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
        System.clearProperty(SETTING);
    }

    /** The running stand-in, for tests that read what it holds (codes sent, things posted). */
    public static synchronized BackendStandIn get() {
        return running;
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private HttpServer server;
    private HttpServer tls;
    private BranchRoutes.FrontDoor door;
    private ExecutorService executor;
    private String baseUrl;

    private BackendStandIn(Path dataDir) {
        store = new Store(dataDir);
        new AccountRoutes(this, store);
        new MemberRoutes(this, store);
        new CommunityRoutes(this, store);
        new GivingRoutes(this, store);
        new SearchRoutes(this, store);
        new BranchRoutes(this, store);
        new PageRoutes(this, store); // last: its catch-all routes serve the template pages and dynamic actions
    }

    /** The root URL, e.g. {@code http://127.0.0.1:40123}; the API lives under {@code /0.13/}. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last verification code sent to a phone number ({@code country_code + phone}) or an email address. */
    public String verificationCode(String phoneOrEmail) {
        return store.codes.get(phoneOrEmail);
    }

    /** What clients posted to a path (JSON bodies and form fields as objects), oldest first. */
    public List<String> posted(String path) {
        List<String> out = new ArrayList<>();
        store.postedTo(path).forEach(e -> out.add(e.toString()));
        return out;
    }

    /** The requests answered, oldest first, each as "METHOD /path status" (e.g. "GET /0.13/users/u1/inbox 200"). */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The analytics events the app sent to the tracking endpoint, as JSON, oldest first. */
    public List<String> trackedEvents() {
        List<String> out = new ArrayList<>();
        store.events.forEach(e -> out.add(e.toString()));
        return out;
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An HTTP failure: the app reads {"data":[{"message", "deeplink"}]} from error bodies. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply other than 200 + JSON. */
    record Reply(int status, String contentType, byte[] body) {
        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    /** Registers a route; {@code template} is a path like {@code /users/{user_id}/inbox}, {@code method} "*" for any. */
    void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append(m.group(1).endsWith("_path") ? "(.+)" : "([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void open() {
        try {
            // Later starts in the same JVM take the first start's port, so app singletons built then still reach it.
            int port = Integer.getInteger(PORT_SETTING, 0);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            tls = BranchRoutes.httpsServer();
            door = new BranchRoutes.FrontDoor(port, server.getAddress().getPort(), tls.getAddress().getPort());
            System.setProperty(PORT_SETTING, String.valueOf(door.port()));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1", e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        tls.setExecutor(executor);
        tls.createContext("/", this::serve);
        tls.start();
        baseUrl = "http://127.0.0.1:" + door.port();
        System.out.println("[backend] stand-in serving " + baseUrl + " (data: " + store.dataDir.toAbsolutePath().normalize() + ")");
    }

    private void close() {
        door.close();
        server.stop(0);
        tls.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Call call = new Call(exchange);
            call.user = store.userOfSession(call.header("Authorization"));
            Object result = dispatch(call);
            if (result instanceof Reply reply) {
                status = reply.status();
                type = reply.contentType();
                out = reply.body();
            } else {
                out = (result == null ? Json.data() : (JsonElement) result).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail fail) {
            status = fail.status;
            out = Json.data(Json.obj("message", fail.getMessage(), "deeplink", null)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.data(Json.obj("message", String.valueOf(e), "deeplink", null)).toString().getBytes(StandardCharsets.UTF_8);
        }
        synchronized (received) {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + status);
        }
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private Object dispatch(Call call) throws Exception {
        for (Route route : routes) {
            if (!route.method().equals("*") && !route.method().equals(call.method)) continue;
            Matcher m = route.pattern().matcher(call.path);
            if (!m.matches()) continue;
            call.vars.clear();
            for (int i = 0; i < route.names().size(); i++) call.vars.put(route.names().get(i), m.group(i + 1));
            return route.handler().handle(call);
        }
        throw new Fail(404, "No such resource: " + call.method + " " + call.path);
    }
}
