package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (stands in for the app's REST server): a member's giving. Written from
 * {@code RestService}'s payment history and saved-card calls and {@code DonationsApi} (donations, recurring
 * donations, cancelling one).
 *
 * <p>Data: {@code giving.json} (cards, payments, recurring donations and donations every member starts with). Each
 * member gets a copy, so changing the default card, deleting a card or cancelling a recurring donation stays theirs.
 */
final class GivingRoutes {

    private static final int DONATIONS_PAGE = 25;

    private final Store store;
    /** user id -> that member's copy of giving.json */
    private final Map<String, JsonObject> giving = new ConcurrentHashMap<>();

    GivingRoutes(BackendStandIn server, Store store) {
        this.store = store;
        server.on("GET", "/users/{user_id}/payments", this::payments);
        server.on("GET", "/users/{user_id}/cards", c -> cardList(of(c)));
        server.on("PUT", "/users/{user_id}/cards/{card_id}/default", c -> {
            JsonArray cards = of(c).getAsJsonArray("cards");
            MemberRoutes.byId(cards, c.var("card_id"), "card");
            cards.forEach(card -> card.getAsJsonObject().addProperty("default", c.var("card_id").equals(Json.str(card.getAsJsonObject(), "id"))));
            return success("The default card was changed");
        });
        server.on("DELETE", "/users/{user_id}/cards/{card_id}", this::deleteCard);
        server.on("GET", "/users/{user_id}/donations", this::donations);
        server.on("GET", "/users/{user_id}/recurring-donations", c ->
                page(of(c).getAsJsonArray("recurring_donations"), c.query.get("oldest"), c.query.get("limit")));
        server.on("GET", "/users/{user_id}/recurring-donations/{fund_id}", c ->
                Json.data(MemberRoutes.byId(of(c).getAsJsonArray("recurring_donations"), c.var("fund_id"), "recurring donation")));
        server.on("DELETE", "/users/{user_id}/recurring-donations/{fund_id}", c -> {
            JsonObject subscription = MemberRoutes.byId(of(c).getAsJsonArray("recurring_donations"), c.var("fund_id"), "recurring donation");
            subscription.addProperty("is_active", false);
            return Json.data(subscription);
        });
    }

    /** The signed-in member's giving; another member's may not be read. */
    private JsonObject of(Call c) {
        String userId = c.var("user_id");
        AccountRoutes.requireSelf(c, userId);
        return giving.computeIfAbsent(userId, id -> store.file("giving.json").getAsJsonObject().deepCopy());
    }

    private static JsonObject cardList(JsonObject giving) {
        JsonArray cards = giving.getAsJsonArray("cards");
        return Json.obj("data", cards, "data_count", cards.size(), "object", "list", "responded_at", Json.now());
    }

    private static JsonObject success(String message) {
        return Json.data(Json.obj("object", "Success", "message", message, "url", null));
    }

    /** The default card is refused while it pays for a recurring donation, as the real server does. */
    private Object deleteCard(Call c) {
        JsonObject giving = of(c);
        JsonArray cards = giving.getAsJsonArray("cards");
        JsonObject card = MemberRoutes.byId(cards, c.var("card_id"), "card");
        boolean paysRecurring = false;
        for (JsonElement s : giving.getAsJsonArray("recurring_donations")) {
            JsonObject subscription = s.getAsJsonObject();
            if (Json.bool(subscription, "is_active") && Json.str(card, "last4").equals(Json.str(subscription, "payment_method_number"))) paysRecurring = true;
        }
        if (Json.bool(card, "default") && paysRecurring) {
            return new Reply(400, "application/json", Json.obj("data", Json.arr(Json.obj("code", "delete_default_error",
                    "message", "This card pays for a recurring gift. Choose another default card before deleting it."))).toString()
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        cards.remove(card);
        return success("The card was deleted");
    }

    /** Newest first; {@code oldest} is the created_at of the last payment the app has, {@code limit} the page size. */
    private Object payments(Call c) {
        JsonArray all = of(c).getAsJsonArray("payments");
        String oldest = c.query.get("oldest");
        int limit = c.query.get("limit") == null ? DONATIONS_PAGE : Integer.parseInt(c.query.get("limit"));
        JsonArray page = new JsonArray();
        for (JsonElement p : all) {
            String createdAt = Json.str(p.getAsJsonObject(), "created_at");
            if ((oldest == null || oldest.isEmpty() || createdAt.compareTo(oldest) < 0) && page.size() < limit) page.add(p);
        }
        return Json.obj("data", page, "data_count", page.size(), "object", "list", "count", page.size(),
                "responded_at", Json.now());
    }

    private Object donations(Call c) {
        String fundId = c.query.get("fund_id");
        JsonArray matching = new JsonArray();
        for (JsonElement d : of(c).getAsJsonArray("donations")) {
            if (fundId == null || fundId.equals(Json.str(d.getAsJsonObject(), "fund_id"))) matching.add(d);
        }
        return page(matching, c.query.get("oldest"), c.query.get("limit"));
    }

    /** A page after the item whose id is {@code after}, with the id of its last item to ask for the next. */
    private static JsonObject page(JsonArray items, String after, String limitText) {
        int limit = limitText == null ? DONATIONS_PAGE : Integer.parseInt(limitText);
        int start = 0;
        if (after != null) {
            JsonObject last = Json.find(items, "id", after);
            if (last == null) throw new Fail(400, "No such item: " + after);
            start = items.asList().indexOf(last) + 1;
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < items.size() && page.size() < limit; i++) page.add(items.get(i));
        String lastId = page.isEmpty() ? after : Json.str(page.get(page.size() - 1).getAsJsonObject(), "id");
        return Json.data(page, lastId);
    }
}
