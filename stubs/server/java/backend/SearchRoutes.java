package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in (stands in for Algolia's search REST API, which the app's search reaches through the
 * InstantSearch stand-in, and its community search through Algolia's Android client, when {@code backend.url} is set):
 * {@code POST /1/indexes/{index}/query} with a JSON query ({@code query}, {@code page}, {@code hitsPerPage},
 * {@code filters}, {@code facets}, {@code aroundLatLng}, {@code aroundRadius}; or all in a URL-encoded {@code params}). Records come from
 * {@code search_index.json} (index name -> records); a record matches when every word of the query occurs in its
 * text fields and it passes the facet filters ({@code attr:"value"}, OR within a group, AND across attributes).
 */
final class SearchRoutes {

    private static final Pattern FACET_FILTER = Pattern.compile("([\\w.-]+):\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Store store;

    SearchRoutes(BackendStandIn server, Store store) {
        this.store = store;
        server.on("POST", "/1/indexes/{index}/query", c -> query(c.var("index"), c.json()));
    }

    private Object query(String index, JsonObject request) {
        // Algolia's Android client (com.algolia.search.saas) sends its query as one URL-encoded "params" string
        if (request.has("params") && request.get("params").isJsonPrimitive()) {
            Call.parseForm(request.get("params").getAsString()).forEach((k, v) -> { if (!request.has(k)) request.addProperty(k, v); });
        }
        String text = request.has("query") && !request.get("query").isJsonNull() ? request.get("query").getAsString() : "";
        int page = request.has("page") && !request.get("page").isJsonNull() ? request.get("page").getAsInt() : 0;
        int hitsPerPage = request.has("hitsPerPage") && !request.get("hitsPerPage").isJsonNull() ? request.get("hitsPerPage").getAsInt() : 20;
        Map<String, Set<String>> filters = parseFilters(request.has("filters") && !request.get("filters").isJsonNull() ? request.get("filters").getAsString() : "");

        JsonElement indexRecords = store.file("search_index.json").getAsJsonObject().get(index);
        List<JsonObject> matched = new ArrayList<>();
        if (indexRecords != null) {
            for (JsonElement e : indexRecords.getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject();
                if (matchesText(record, text) && matchesFilters(record, filters)) matched.add(record);
            }
        }

        // around a place: within aroundRadius metres when given, nearest first
        if (request.has("aroundLatLng") && !request.get("aroundLatLng").getAsString().isEmpty()) {
            String[] at = request.get("aroundLatLng").getAsString().split(",");
            double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
            double radius = request.has("aroundRadius") ? request.get("aroundRadius").getAsDouble() : Double.MAX_VALUE;
            matched.removeIf(r -> metres(r, lat, lng) > radius);
            matched.sort(java.util.Comparator.comparingDouble(r -> metres(r, lat, lng)));
        }

        JsonArray hits = new JsonArray();
        for (int i = page * hitsPerPage; i < Math.min(matched.size(), (page + 1) * hitsPerPage); i++) hits.add(matched.get(i));

        JsonObject facets = new JsonObject();
        if (request.has("facets") && request.get("facets").isJsonArray()) {
            for (JsonElement attribute : request.getAsJsonArray("facets")) {
                Map<String, Integer> counts = new HashMap<>();
                for (JsonObject record : textMatches(indexRecords, text)) {
                    JsonElement value = record.get(attribute.getAsString());
                    if (value != null && value.isJsonPrimitive()) counts.merge(value.getAsString(), 1, Integer::sum);
                }
                JsonObject values = new JsonObject();
                counts.forEach(values::addProperty);
                facets.add(attribute.getAsString(), values);
            }
        }

        JsonObject response = new JsonObject();
        response.add("hits", hits);
        response.addProperty("nbHits", matched.size());
        response.addProperty("page", page);
        response.addProperty("hitsPerPage", hitsPerPage);
        response.addProperty("nbPages", (matched.size() + hitsPerPage - 1) / hitsPerPage);
        response.addProperty("processingTimeMS", 1);
        response.addProperty("query", text);
        response.addProperty("params", "");
        response.add("facets", facets);
        response.addProperty("queryID", UUID.randomUUID().toString().replace("-", ""));
        return response;
    }

    /** Great-circle distance from a record's latitude/longitude (strings or numbers) to a point; none: infinitely far. */
    private static double metres(JsonObject record, double lat, double lng) {
        JsonElement la = record.get("latitude"), lo = record.get("longitude");
        if (la == null || lo == null || la.isJsonNull() || lo.isJsonNull()) return Double.MAX_VALUE;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(la.getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(lo.getAsDouble() - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> textMatches(JsonElement records, String text) {
        List<JsonObject> out = new ArrayList<>();
        if (records == null) return out;
        for (JsonElement e : records.getAsJsonArray()) if (matchesText(e.getAsJsonObject(), text)) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean matchesText(JsonObject record, String text) {
        StringBuilder haystack = new StringBuilder();
        for (String field : new String[]{"title", "name", "city", "description", "additional_info", "query"}) {
            JsonElement v = record.get(field);
            if (v != null && v.isJsonPrimitive()) haystack.append(v.getAsString()).append(' ');
        }
        String all = haystack.toString().toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !all.contains(word)) return false;
        }
        return true;
    }

    private static Map<String, Set<String>> parseFilters(String filters) {
        Map<String, Set<String>> out = new HashMap<>();
        Matcher m = FACET_FILTER.matcher(filters);
        while (m.find()) out.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2).replace("\\\"", "\""));
        return out;
    }

    private static boolean matchesFilters(JsonObject record, Map<String, Set<String>> filters) {
        for (Map.Entry<String, Set<String>> filter : filters.entrySet()) {
            JsonElement value = record.get(filter.getKey());
            if (value == null || !value.isJsonPrimitive() || !filter.getValue().contains(value.getAsString())) return false;
        }
        return true;
    }
}
