package backend;

import backend.BackendStandIn.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the backend stand-in (stands in for the app's REST server): sessions and accounts. Written from the app's
 * {@code AuthenticationApi}, {@code RegistrationApi}, {@code UsersApi}, {@code RestService.verifyNumber/verifyEmail}
 * and {@code SessionManager}: anonymous sessions, log-in by phone or email code, registration, user updates, topic
 * (community) switching and log-out. Data: {@code app_config.json} (the configuration every auth answer carries),
 * {@code users.json} (accounts that exist from the start).
 */
final class AccountRoutes {

    private final Store store;

    AccountRoutes(BackendStandIn server, Store store) {
        this.store = store;
        server.on("POST", "/authenticate", this::authenticate);
        server.on("POST", "/authenticate/firebase", this::firebase);
        server.on("POST", "/logout", this::logOut);
        server.on("POST", "/login", this::logIn);
        server.on("POST", "/register", this::register);
        server.on("POST", "/verify", this::sendPhoneCode);
        server.on("POST", "/email-status", this::emailStatus);
        server.on("GET", "/emails/{email}/unique", c -> {
            // the user's own address counts as free for them
            JsonObject owner = store.userByField("email", c.var("email"));
            boolean unique = owner == null || owner == c.user;
            return Json.data(Json.obj("is_unique", unique, "message", unique ? "Email is available" : "Email is already in use"));
        });
        server.on("GET", "/users/{id}", c -> Json.data(userView(c, c.var("id"))));
        server.on("PUT", "/users/{id}", this::updateUser);
        server.on("POST", "/users/{id}/marketing-opt-in", c -> optIn(c, "marketing"));
        server.on("POST", "/users/{id}/leads/partner-opt-in/{partner_id}", c -> optIn(c, "partner:" + c.var("partner_id")));
    }

    /** The answer of every call that opens a session: tokens, the app configuration and the metadata. */
    JsonObject authAnswer(JsonObject user, String refreshToken, boolean firstLaunch) {
        JsonArray tokens;
        if (refreshToken != null) {
            tokens = Json.arr(Json.obj("type", "session", "token", store.sessionToken(user)), Json.obj("type", "refresh", "token", refreshToken));
        } else {
            tokens = store.issueTokens(user);
        }
        JsonObject config = store.file("app_config.json").getAsJsonObject().deepCopy();
        JsonObject onboarding = Json.object(config, "onboarding");
        if (!firstLaunch && onboarding != null) onboarding.remove("first_launch_steps");
        // a signed-in user does not go through the remaining onboarding again
        JsonObject metadata = Json.obj("proceed_to_onboarding", !Json.bool(user, "is_registered"));
        return Json.data(Json.obj("tokens", tokens, "configuration", config, "metadata", metadata));
    }

    private Object authenticate(Call c) {
        String refresh = c.header("Refresh-Token");
        String userId = refresh == null ? null : store.refreshTokens.get(refresh);
        JsonObject user = userId == null ? null : store.users.get(userId);
        if (user == null) {
            // no (known) refresh token: a new anonymous session
            user = store.newUser(new JsonObject());
            refresh = null;
        }
        boolean firstLaunch = false;
        if (c.isJson()) {
            JsonObject request = c.json();
            firstLaunch = Json.bool(request, "include_first_launch_steps");
            JsonObject branch = Json.object(request, "branch_data");
            if (branch != null) store.post("/authenticate/branch_data", branch);
        } else if (c.isForm() && c.form().get("id") != null) {
            switchTopic(user, c.form().get("id"));
        }
        return authAnswer(user, refresh, firstLaunch);
    }

    /** Topic switching: the user's current community becomes the given one. */
    private void switchTopic(JsonObject user, String communityId) {
        JsonObject community = Json.find(store.list("communities.json"), "id", communityId);
        if (community == null) throw new Fail(404, "No such community: " + communityId);
        user.addProperty("organization_id", communityId);
        user.addProperty("community_id", communityId);
        user.addProperty("organization_name", Json.str(community, "name"));
        user.addProperty("organization_type", Json.str(community, "type"));
        if (!Json.array(community, "member_ids").contains(Json.el(Json.str(user, "id")))) {
            Json.array(community, "member_ids").add(Json.str(user, "id"));
        }
    }

    private Object firebase(Call c) {
        String idToken = c.field("id_token");
        if (idToken == null || idToken.isEmpty()) throw new Fail(400, "id_token is required");
        JsonObject user = store.userByField("firebase_id", idToken);
        if (user == null) {
            user = c.user != null && !Json.bool(c.user, "is_registered") ? c.user : store.newUser(new JsonObject());
            user.addProperty("firebase_id", idToken);
            user.addProperty("is_registered", true);
        }
        return authAnswer(user, null, false);
    }

    private Object logOut(Call c) {
        String refresh = c.header("Refresh-Token");
        if (refresh != null) store.refreshTokens.remove(refresh);
        return Json.data(new JsonArray(), null);
    }

    private Object logIn(Call c) {
        Map<String, String> form = c.form();
        String code = form.get("code");
        if (form.get("email") != null) {
            String email = form.get("email");
            JsonObject user = store.userByField("email", email);
            if (user == null) throw new Fail(404, "There is no account for " + email);
            if (!store.takeCode(email, code)) throw new Fail(400, "The code is not correct");
            return authAnswer(user, null, false);
        }
        String key = form.get("country_code") + form.get("phone");
        if (code == null || !code.equals(store.codes.get(key))) throw new Fail(400, "The code is not correct");
        JsonObject user = store.userByPhone(form.get("country_code"), form.get("phone"));
        // a verified number with no account yet: answered without tokens, which sends the app on to the name step;
        // the code stays valid for the registration that follows
        if (user == null || !Json.bool(user, "is_registered")) return Json.data(Json.obj("tokens", new JsonArray()));
        store.codes.remove(key);
        user.addProperty("has_verified_phone", true);
        return authAnswer(user, null, false);
    }

    private Object register(Call c) {
        Map<String, String> form = c.form();
        String countryCode = form.get("country_code");
        String phone = form.get("phone");
        // the email step registers with the address alone; a phone registration needs the code sent to the number
        boolean byEmail = phone == null && form.get("email") != null;
        if (!byEmail && !store.takeCode(countryCode + phone, form.get("code"))) throw new Fail(400, "The code is not correct");
        JsonObject existing = byEmail ? store.userByField("email", form.get("email")) : store.userByPhone(countryCode, phone);
        if (existing != null && Json.bool(existing, "is_registered")) throw new Fail(409, "This account is already registered");
        JsonObject user = c.user != null && !Json.bool(c.user, "is_registered") ? c.user : store.newUser(new JsonObject());
        String first = form.get("first_name");
        String last = form.get("last_name");
        String name = form.get("name");
        if (name == null) name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        else if (first == null) {
            int space = name.indexOf(' ');
            first = space < 0 ? name : name.substring(0, space);
            last = space < 0 ? null : name.substring(space + 1);
        }
        user.addProperty("name", name);
        user.addProperty("first_name", first);
        user.addProperty("last_name", last);
        user.addProperty("country_code", countryCode);
        user.addProperty("phone", phone);
        user.addProperty("email", form.get("email"));
        user.addProperty("is_registered", true);
        user.addProperty("is_verified", true);
        user.addProperty("has_verified_phone", !byEmail);
        user.addProperty("name_updated_at", Json.now());
        String organizationId = c.query.get("organization_id");
        if (organizationId != null) switchTopic(user, organizationId);
        return authAnswer(user, null, false);
    }

    private Object sendPhoneCode(Call c) {
        String countryCode = c.field("country_code");
        String phone = c.field("phone");
        if (phone == null || phone.replaceAll("\\D", "").length() < 4) throw new Fail(400, "Please enter a valid phone number");
        store.newCode(countryCode + phone);
        return Json.data(new JsonArray(), null);
    }

    private Object emailStatus(Call c) {
        String email = c.field("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Please enter a valid email");
        JsonObject owner = store.userByField("email", email);
        String deeplink = null;
        if (owner != null && Json.bool(owner, "is_registered")) {
            // an account has this address: send it a sign-in link, and show the "check your email" page
            String code = store.newCode(email);
            String enc = URLEncoder.encode(email, StandardCharsets.UTF_8);
            store.post("/emails/sent", Json.obj("to", email, "link", "pray://page/login?email=" + enc + "&code=" + code));
            deeplink = "pray://page/template-driven-page?request_url_path=" + URLEncoder.encode("email-sent?email=" + enc, StandardCharsets.UTF_8);
        }
        return Json.obj("responded_at", Json.now(), "object", "email_status", "data",
                Json.obj("is_email_available", owner == null,
                        "is_email_associated_to_user_with_active_subscription", owner != null && Json.bool(owner, "is_subscribed"),
                        "deeplink", deeplink));
    }

    /** A user as others see them (the caller sees everything of their own record). */
    JsonObject userView(Call c, String id) {
        JsonObject user = store.users.get(id);
        if (user == null) throw new Fail(404, "No such user: " + id);
        if (c.user == user) return user;
        return Json.obj("id", id, "_id", user.get("_id"), "name", user.get("name"), "first_name", user.get("first_name"),
                "last_name", user.get("last_name"), "bio", user.get("bio"), "profile_image", user.get("profile_image"),
                "answered_count", user.get("answered_count"), "role", user.get("role"));
    }

    private Object updateUser(Call c) {
        JsonObject user = requireSelf(c, c.var("id"));
        Map<String, String> form = c.form();
        String code = form.get("code");
        if (form.get("phone") != null && !form.get("phone").equals(Json.str(user, "phone"))) {
            // a new phone number needs the code sent to it
            if (!store.takeCode(form.get("country_code") + form.get("phone"), code)) throw new Fail(400, "The code is not correct");
            user.addProperty("has_verified_phone", true);
        }
        for (String field : new String[]{"first_name", "last_name", "name", "country_code", "phone", "email", "bio", "profile_image"}) {
            String value = form.get(field);
            if (value != null) user.addProperty(field, value);
        }
        if (form.get("name") == null && (form.get("first_name") != null || form.get("last_name") != null)) {
            user.addProperty("name", ((Json.str(user, "first_name") == null ? "" : Json.str(user, "first_name")) + " "
                    + (Json.str(user, "last_name") == null ? "" : Json.str(user, "last_name"))).trim());
        }
        if (form.get("name") != null || form.get("first_name") != null) user.addProperty("name_updated_at", Json.now());
        return Json.data(user);
    }

    private Object optIn(Call c, String list) {
        JsonObject user = requireSelf(c, c.var("id"));
        store.post("/users/" + Json.str(user, "id") + "/leads", Json.obj("list", list, "country_code", c.field("country_code"), "phone", c.field("phone")));
        return Json.data(new JsonArray(), null);
    }

    /** The caller's own record; others may not change it. */
    static JsonObject requireSelf(Call c, String id) {
        if (c.user == null) throw new Fail(401, "Not signed in");
        if (id != null && !id.equals(Json.str(c.user, "id"))) throw new Fail(403, "Not allowed for another user");
        return c.user;
    }

    static JsonElement requireUser(Call c) {
        if (c.user == null) throw new Fail(401, "Not signed in");
        return c.user;
    }
}
