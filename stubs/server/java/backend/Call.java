package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (stands in for the app's REST server): one request as the routes see it, with the
 * path variables of the matched route, the query, the body (JSON or form fields) and the caller's session user.
 */
final class Call {

    final String method;
    /** The path without the API version segment ("/0.13") and without the query. */
    final String path;
    final Map<String, String> query;
    final Map<String, String> vars = new LinkedHashMap<>();
    final String body;
    final byte[] rawBody;
    private final HttpExchange exchange;
    /** The user named by the request's session token (Authorization header), or null. */
    JsonObject user;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        String p = exchange.getRequestURI().getRawPath();
        if (p.startsWith("/" + BackendStandIn.API_VERSION + "/")) p = p.substring(BackendStandIn.API_VERSION.length() + 1);
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        path = decode(p);
        query = parseForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            rawBody = in.readAllBytes();
        }
        body = new String(rawBody, StandardCharsets.UTF_8);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String var(String name) {
        return vars.get(name);
    }

    boolean isForm() {
        String type = header("Content-Type");
        return type != null && type.startsWith("application/x-www-form-urlencoded");
    }

    boolean isJson() {
        String type = header("Content-Type");
        return type != null && type.startsWith("application/json");
    }

    /** Form fields of a form-encoded body. */
    Map<String, String> form() {
        return isForm() ? parseForm(body) : Map.of();
    }

    /** The JSON body as an object (an empty object when there is none). */
    JsonObject json() {
        if (!isJson() || body.isBlank()) return new JsonObject();
        JsonElement e = Json.parse(body);
        return e.isJsonObject() ? e.getAsJsonObject() : Json.obj("data", e);
    }

    /** A field of the body, whichever way it was sent (form field or JSON member). */
    String field(String name) {
        if (isForm()) return form().get(name);
        return Json.str(json(), name);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
