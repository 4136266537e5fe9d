package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in (stands in for the app's REST server): the server-driven pages and their actions.
 * Written from {@code TemplatesApi.getTemplates} (paging: {@code oldest} = id of the last item the app holds,
 * {@code limit}; the answer's {@code last_item_identifier} is the next page's key, absent on the last page) and
 * {@code DynamicApi} (pages and onboarding steps by URL; {@code postToUrl/putToUrl/deleteFromUrl}).
 *
 * <p>Data: {@code pages/*.json}, one page each: {@code path} (may hold {@code {name}} parts, filled into the page),
 * {@code page} (page-level objects: header, page_configuration, ...), {@code items} (template items, each with an
 * {@code id}), optional {@code tabs} ({@code tab} query value -> items), optional {@code steps} (onboarding steps the
 * path answers instead), optional {@code posted} ({@code path} + {@code item}: what the page's user ({@code {user_id}},
 * else the caller) posted to that path, newest first, shown as items filled from each posted body). Query values and
 * path parts fill the page's {@code {name}}s; a path part "me" is the caller. {@code actions.json}: what an action path answers
 * ({@code deeplink}/{@code deeplinks}).
 */
final class PageRoutes {

    private record Page(Pattern pattern, List<String> names, JsonObject json) {
    }

    private final Store store;
    private final List<Page> pages = new ArrayList<>();

    PageRoutes(BackendStandIn server, Store store) {
        this.store = store;
        for (JsonElement e : store.folder("pages")) {
            JsonObject page = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(Json.str(page, "path"));
            StringBuilder regex = new StringBuilder();
            int last = 0;
            String path = Json.str(page, "path");
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pages.add(new Page(Pattern.compile(regex.toString()), names, page));
        }
        // web pages of webBaseUrl that the app opens in its web views
        server.on("GET", "/org/{id}/give", c -> {
            JsonObject community = Json.find(store.list("communities.json"), "id", c.var("id"));
            if (community == null) throw new Fail(404, "No such organization");
            return Reply.html("<html><body><h1>Give to " + Json.str(community, "name") + "</h1><p>Giving is not taken here.</p></body></html>");
        });
        server.on("GET", "/signup", c -> Reply.html("<html><body><h1>Create a community</h1><p>Sign-up of communities is not taken here.</p></body></html>"));
        server.on("GET", "{any_path}", this::page);
        server.on("*", "{any_path}", this::action);
    }

    private Object page(Call c) {
        for (Page page : pages) {
            Matcher m = page.pattern().matcher(c.path);
            if (!m.matches()) continue;
            Map<String, String> values = new HashMap<>(c.query);
            for (int i = 0; i < page.names().size(); i++) {
                String value = m.group(i + 1);
                // "me" stands for the caller
                values.put(page.names().get(i), value.equals("me") && c.user != null ? Json.str(c.user, "id") : value);
            }
            JsonObject json = Json.fill(page.json(), values).getAsJsonObject();
            if (json.has("steps")) return Json.data(json.getAsJsonArray("steps"), null);
            String owner = values.containsKey("user_id") ? values.get("user_id") : c.user == null ? null : Json.str(c.user, "id");
            return templates(c, json, owner);
        }
        throw new Fail(404, "No page at " + c.path);
    }

    /** One page of template items: page-level objects come with the first page only. */
    private JsonObject templates(Call c, JsonObject page, String owner) {
        JsonArray items = new JsonArray();
        JsonObject posted = Json.object(page, "posted");
        if (posted != null && owner != null) {
            List<JsonElement> entries = store.postedTo(Json.str(posted, "path"));
            for (int i = entries.size() - 1; i >= 0; i--) {
                JsonObject entry = entries.get(i).getAsJsonObject();
                if (!owner.equals(Json.str(entry, "user_id"))) continue;
                Map<String, String> values = new HashMap<>();
                entry.entrySet().forEach(f -> values.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString()));
                items.add(Json.fill(posted.get("item"), values));
            }
        }
        String tab = c.query.get("tab");
        JsonObject tabs = Json.object(page, "tabs");
        items.addAll(tab != null && tabs != null && tabs.has(tab) ? tabs.getAsJsonArray(tab) : Json.array(page, "items"));

        String oldest = c.query.get("oldest");
        int start = 0;
        if (oldest != null) {
            start = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (oldest.equals(Json.str(items.get(i).getAsJsonObject(), "id"))) {
                    start = i + 1;
                    break;
                }
            }
        }
        int limit = c.query.get("limit") == null ? items.size() : Integer.parseInt(c.query.get("limit"));
        int end = Math.min(items.size(), start + Math.max(limit, 0));
        JsonArray data = new JsonArray();
        if (oldest == null) data.addAll(Json.array(page, "page"));
        for (int i = start; i < end; i++) data.add(items.get(i));
        String next = end < items.size() && end > start ? Json.str(items.get(end - 1).getAsJsonObject(), "id") : null;
        return Json.data(data, next);
    }

    /** A dynamic action: what is sent is kept (shown back by pages that list it), and the action path's answer returned. */
    private Object action(Call c) {
        JsonObject body = c.isForm() ? Json.GSON.toJsonTree(c.form()).getAsJsonObject() : c.json();
        body.addProperty("id", store.newId("p"));
        body.addProperty("http_method", c.method);
        body.addProperty("posted_at", Json.now());
        if (c.user != null) body.addProperty("user_id", Json.str(c.user, "id"));
        c.query.forEach(body::addProperty);
        if (c.method.equals("DELETE")) {
            // a delete takes back what this user posted there before
            store.postedTo(c.path).removeIf(e -> c.user != null && Json.str(c.user, "id").equals(Json.str(e.getAsJsonObject(), "user_id"))
                    && (Json.str(body, "item_id") == null || Json.str(body, "item_id").equals(Json.str(e.getAsJsonObject(), "id"))));
        } else {
            store.post(c.path, body);
        }
        for (JsonElement e : store.list("actions.json")) {
            JsonObject answer = e.getAsJsonObject();
            String method = Json.str(answer, "method");
            if (c.path.matches(Json.str(answer, "path")) && (method == null || method.equals(c.method))) {
                Map<String, String> values = new HashMap<>();
                body.entrySet().forEach(f -> values.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString()));
                JsonObject filled = Json.fill(answer, values).getAsJsonObject();
                return actionAnswer(filled.get("deeplink"), filled.get("deeplinks"));
            }
        }
        return actionAnswer(null, null);
    }

    /** Read as {@code ActionResponse} by {@code DynamicApi} and as {@code SimpleData} by the legacy {@code RestService.postToUrl}. */
    private static JsonObject actionAnswer(JsonElement deeplink, JsonElement deeplinks) {
        return Json.data(Json.obj("deeplink", deeplink, "deeplinks", deeplinks, "object", "Success", "message", "Done", "url", null));
    }
}
