package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in (stands in for Google's Places API, which the app's community search and address
 * screens call through {@code RestService.googlePlacesUrl} when {@code backend.url} is set): place autocomplete
 * ({@code GET /maps/api/place/autocomplete/json?input=}) and place details ({@code GET /maps/api/place/details/json?placeid=}).
 * The places are the addresses in {@code communities.json}, with their coordinates; a place matches when every word of
 * the input occurs in its address.
 */
final class PlacesRoutes {

    private final Store store;

    PlacesRoutes(BackendStandIn server, Store store) {
        this.store = store;
        server.on("GET", "/maps/api/place/autocomplete/json", this::autocomplete);
        server.on("GET", "/maps/api/place/details/json", this::details);
    }

    private List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("communities.json")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "latitude") != null && Json.str(c, "street_address") != null) out.add(c);
        }
        return out;
    }

    private static String address(JsonObject c) {
        StringBuilder b = new StringBuilder();
        for (String f : new String[]{"street_address", "city", "state", "zipcode", "country"}) {
            String v = Json.str(c, f);
            if (v != null && !v.isBlank()) b.append(b.length() > 0 ? ", " : "").append(v);
        }
        return b.toString();
    }

    private Object autocomplete(Call c) {
        String input = c.query.getOrDefault("input", "").toLowerCase(Locale.ROOT).trim();
        JsonArray predictions = new JsonArray();
        for (JsonObject place : places()) {
            String address = address(place);
            boolean all = !input.isEmpty();
            for (String word : input.split("\\s+")) all &= address.toLowerCase(Locale.ROOT).contains(word);
            if (!all) continue;
            String secondary = address.substring(Math.min(address.length(), Json.str(place, "street_address").length() + 2));
            predictions.add(Json.obj("description", address, "place_id", "place-" + Json.str(place, "id"), "types", Json.arr("street_address"),
                    "structured_formatting", Json.obj("main_text", Json.str(place, "street_address"), "secondary_text", secondary)));
        }
        return Json.obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private Object details(Call c) {
        String id = c.query.getOrDefault("placeid", "");
        for (JsonObject place : places()) {
            if (!id.equals("place-" + Json.str(place, "id"))) continue;
            JsonArray components = new JsonArray();
            String street = Json.str(place, "street_address");
            int space = street.indexOf(' ');
            if (space > 0 && street.substring(0, space).chars().allMatch(Character::isDigit)) {
                components.add(component(street.substring(0, space), "street_number"));
                street = street.substring(space + 1);
            }
            components.add(component(street, "route"));
            components.add(component(Json.str(place, "city"), "locality", "political"));
            components.add(component(Json.str(place, "state"), "administrative_area_level_1", "political"));
            components.add(component(Json.str(place, "zipcode"), "postal_code"));
            components.add(component(Json.str(place, "country"), "country", "political"));
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(Json.str(place, "latitude")));
            location.addProperty("lng", Double.parseDouble(Json.str(place, "longitude")));
            return Json.obj("status", "OK", "result", Json.obj("address_components", components, "geometry", Json.obj("location", location),
                    "formatted_address", address(place)));
        }
        return Json.obj("status", "NOT_FOUND", "result", null);
    }

    private static JsonObject component(String name, String... types) {
        JsonArray t = new JsonArray();
        for (String type : types) t.add(type);
        return Json.obj("long_name", name, "short_name", name, "types", t);
    }
}
