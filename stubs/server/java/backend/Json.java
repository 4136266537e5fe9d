package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Part of the backend stand-in (stands in for the app's REST server): small JSON helpers over Gson's tree model.
 */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        return text == null || text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
    }

    static JsonElement read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend data file unreadable: " + file, e);
        }
    }

    /** An object from name/value pairs; values may be JsonElements, Strings, Numbers, Booleans or null. */
    private static final java.time.format.DateTimeFormatter SERVER_DATE =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    /** Now, as the app reads the server's dates ({@code yyyy-MM-dd'T'HH:mm:ss.SSS'Z'}, UTC: milliseconds, three digits). */
    static String now() {
        return SERVER_DATE.format(java.time.Instant.now());
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], el(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map || v instanceof Iterable) return GSON.toJsonTree(v);
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Finds the object in {@code list} whose {@code key} equals {@code value}. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The app's list envelope ({@code Response<T>} / {@code ListResponse<T>}): {"data": [...]} with an optional last item id. */
    static JsonObject data(JsonArray items, String lastItemId) {
        JsonObject o = obj("data", items, "responded_at", now());
        if (lastItemId != null) o.addProperty("last_item_identifier", lastItemId);
        return o;
    }

    static JsonObject data(Object... items) {
        return data(arr(items), null);
    }

    /** Replaces each {@code {name}} in every string of a copied tree with the given values. */
    static JsonElement fill(JsonElement template, Map<String, String> values) {
        if (values.isEmpty()) return template.deepCopy();
        String text = template.toString();
        for (Map.Entry<String, String> v : values.entrySet()) {
            String quoted = GSON.toJson(v.getValue());
            text = text.replace("{" + v.getKey() + "}", quoted.substring(1, quoted.length() - 1));
        }
        return JsonParser.parseString(text);
    }
}
