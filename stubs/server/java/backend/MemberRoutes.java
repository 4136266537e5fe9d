package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (stands in for the app's REST server): what a signed-in member reads and sends.
 * Written from {@code ContentApi}, {@code DailyApi}, {@code StreaksApi}, {@code TestimonialsApi}, {@code ProfilesApi},
 * {@code UsersApi.getUserSettings}, {@code ShareApi}, {@code InboxApi}, {@code PushNotificationsApi},
 * {@code TrackerApi}, {@code ContactsApi}, {@code UserKeysApi}, {@code SubscriptionsApi}, {@code S3Api},
 * {@code ChatApi} and {@code RestService}'s campaigns / subscription URL calls.
 *
 * <p>Data: {@code content.json} (content items), {@code dailies.json} (full-screen dailies, one a day in turn),
 * {@code daily_authors.json}, {@code settings.json} (settings rows), {@code inbox.json} (inbox tabs and seed badge
 * counts), {@code campaigns.json} (notification categories), {@code products.json} (SKUs).
 */
final class MemberRoutes {

    private final BackendStandIn server;
    private final Store store;
    private final Map<String, JsonObject> testimonials = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> shareLinks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The key pair whose public half encrypts the contacts uploads. */
    private final KeyPair contactsKey;
    /** user id -> campaign id -> on/off */
    private final Map<String, Map<String, Boolean>> campaignChoices = new ConcurrentHashMap<>();

    MemberRoutes(BackendStandIn server, Store store) {
        this.server = server;
        this.store = store;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            contactsKey = generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server.on("GET", "/content/{content_id}", this::content);
        server.on("GET", "/daily-items/{daily_id}", c -> daily(c, byId(store.list("dailies.json"), c.var("daily_id"), "daily")));
        server.on("GET", "/users/{user_id}/daily-items", this::todaysDaily);
        server.on("GET", "/daily-authors/{id}", c -> Json.data(byId(store.list("daily_authors.json"), c.var("id"), "author")));
        server.on("GET", "/users/{user_id}/streaks-v2", this::streak);
        server.on("GET", "/users/{user_id}/daily-streaks", c -> {
            JsonObject user = AccountRoutes.requireSelf(c, c.var("user_id"));
            return Json.data(Json.arr(Json.obj("dailies_id", null, "user_id", c.var("user_id"), "user_name", user.get("name"),
                    "profile_image_url", user.get("profile_image"), "streak_length", streakLength(c.var("user_id")),
                    "days", lastWeek(c.var("user_id")))), null);
        });
        server.on("GET", "/daily-streaks/leaderboards", this::leaderboards);
        server.on("POST", "/users/{user_id}/testimonials", this::createTestimonial);
        server.on("GET", "/testimonials/{testimonial_id}", c -> Json.data(testimonial(c.var("testimonial_id"))));
        server.on("PUT", "/testimonials/{testimonial_id}", this::updateTestimonial);
        server.on("GET", "/users/{user_id}/profile", this::profile);
        server.on("GET", "/users/{id}/settings", c -> Json.data(withBase(store.list("settings.json")).getAsJsonArray(), null));
        server.on("GET", "/help", c -> Reply.html("<html><body><h1>Help</h1><p>Questions about the app: see Settings.</p></body></html>"));
        server.on("GET", "/media/{name}", c -> {
            java.nio.file.Path file = store.dataDir.resolve("media").resolve(c.var("name"));
            if (!java.nio.file.Files.isRegularFile(file)) throw new Fail(404, "No such media file");
            return new Reply(200, c.var("name").endsWith(".mp3") ? "audio/mpeg" : c.var("name").endsWith(".wav") ? "audio/wav" : "application/octet-stream", java.nio.file.Files.readAllBytes(file));
        });
        server.on("POST", "/share/link", this::shareLink);
        server.on("GET", "/s/{code}", this::openShareLink);
        server.on("POST", "/users/{id}/share", c -> {
            AccountRoutes.requireSelf(c, c.var("id"));
            store.post(c.path, c.json());
            return Json.data(new JsonArray(), null);
        });
        server.on("GET", "/users/{user_id}/inbox", c -> {
            AccountRoutes.requireSelf(c, c.var("user_id"));
            return Json.data(Json.object(store.file("inbox.json").getAsJsonObject(), "configuration"));
        });
        server.on("GET", "/users/{user_id}/badge-counts", c -> {
            AccountRoutes.requireSelf(c, c.var("user_id"));
            return Json.data(Json.object(store.file("inbox.json").getAsJsonObject(), "badge_counts"));
        });
        server.on("PUT", "/push-token", c -> {
            JsonElement user = AccountRoutes.requireUser(c);
            String token = c.header("device-token");
            if (token == null || token.isEmpty()) throw new Fail(400, "device-token header is required");
            store.pushTokens.put(Json.str(user.getAsJsonObject(), "id"), token);
            return Reply.empty(204);
        });
        server.on("POST", "/track", c -> {
            JsonArray events = Json.array(c.json(), "events");
            events.forEach(e -> {
                JsonObject event = e.getAsJsonObject().deepCopy();
                if (c.user != null) event.addProperty("user_id", Json.str(c.user, "id"));
                store.events.add(event);
            });
            return Json.obj("received", events.size());
        });
        server.on("POST", "/contacts/verification", this::verifyContacts);
        server.on("GET", "/contacts/metadata", c -> {
            AccountRoutes.requireUser(c);
            String name = "contacts-" + Json.str(c.user, "id") + ".enc";
            String pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(contactsKey.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----";
            return Json.data(Json.obj("rsa_public_key", pem, "signed_upload_url", server.baseUrl() + "/s3/" + name,
                    "upload_url", server.baseUrl() + "/files/" + name, "upload_all_contacts", true));
        });
        server.on("PUT", "/contacts/upload", this::receiveContacts);
        server.on("POST", "/user_keys", c -> {
            JsonElement user = AccountRoutes.requireUser(c);
            JsonObject keys = Json.object(user.getAsJsonObject(), "user_keys");
            if (keys == null) user.getAsJsonObject().add("user_keys", keys = new JsonObject());
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) keys.add(e.getKey(), e.getValue());
            return Reply.empty(204);
        });
        server.on("GET", "/products", c -> Json.data(store.list("products.json"), null));
        server.on("POST", "/purchase-verification", c -> {
            // receipts come only from the store's billing, which nothing here can reach: none is verified
            store.post(c.path, c.json());
            throw new Fail(402, "The purchase could not be verified");
        });
        server.on("POST", "/sign-s3", this::signUpload);
        // S3 refuses a PUT to a presigned URL whose query signature or expiry does not match. This
        // stub hands out plain URLs with neither and stores any body put here, replacing an
        // earlier file of the same name.
        server.on("PUT", "/s3/{name}", c -> {
            files.put(c.var("name"), c.rawBody);
            return Reply.empty(200);
        });
        server.on("GET", "/files/{name}", c -> {
            byte[] bytes = files.get(c.var("name"));
            if (bytes == null) throw new Fail(404, "No such file");
            return new Reply(200, "application/octet-stream", bytes);
        });
        server.on("PUT", "/chat/group_channel", c -> {
            AccountRoutes.requireUser(c);
            JsonObject request = c.json();
            String channel = "sendbird_group_channel_" + store.newNumber();
            store.post(c.path, Json.obj("channel", channel, "user_ids", request.get("user_ids"), "channel_name", request.get("channel_name"),
                    "creator", Json.str(c.user, "id")));
            // The channel is made in the chat service stand-in too (the real backend calls Sendbird's Platform API).
            java.util.List<String> members = new java.util.ArrayList<>(java.util.List.of(Json.str(c.user, "id")));
            request.getAsJsonArray("user_ids").forEach(id -> members.add(id.getAsString()));
            com.sendbird.standin.ChatService.createGroupChannel(channel, members, Json.str(request, "channel_name"));
            return Json.data(Json.obj("sendbird_channel_url", channel));
        });
        server.on("GET", "/users/{user_id}/campaigns", this::campaigns);
        server.on("PUT", "/users/{user_id}/campaigns/{campaign_id}", c -> {
            AccountRoutes.requireSelf(c, c.var("user_id"));
            campaignChoices.computeIfAbsent(c.var("user_id"), k -> new ConcurrentHashMap<>())
                    .put(c.var("campaign_id"), Boolean.parseBoolean(c.field("status")));
            return Json.data(Json.obj("object", "Success", "message", "Saved", "url", null));
        });
        server.on("GET", "/subscription/url", c -> Json.data(Json.obj("object", "Success", "message", null, "url", server.baseUrl() + "/subscription")));
        server.on("GET", "/subscription", c -> Reply.html("<html><body><h1>Subscription</h1><p>No subscription is active.</p></body></html>"));
    }

    /** A copy of seed data with {base} (the stand-in's root URL) filled in. */
    private JsonElement withBase(JsonElement data) {
        return Json.fill(data, Map.of("base", server.baseUrl()));
    }

    /**
     * The contacts file the app uploaded (AES-GCM, its key wrapped with the server's RSA key, OAEP SHA-256) is
     * opened and the contacts kept for the user.
     */
    private Object receiveContacts(Call c) throws Exception {
        AccountRoutes.requireUser(c);
        JsonObject request = c.json();
        String url = Json.str(request, "contacts_file_url");
        byte[] file = url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
        if (file == null) throw new Fail(400, "The contacts file was not uploaded");
        byte[] key;
        byte[] plain;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, contactsKey.getPrivate(),
                    new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            key = rsa.doFinal(Base64.getMimeDecoder().decode(Json.str(request, "secret_key")));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(128, Base64.getMimeDecoder().decode(Json.str(request, "initialization_vector"))));
            plain = aes.doFinal(file);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            throw new Fail(400, "The contacts file cannot be opened: " + e.getMessage());
        }
        store.post(c.path, Json.obj("user_id", Json.str(c.user, "id"), "contacts", new String(plain, StandardCharsets.UTF_8)));
        return Reply.empty(204);
    }

    static JsonObject byId(JsonArray list, String id, String what) {
        JsonObject found = Json.find(list, "id", id);
        if (found == null) throw new Fail(404, "No such " + what + ": " + id);
        return found;
    }

    private Object content(Call c) {
        JsonObject item = withBase(byId(store.list("content.json"), c.var("content_id"), "content")).getAsJsonObject();
        boolean premium = Json.bool(item, "premium");
        item.remove("premium");
        item.addProperty("has_access", !premium || (c.user != null && Json.bool(c.user, "is_subscribed")));
        if (c.user != null) {
            String key = "/content/" + c.var("content_id") + "/views";
            store.post(key, Json.obj("user_id", Json.str(c.user, "id")));
            item.addProperty("has_viewed", (int) store.postedTo(key).stream()
                    .filter(v -> Json.str(c.user, "id").equals(Json.str(v.getAsJsonObject(), "user_id"))).count());
        }
        return Json.data(item);
    }

    private Object todaysDaily(Call c) {
        AccountRoutes.requireSelf(c, c.var("user_id"));
        JsonArray dailies = store.list("dailies.json");
        int index = (int) (Store.today().toEpochDay() % dailies.size());
        return daily(c, dailies.get(index).getAsJsonObject());
    }

    /** Opening a daily counts as that day's prayer for the streak. */
    private Object daily(Call c, JsonObject daily) {
        if (c.user != null) store.prayed(Json.str(c.user, "id"));
        // one object under data: the legacy model (Gson, Response<DailyFullScreen>) reads an object, the new one
        // (Moshi, @ObjectToList) takes an object as a one-item list
        return Json.obj("data", daily, "responded_at", Json.now());
    }

    private Object streak(Call c) {
        AccountRoutes.requireSelf(c, c.var("user_id"));
        Set<LocalDate> days = store.prayedDays.getOrDefault(c.var("user_id"), Set.of());
        LocalDate today = Store.today();
        int length = streakLength(c.var("user_id"));
        JsonArray week = new JsonArray();
        LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < 7; i++) {
            LocalDate d = sunday.plusDays(i);
            String status = days.contains(d) ? "hit" : d.isBefore(today) ? "miss" : "empty";
            week.add(Json.obj("day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), "status", status));
        }
        String type = c.query.getOrDefault("type", "daily");
        return Json.data(Json.obj("resource_id", c.query.get("id"), "resource_type", type, "streak_length", length,
                "streak_description", length == 1 ? "1 day streak" : length + " day streak",
                "streak_caption", length == 0 ? "Pray today to start a streak" : "Keep it going tomorrow",
                "secondary_button_template", null, "primary_button_template", null, "days", week));
    }

    private int streakLength(String userId) {
        Set<LocalDate> days = store.prayedDays.getOrDefault(userId, Set.of());
        LocalDate today = Store.today();
        int length = 0;
        for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) length++;
        return length;
    }

    /** The legacy streak's days: the last seven, oldest first, each read or not. */
    private JsonArray lastWeek(String userId) {
        Set<LocalDate> days = store.prayedDays.getOrDefault(userId, Set.of());
        JsonArray week = new JsonArray();
        for (LocalDate d = Store.today().minusDays(6); !d.isAfter(Store.today()); d = d.plusDays(1)) {
            week.add(Json.obj("created_at", d.atStartOfDay(ZoneOffset.UTC).toInstant().toString(),
                    "day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(Locale.US),
                    "completed", days.contains(d)));
        }
        return week;
    }

    /** Two boards: everyone, and the caller's community; each ranked by current streak. */
    private Object leaderboards(Call c) {
        AccountRoutes.requireUser(c);
        String community = Json.str(c.user, "organization_id");
        JsonArray boards = new JsonArray();
        boards.add(Json.obj("name", "Everyone", "users", board(null)));
        if (community != null) boards.add(Json.obj("name", "My community", "users", board(community)));
        return Json.data(boards, null);
    }

    private JsonArray board(String community) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            if (community == null || community.equals(Json.str(u, "organization_id"))) members.add(u);
        }
        members.sort((a, b) -> streakLength(Json.str(b, "id")) - streakLength(Json.str(a, "id")));
        JsonArray out = new JsonArray();
        for (int i = 0; i < members.size(); i++) {
            JsonObject u = members.get(i);
            int length = streakLength(Json.str(u, "id"));
            out.add(Json.obj("id", u.get("id"), "user_id", u.get("id"), "user_name", u.get("name"), "profile_image_url", u.get("profile_image"),
                    "streak_length", length, "streak_description", length == 1 ? "1 day" : length + " days", "badges", null, "rank", i + 1));
        }
        return out;
    }

    private Object createTestimonial(Call c) {
        AccountRoutes.requireSelf(c, c.var("user_id"));
        String body = Json.str(c.json(), "body");
        if (body == null || body.isBlank()) throw new Fail(400, "A testimonial needs a body");
        JsonObject testimonial = Json.obj("id", store.newId("t"), "body", body, "user_id", c.var("user_id"));
        testimonials.put(Json.str(testimonial, "id"), testimonial);
        store.post(c.path, testimonial);
        return Json.data(Json.obj("id", testimonial.get("id"), "body", body));
    }

    private JsonObject testimonial(String id) {
        JsonObject t = testimonials.get(id);
        if (t == null) throw new Fail(404, "No such testimonial: " + id);
        return Json.obj("id", id, "body", t.get("body"));
    }

    private Object updateTestimonial(Call c) {
        JsonObject t = testimonials.get(c.var("testimonial_id"));
        if (t == null) throw new Fail(404, "No such testimonial");
        AccountRoutes.requireSelf(c, Json.str(t, "user_id"));
        String body = Json.str(c.json(), "body");
        if (body == null || body.isBlank()) throw new Fail(400, "A testimonial needs a body");
        t.addProperty("body", body);
        store.post(c.path, c.json());
        return Reply.empty(204);
    }

    private Object profile(Call c) {
        String id = c.var("user_id");
        JsonObject user = store.users.get(id);
        if (user == null) throw new Fail(404, "No such user: " + id);
        Set<LocalDate> days = store.prayedDays.getOrDefault(id, Set.of());
        int current = streakLength(id);
        int longest = 0;
        for (LocalDate d : days) {
            if (days.contains(d.minusDays(1))) continue;
            int run = 0;
            for (LocalDate e = d; days.contains(e); e = e.plusDays(1)) run++;
            longest = Math.max(longest, run);
        }
        boolean self = c.user == user;
        return Json.data(Json.obj("user_id", id, "image_url", user.get("profile_image"), "name", user.get("name"), "bio", user.get("bio"),
                "stats", Json.arr(Json.obj("value", String.valueOf(days.size()), "label", "Days in prayer"),
                        Json.obj("value", String.valueOf(current), "label", "Current streak"),
                        Json.obj("value", String.valueOf(longest), "label", "Longest streak")),
                "invite_button", self ? Json.obj("deeplink", inviteLink(id)) : null,
                "tabs", Json.arr(Json.obj("text", "Activity", "request_url_path", "users/" + id + "/activity", "metrics_properties", null),
                        Json.obj("text", "Journal", "request_url_path", "users/" + id + "/journal", "metrics_properties", null))));
    }

    /** The invite button's link: the app's native share of its text and a Branch link that opens the member's profile. */
    private static String inviteLink(String id) {
        JsonObject branch = Json.obj("$canonical_identifier", "user/" + id, "$og_title", "Pray with me on Nordetro",
                "$deeplink_path", "page/profile?user_id=" + id, "~feature", "invite", "~channel", "app");
        return nativeShare("Pray with me on Nordetro", branch);
    }

    /** A share link as the dailies' (dailies.json): {@code action/share} with the text and the short link's Branch properties,
     *  which carry the full link the app opens ({@code deeplink}, read by DeepLinksModule) beside {@code $deeplink_path}. */
    static String nativeShare(String text, JsonObject branch) {
        branch.addProperty("deeplink", "pray://" + Json.str(branch, "$deeplink_path"));
        return "pray://action/share?type=native&text_message=" + URLEncoder.encode(text, StandardCharsets.UTF_8)
                + "&branch_properties=" + URLEncoder.encode(branch.toString(), StandardCharsets.UTF_8);
    }

    private Object shareLink(Call c) {
        JsonObject request = c.json();
        String code = store.newSecret().substring(0, 10);
        JsonObject link = Json.obj("object_id", request.get("object_id"), "object", request.get("object"),
                "user_id", c.user == null ? null : Json.str(c.user, "id"));
        shareLinks.put(code, link);
        return Json.data(Json.obj("branch_link", server.baseUrl() + "/s/" + code,
                "share_event_metrics_properties", Json.obj("object", request.get("object"), "object_id", request.get("object_id"), "link_code", code)));
    }

    private Object openShareLink(Call c) {
        JsonObject link = shareLinks.get(c.var("code"));
        if (link == null) throw new Fail(404, "No such link");
        String deeplink = "pray://page/" + Json.str(link, "object") + "?id=" + Json.str(link, "object_id");
        return Reply.html("<html><body><a href=\"" + deeplink + "\">Open " + Json.str(link, "object") + "</a></body></html>");
    }

    /** A contact is a member when one of its values is a member's phone number or email address. */
    private Object verifyContacts(Call c) {
        AccountRoutes.requireUser(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(c.json(), "contacts")) {
            JsonObject contact = e.getAsJsonObject();
            String value = Json.str(contact, "value");
            JsonObject member = null;
            if (value != null) {
                member = value.contains("@") ? store.userByField("email", value) : null;
                if (member == null) {
                    String digits = value.replaceAll("\\D", "");
                    for (JsonObject u : store.users.values()) {
                        String phone = Json.str(u, "phone");
                        String full = (Json.str(u, "country_code") == null ? "" : Json.str(u, "country_code")) + phone;
                        if (phone != null && !digits.isEmpty() && (digits.equals(phone.replaceAll("\\D", "")) || digits.equals(full.replaceAll("\\D", "")))) {
                            member = u;
                        }
                    }
                }
            }
            out.add(Json.obj("contact_id", contact.get("contact_id"), "pray_user_id", member == null ? null : Json.str(member, "id")));
        }
        return Json.data(Json.obj("contacts", out));
    }

    private Object signUpload(Call c) {
        JsonObject request = c.json();
        String name = store.newSecret().substring(0, 12) + "-" + String.valueOf(Json.str(request, "filename")).replaceAll("[^A-Za-z0-9._-]", "_");
        return Json.data(Json.obj("signedRequest", server.baseUrl() + "/s3/" + name, "url", server.baseUrl() + "/files/" + name));
    }

    private Object campaigns(Call c) {
        AccountRoutes.requireSelf(c, c.var("user_id"));
        JsonObject answer = store.file("campaigns.json").getAsJsonObject().deepCopy();
        Map<String, Boolean> choices = campaignChoices.getOrDefault(c.var("user_id"), Map.of());
        for (JsonElement category : Json.array(Json.object(answer, "data"), "categories")) {
            for (JsonElement item : Json.array(category.getAsJsonObject(), "items")) {
                Boolean choice = choices.get(Json.str(item.getAsJsonObject(), "id"));
                if (choice != null) item.getAsJsonObject().addProperty("status", choice);
            }
        }
        return answer;
    }
}
