package backend;

import backend.BackendStandIn.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (stands in for the app's REST server): the legacy community calls of
 * {@code RestService} (Gson models in {@code com/calrirex/network/model/**}): the home feed, posts, comments,
 * reactions and flags (also on dailies), communities, their services and members, leaders' permissions, uploads.
 *
 * <p>Data: {@code communities.json} (communities with {@code member_ids}, {@code leader_ids}, {@code services}),
 * {@code posts.json} ({@code posts}, {@code comments}, {@code reactions}, {@code prayer_suggestions}). Posts are kept
 * with their author's id and filled with the author's current name and picture when read.
 */
final class CommunityRoutes {

    private static final int FEED_PAGE = 20;

    private final BackendStandIn server;
    private final Store store;
    private final JsonArray communities;
    private final JsonArray posts;
    private final JsonArray comments;
    private final JsonArray reactions;
    private final JsonArray journals;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** user id -> permissions, as the app sent them */
    private final Map<String, JsonElement> permissions = new ConcurrentHashMap<>();

    CommunityRoutes(BackendStandIn server, Store store) {
        this.server = server;
        this.store = store;
        communities = store.list("communities.json");
        JsonObject seed = store.file("posts.json").getAsJsonObject();
        posts = seed.getAsJsonArray("posts");
        comments = seed.getAsJsonArray("comments");
        reactions = seed.getAsJsonArray("reactions");
        journals = store.list("journals.json");

        server.on("GET", "/users/feeds/home_feed_legacy", this::homeFeed);

        // the prayer journal: private entries of one user, newest first
        server.on("GET", "/users/{user_id}/journals", this::journalList);
        server.on("POST", "/users/{user_id}/journals", c -> {
            AccountRoutes.requireSelf(c, c.var("user_id"));
            String body = c.field("body");
            if (body == null || body.isBlank()) throw new Fail(400, "A journal entry needs some text");
            synchronized (journals) {
                journals.add(Json.obj("id", store.newId("j"), "object", "journal", "type", "journal", "visibility", "private",
                        "author_id", c.var("user_id"), "body", body, "created_at", Json.now(),
                        "updated_at", Json.now(), "created_timestamp", Instant.now().getEpochSecond()));
            }
            return success("Journal saved");
        });
        server.on("PUT", "/users/{user_id}/journals/{journal_id}", c -> {
            AccountRoutes.requireSelf(c, c.var("user_id"));
            String body = c.field("body");
            if (body == null || body.isBlank()) throw new Fail(400, "A journal entry needs some text");
            JsonObject journal = own(c, journal(c.var("journal_id")));
            journal.addProperty("body", body);
            journal.addProperty("updated_at", Json.now());
            return success("Journal updated");
        });
        server.on("DELETE", "/journals/{journal_id}", c -> {
            JsonObject journal = own(c, journal(c.var("journal_id")));
            synchronized (journals) {
                journals.remove(journal);
            }
            return success("Journal deleted");
        });
        server.on("POST", "/posts", this::createPost);
        server.on("GET", "/posts/{post_id}", c -> list(Json.arr(postView(c, post(c.var("post_id"))))));
        server.on("PUT", "/posts/{post_id}", this::editPost);
        server.on("DELETE", "/posts/{post_id}", c -> {
            JsonObject post = own(c, post(c.var("post_id")));
            synchronized (posts) {
                posts.remove(post);
            }
            return success("Post deleted");
        });
        server.on("PUT", "/posts/{post_id}/flags", c -> flag(c, "post", c.var("post_id")));
        server.on("GET", "/posts/{post_id}/reactions", c -> reactionList("post:" + post(c.var("post_id")).get("id").getAsString()));
        server.on("POST", "/posts/{post_id}/reactions", this::reactToPost);
        server.on("GET", "/posts/{post_id}/recipients", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : Json.array(post(c.var("post_id")), "recipient_ids")) out.add(member(id.getAsString(), null));
            return list(out);
        });
        server.on("GET", "/posts/{post_id}/praise_reports_legacy", c -> {
            String id = c.var("post_id");
            return list(visiblePosts(c, p -> id.equals(Json.str(p, "parent_id")), num(c.query.get("newest")), true, num(c.query.get("limit"))));
        });
        server.on("GET", "/users/{user_id}/posts", c -> {
            String user = c.var("user_id");
            boolean answered = Boolean.parseBoolean(c.query.get("answered"));
            return list(visiblePosts(c, p -> user.equals(Json.str(p, "author_id")) && (!answered || Json.bool(p, "answered")),
                    num(c.query.get("oldest")), false, num(c.query.get("limit"))));
        });
        server.on("GET", "/topics/{organization_id}/posts", c -> {
            String org = c.var("organization_id");
            boolean answered = Boolean.parseBoolean(c.query.get("answered"));
            return list(visiblePosts(c, p -> org.equals(Json.str(p, "organization_id")) && (!answered || Json.bool(p, "answered")),
                    num(c.query.get("oldest")), false, num(c.query.get("limit"))));
        });
        server.on("GET", "/first-prayers", c -> list(store.file("posts.json").getAsJsonObject().getAsJsonArray("prayer_suggestions")));

        // comments, their reactions and flags: on posts and on dailies alike
        for (String kind : new String[]{"posts", "daily-items"}) {
            String owner = kind.equals("posts") ? "post" : "daily";
            String var = kind.equals("posts") ? "post_id" : "daily_item_id";
            server.on("GET", "/" + kind + "/{" + var + "}/comments", c -> commentList(c, owner + ":" + c.var(var)));
            server.on("POST", "/" + kind + "/{" + var + "}/comments", c -> addComment(c, owner + ":" + c.var(var)));
            server.on("PUT", "/" + kind + "/{" + var + "}/comments/{comment_id}", c -> editComment(c, owner + ":" + c.var(var)));
            server.on("DELETE", "/" + kind + "/{" + var + "}/comments/{comment_id}", c -> {
                JsonObject comment = own(c, comment(owner + ":" + c.var(var), c.var("comment_id")));
                synchronized (comments) {
                    comments.remove(comment);
                }
                return owner.equals("post") ? success("Comment deleted") : Json.data(new JsonArray(), null);
            });
            server.on(kind.equals("posts") ? "PUT" : "POST", "/" + kind + "/{" + var + "}/comments/{comment_id}/flags",
                    c -> flag(c, "comment", comment(owner + ":" + c.var(var), c.var("comment_id")).get("id").getAsString()));
            server.on("POST", "/" + kind + "/{" + var + "}/comments/{comment_id}/reactions", c -> {
                JsonObject comment = comment(owner + ":" + c.var(var), c.var("comment_id"));
                toggleReaction(c, "comment:" + Json.str(comment, "id"), c.field("type"), null);
                return owner.equals("post") ? success("Reacted") : list(Json.arr(commentView(c, comment)));
            });
        }
        server.on("GET", "/daily-items/{daily_item_id}/reactions", c -> reactionList("daily:" + c.var("daily_item_id")));
        server.on("POST", "/daily-items/{daily_item_id}/reactions", c -> {
            String type = c.field("type");
            toggleReaction(c, "daily:" + c.var("daily_item_id"), type == null ? "prayer" : type, null);
            store.prayed(Json.str(c.user, "id")); // a prayer on a daily is that day's prayer for the streak
            // as for posts: the app opens the streak screen on this answer (PrayerActionViewModel)
            return success("Reacted");
        });

        server.on("GET", "/organizations/{organization_id}", this::communityProfile);
        server.on("PUT", "/organizations/{organization_id}", this::updateCommunity);
        server.on("GET", "/organizations/{organization_id}/summary", c -> list(Json.arr(summary(community(c.var("organization_id"))))));
        server.on("POST", "/organizations/{organization_id}/services", c -> {
            JsonObject community = leaderOf(c, c.var("organization_id"));
            JsonObject service = Json.obj("id", store.newId("s"), "name", c.field("name"), "day", c.field("day"), "time", c.field("time"));
            Json.array(community, "services").add(service);
            return list(Json.arr(service));
        });
        server.on("PUT", "/organizations/{organization_id}/services/{service_id}", c -> {
            JsonObject community = leaderOf(c, c.var("organization_id"));
            JsonObject service = Json.find(Json.array(community, "services"), "id", c.var("service_id"));
            if (service == null) throw new Fail(404, "No such service");
            for (String f : new String[]{"name", "day", "time"}) if (c.field(f) != null) service.addProperty(f, c.field(f));
            return list(Json.arr(service));
        });
        server.on("DELETE", "/organizations/{organization_id}/services/{service_id}", c -> {
            JsonObject community = leaderOf(c, c.var("organization_id"));
            JsonObject service = Json.find(Json.array(community, "services"), "id", c.var("service_id"));
            if (service == null) throw new Fail(404, "No such service");
            Json.array(community, "services").remove(service);
            return success("Service deleted");
        });
        server.on("GET", "/organizations/{organization_id}/members", this::members);
        server.on("GET", "/topics/{organization_id}/members", c -> {
            JsonObject community = community(c.var("organization_id"));
            JsonArray out = new JsonArray();
            for (JsonObject m : matchingMembers(community, c.query.get("query"), num(c.query.get("limit")), 0)) {
                out.add(Json.obj("id", m.get("id"), "name", m.get("name"), "profile_image", m.get("profile_image"), "type", "user",
                        "users_Organizations", Json.obj("_id", Json.num(m, "_id"), "role", role(community, Json.str(m, "id")))));
            }
            return Json.obj("responded_at", Json.now(), "object", "list", "count", out.size(), "data_count", out.size(), "data", out);
        });
        server.on("POST", "/communities/{organization_id}/members/{member_id}", this::join);
        server.on("DELETE", "/communities/{organization_id}/members/{member_id}", c -> {
            JsonObject community = community(c.var("organization_id"));
            String member = c.var("member_id");
            if (!member.equals(Json.str(c.user, "id"))) leaderOf(c, c.var("organization_id"));
            Json.array(community, "member_ids").remove(Json.el(member));
            Json.array(community, "leader_ids").remove(Json.el(member));
            JsonObject user = store.users.get(member);
            if (user != null && Json.str(community, "id").equals(Json.str(user, "organization_id"))) {
                for (String f : new String[]{"organization_id", "community_id", "organization_name", "organization_type"}) user.remove(f);
            }
            return success("Member removed");
        });
        server.on("POST", "/communities/{organization_id}/leaders", c -> setLeaders(c, true));
        server.on("POST", "/communities/{organization_id}/members", c -> setLeaders(c, false));
        server.on("GET", "/users/{user_id}/organizations", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : communities) {
                JsonObject community = e.getAsJsonObject();
                if (Json.array(community, "member_ids").contains(Json.el(c.var("user_id")))) out.add(summary(community));
            }
            // one page: limit communities from offset
            long offset = num(c.query.get("offset")), limit = num(c.query.get("limit"));
            JsonArray page = new JsonArray();
            for (int i = (int) offset; i < out.size() && (limit <= 0 || page.size() < limit); i++) page.add(out.get(i));
            out = page;
            return Json.obj("responded_at", Json.now(), "data_count", out.size(), "object", "list", "count", out.size(), "data", out);
        });
        server.on("GET", "/users/{member_id}/communities/{organization_id}", c -> {
            JsonObject community = community(c.var("organization_id"));
            boolean member = Json.array(community, "member_ids").contains(Json.el(c.var("member_id")));
            JsonArray out = member ? Json.arr(summary(community)) : new JsonArray();
            return Json.obj("responded_at", Json.now(), "data_count", out.size(), "object", "list", "count", out.size(), "data", out);
        });
        server.on("GET", "/users/{user_id}/recipients", c -> {
            String query = c.query.getOrDefault("query", "").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : communities) {
                JsonObject community = e.getAsJsonObject();
                if (Json.array(community, "member_ids").contains(Json.el(c.var("user_id"))) && Json.str(community, "name").toLowerCase().contains(query)) {
                    out.add(Json.obj("id", community.get("id"), "name", community.get("name"), "main_image", community.get("main_image"),
                            "city", community.get("city"), "state", community.get("state"), "type", "organization"));
                }
            }
            return list(out);
        });
        server.on("POST", "/users/{user_id}/report", c -> {
            AccountRoutes.requireUser(c);
            store.post(c.path, Json.obj("by", Json.str(c.user, "id"), "reason", c.field("reason")));
            return success("Thank you, we will look into it");
        });
        server.on("GET", "/permissions/post-as-leader/{user_id}", c -> {
            // role=leader: the leaders this member may post as; role=poster: the members who may post as this leader
            JsonArray out = new JsonArray();
            JsonObject user = store.users.get(c.var("user_id"));
            if ("poster".equals(c.query.get("role"))) {
                for (JsonObject u : store.users.values()) {
                    if (Json.array(u, "post_as_leaders").contains(Json.obj("id", c.var("user_id")))) out.add(member(Json.str(u, "id"), null));
                }
            } else {
                for (JsonElement e : Json.array(user, "post_as_leaders")) out.add(member(Json.str(e.getAsJsonObject(), "id"), null));
            }
            return Json.obj("responded_at", Json.now(), "object", "list", "count", out.size(), "data_count", out.size(), "data", out);
        });
        server.on("PUT", "/permissions/post-as-leader/{user_id}", c -> {
            leaderOfCurrent(c);
            // {user_id} is the leader; the permission names the member who may (or may no longer) post as that leader
            JsonObject permission = Json.object(c.json(), "permission");
            JsonObject poster = store.users.get(Json.str(permission, "post_as_leader"));
            JsonArray leaders = Json.array(poster, "post_as_leaders");
            leaders.remove(Json.obj("id", c.var("user_id")));
            if (Json.bool(permission, "can_post_as_leader")) leaders.add(Json.obj("id", c.var("user_id")));
            poster.add("post_as_leaders", leaders);
            return success("Saved");
        });
        server.on("GET", "/permissions/{user_id}", c -> list(Json.arr(permissions.getOrDefault(c.var("user_id"),
                Json.obj("user_id", c.var("user_id"), "role", role(currentCommunity(c), c.var("user_id")))))));
        server.on("PUT", "/permissions/{user_id}", c -> {
            leaderOfCurrent(c);
            permissions.put(c.var("user_id"), c.json());
            return success("Saved");
        });
        server.on("PUT", "/roles/{user_id}", c -> {
            leaderOfCurrent(c);
            JsonObject user = store.users.get(c.var("user_id"));
            if (user == null) throw new Fail(404, "No such user");
            String title = Json.str(c.json(), "title");
            user.addProperty("title", title);
            return success("Saved");
        });
        server.on("POST", "/uploads", c -> {
            AccountRoutes.requireUser(c);
            String url = null;
            for (Part part : parts(c)) {
                if (part.fileName != null) {
                    String name = store.newSecret().substring(0, 12) + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(name, part.bytes);
                    url = server.baseUrl() + "/uploads/" + name;
                }
            }
            if (url == null) throw new Fail(400, "No file was sent");
            return Json.obj("responded_at", Json.now(), "object", "upload", "data", Json.obj("media_url", url));
        });
        server.on("GET", "/uploads/{name}", c -> {
            byte[] bytes = uploads.get(c.var("name"));
            if (bytes == null) throw new Fail(404, "No such upload");
            return new BackendStandIn.Reply(200, c.var("name").endsWith(".png") ? "image/png" : c.var("name").endsWith(".mp4") ? "video/mp4" : "image/jpeg", bytes);
        });
    }

    // ---- envelopes

    private static JsonObject list(JsonArray items) {
        JsonObject o = Json.obj("responded_at", Json.now(), "object", "list", "data_count", items.size(), "data", items);
        long oldest = 0;
        for (JsonElement e : items) {
            long ts = e.isJsonObject() && e.getAsJsonObject().has("created_timestamp") ? e.getAsJsonObject().get("created_timestamp").getAsLong() : 0;
            if (ts != 0 && (oldest == 0 || ts < oldest)) oldest = ts;
        }
        o.addProperty("oldest", oldest);
        o.addProperty("last_item", oldest);
        return o;
    }

    private static JsonObject success(String message) {
        return list(Json.arr(Json.obj("object", "Success", "message", message, "url", null)));
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- journal

    private JsonObject journal(String id) {
        synchronized (journals) {
            JsonObject journal = Json.find(journals, "id", id);
            if (journal == null) throw new Fail(404, "No such journal entry: " + id);
            return journal;
        }
    }

    /** One page of the user's entries, newest first, after the entry {@code oldest} when given. */
    private Object journalList(Call c) {
        AccountRoutes.requireSelf(c, c.var("user_id"));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (journals) {
            for (JsonElement e : journals) {
                if (c.var("user_id").equals(Json.str(e.getAsJsonObject(), "author_id"))) mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("created_timestamp").getAsLong(), a.get("created_timestamp").getAsLong()));
        String oldest = c.query.get("oldest");
        int from = 0;
        for (int i = 0; oldest != null && i < mine.size(); i++) {
            if (oldest.equals(Json.str(mine.get(i), "id"))) from = i + 1;
        }
        JsonArray page = new JsonArray();
        JsonObject author = store.users.get(c.var("user_id"));
        for (JsonObject j : mine.subList(from, Math.min(mine.size(), from + FEED_PAGE))) {
            JsonObject view = j.deepCopy();
            if (author != null) {
                view.add("author_name", author.get("name"));
                view.add("profile_image", author.get("profile_image"));
            }
            page.add(view);
        }
        return list(page);
    }

    // ---- posts

    private JsonObject post(String id) {
        synchronized (posts) {
            JsonObject post = Json.find(posts, "id", id);
            if (post == null) throw new Fail(404, "No such post: " + id);
            return post;
        }
    }

    private JsonObject own(Call c, JsonObject thing) {
        AccountRoutes.requireUser(c);
        if (!Json.str(c.user, "id").equals(Json.str(thing, "author_id"))) throw new Fail(403, "Only the author may change this");
        return thing;
    }

    /** A post as the caller sees it: the author's current name and picture, counts, and what the caller may do. */
    private JsonObject postView(Call c, JsonObject post) {
        JsonObject view = post.deepCopy();
        JsonObject author = store.users.get(Json.str(post, "author_id"));
        boolean anonymous = Json.bool(post, "is_anonymous");
        if (author != null && !anonymous) {
            view.add("author_name", author.get("name"));
            view.add("author_image", author.get("profile_image"));
            view.add("profile_image", author.get("profile_image"));
            view.add("author_role", author.get("role"));
            view.add("author_title", author.get("title"));
        } else if (anonymous) {
            view.addProperty("author_name", "Anonymous");
            view.remove("author_id");
        }
        if (Json.bool(post, "post_as_community")) {
            JsonObject community = Json.find(communities, "id", Json.str(post, "organization_id"));
            if (community != null) view.add("author_name", community.get("name"));
        }
        JsonObject community = Json.find(communities, "id", Json.str(post, "organization_id"));
        if (community != null) view.add("organization_name", community.get("name"));
        String key = "post:" + Json.str(post, "id");
        view.addProperty("reaction_count", reactionsOf(key).size());
        view.addProperty("comments_count", commentsOf(key).size());
        String me = c.user == null ? null : Json.str(c.user, "id");
        view.addProperty("has_reacted", me != null && reactionsOf(key).stream().anyMatch(r -> me.equals(Json.str(r, "user_id"))));
        boolean mine = me != null && me.equals(Json.str(post, "author_id"));
        view.addProperty("is_deletable", mine || (me != null && community != null && Json.array(community, "leader_ids").contains(Json.el(me))));
        view.addProperty("is_editable", mine);
        view.addProperty("share_deeplink", shareLink("Pray with me: " + java.util.Objects.toString(Json.str(post, "body"), ""),
                "post/" + Json.str(post, "id"), "A prayer on Nordetro", "page/post?post_id=" + Json.str(post, "id")));
        view.remove("recipient_ids");
        return view;
    }

    /** Posts the caller may see (public ones of their communities, their own, those sent to them), newest first. */
    private JsonArray visiblePosts(Call c, java.util.function.Predicate<JsonObject> filter, long cursor, boolean newer, long limit) {
        String me = c.user == null ? null : Json.str(c.user, "id");
        List<JsonObject> found = new ArrayList<>();
        synchronized (posts) {
            for (JsonElement e : posts) {
                JsonObject p = e.getAsJsonObject();
                if (!filter.test(p)) continue;
                boolean own = me != null && me.equals(Json.str(p, "author_id"));
                boolean sentToMe = me != null && Json.array(p, "recipient_ids").contains(Json.el(me));
                JsonObject community = Json.find(communities, "id", Json.str(p, "organization_id"));
                boolean inCommunity = me != null && community != null && Json.array(community, "member_ids").contains(Json.el(me));
                if (!own && !sentToMe && !("public".equals(Json.str(p, "visibility")) && inCommunity)) continue;
                long ts = p.get("created_timestamp").getAsLong();
                if (cursor != 0 && (newer ? ts <= cursor : ts >= cursor)) continue;
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> p.get("created_timestamp").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        long max = limit > 0 ? limit : FEED_PAGE;
        for (JsonObject p : found) {
            if (out.size() >= max) break;
            out.add(postView(c, p));
        }
        return out;
    }

    private Object homeFeed(Call c) {
        AccountRoutes.requireUser(c);
        String newest = c.query.get("newest");
        boolean newer = newest != null && !newest.isEmpty();
        // the app sends no community: the feed is the signed-in user's current community's
        String current = Json.str(c.user, "organization_id");
        JsonArray feed = visiblePosts(c, p -> Json.str(p, "parent_id") == null && java.util.Objects.equals(current, Json.str(p, "organization_id")),
                num(newer ? newest : c.query.get("oldest")), newer, FEED_PAGE);
        if (newer || num(c.query.get("oldest")) != 0) return list(feed);
        // the first page opens with today's daily, time 0: the feed's cache keeps new posts below it and takes its newest
        // cursor from the first post (FeedDaoLocalCacheImpl.latestUpdated)
        JsonArray dailies = store.list("dailies.json");
        JsonObject daily = dailies.get((int) (java.time.LocalDate.now(java.time.ZoneOffset.UTC).toEpochDay() % dailies.size())).getAsJsonObject();
        JsonArray out = Json.arr(Json.obj("id", daily.get("id"), "object", "daily-item",
                "title", Json.str(Json.object(daily, "title"), "text"), "body", Json.str(Json.object(daily, "body"), "text"),
                "created_timestamp", 0, "share_deeplink", daily.get("share_deeplink")));
        out.addAll(feed);
        return list(out);
    }

    private Object createPost(Call c) {
        AccountRoutes.requireUser(c);
        JsonObject request;
        String mediaUrl = null;
        if (c.isJson()) {
            request = c.json();
        } else {
            request = new JsonObject();
            JsonArray recipients = new JsonArray();
            for (Part part : parts(c)) {
                if (part.fileName != null) {
                    String name = store.newSecret().substring(0, 12) + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(name, part.bytes);
                    mediaUrl = server.baseUrl() + "/uploads/" + name;
                } else if (part.name.startsWith("topics") || part.name.startsWith("recipients")) {
                    recipients.add(part.text());
                } else {
                    request.addProperty(part.name, part.text());
                }
            }
            request.add("topics", recipients);
        }
        String body = Json.str(request, "body");
        if ((body == null || body.isBlank()) && mediaUrl == null && Json.str(request, "media_url") == null) throw new Fail(400, "A post needs some text");
        String me = Json.str(c.user, "id");
        String current = Json.str(c.user, "organization_id");
        List<String> orgs = new ArrayList<>();
        JsonArray recipientIds = new JsonArray();
        for (JsonElement t : Json.array(request, "topics")) {
            String id = t.getAsString();
            if (Json.find(communities, "id", id) != null) orgs.add(id);
            else recipientIds.add(id);
        }
        if (orgs.isEmpty()) orgs.add(current);
        boolean asCommunity = Json.bool(request, "post_as_organization");
        if (asCommunity) orgs.forEach(org -> leaderOf(c, org));
        long now = Instant.now().getEpochSecond();
        String media = mediaUrl != null ? mediaUrl : Json.str(request, "media_url");
        // one post in each chosen community's feed; the answer names the one in the poster's current community, if chosen
        JsonObject shown = null;
        for (String org : orgs) {
            JsonObject post = Json.obj("id", store.newId("p"), "object", "post", "body", body, "author_id", me, "organization_id", org,
                    "visibility", recipientIds.size() > 0 ? "private" : "public", "reaction_type", Json.str(request, "reaction_type"),
                    "parent_id", Json.str(request, "parent_id"), "is_anonymous", Json.bool(request, "is_anonymous"),
                    "is_shareable", !request.has("is_shareable") || Json.bool(request, "is_shareable"), "answered", Json.bool(request, "answered"),
                    "post_as_community", asCommunity, "created_at", Json.now(), "created_timestamp", now,
                    "recipient_count", recipientIds.size(), "recipient_ids", recipientIds.deepCopy(), "mentions", mentions(request));
            if (media != null) {
                post.add("media", Json.obj("media_type", Json.str(request, "media_type"), "media_url", media, "thumbnail_url", Json.str(request, "thumbnail_url")));
            }
            synchronized (posts) {
                posts.add(post);
            }
            if (shown == null || org.equals(current)) shown = post;
        }
        if (Json.bool(request, "answered")) c.user.addProperty("answered_count", Json.num(c.user, "answered_count") + 1);
        return Json.obj("responded_at", Json.now(), "data_count", 1, "object", "list",
                "data", Json.arr(Json.obj("object", "Success", "message", "Posted", "info", null, "resource", postView(c, shown))));
    }

    private static JsonArray mentions(JsonObject request) {
        JsonArray out = new JsonArray();
        for (JsonElement m : Json.array(request, "mentions")) out.add(m.isJsonObject() ? m : Json.obj("user_id", m.getAsString(), "start", 0, "length", 0));
        return out;
    }

    private Object editPost(Call c) {
        JsonObject post = own(c, post(c.var("post_id")));
        JsonObject request = c.json();
        store.post(c.path, request);
        if (request.has("body")) post.add("body", request.get("body"));
        if (request.has("answered")) {
            boolean was = Json.bool(post, "answered");
            post.addProperty("answered", Json.bool(request, "answered"));
            if (!was && Json.bool(request, "answered")) c.user.addProperty("answered_count", Json.num(c.user, "answered_count") + 1);
        }
        for (String f : new String[]{"reaction_type", "is_anonymous", "is_shareable"}) if (request.has(f)) post.add(f, request.get(f));
        if (request.has("mentions")) post.add("mentions", mentions(request));
        return new JsonObject();
    }

    private Object flag(Call c, String what, String id) {
        AccountRoutes.requireUser(c);
        store.post("/flags", Json.obj("what", what, "id", id, "by", Json.str(c.user, "id")));
        if (what.equals("comment")) {
            synchronized (comments) {
                JsonObject comment = Json.find(comments, "id", id);
                if (comment != null) comment.addProperty("flag_count", Json.num(comment, "flag_count") + 1);
            }
        }
        return success("Reported");
    }

    // ---- reactions

    private List<JsonObject> reactionsOf(String key) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (reactions) {
            for (JsonElement e : reactions) {
                JsonObject r = e.getAsJsonObject();
                String k = r.has("key") ? Json.str(r, "key") : "post:" + Json.str(r, "post_id");
                if (key.equals(k)) out.add(r);
            }
        }
        return out;
    }

    /** One reaction per user and thing: reacting again with reacted=false takes it back. */
    private void toggleReaction(Call c, String key, String type, Boolean reacted) {
        AccountRoutes.requireUser(c);
        String me = Json.str(c.user, "id");
        synchronized (reactions) {
            JsonObject existing = reactionsOf(key).stream().filter(r -> me.equals(Json.str(r, "user_id"))).findFirst().orElse(null);
            if (existing != null) reactions.remove(existing);
            if (existing == null || Boolean.TRUE.equals(reacted)) {
                reactions.add(Json.obj("key", key, "user_id", me, "type", type, "created_at", Json.now()));
            }
        }
    }

    private Object reactToPost(Call c) {
        JsonObject post = post(c.var("post_id"));
        String reacted = c.field("reacted");
        toggleReaction(c, "post:" + Json.str(post, "id"), c.field("type"), reacted == null ? null : Boolean.parseBoolean(reacted));
        return success("Reacted");
    }

    private JsonObject reactionList(String key) {
        JsonArray out = new JsonArray();
        for (JsonObject r : reactionsOf(key)) {
            JsonObject user = store.users.get(Json.str(r, "user_id"));
            out.add(Json.obj("user_id", r.get("user_id"), "type", r.get("type"), "created_at", r.get("created_at"),
                    "name", user == null ? null : user.get("name"), "profile_image", user == null ? null : user.get("profile_image")));
        }
        return Json.obj("responded_at", Json.now(), "data_count", out.size(), "object", "list", "data", out);
    }

    // ---- comments

    private List<JsonObject> commentsOf(String key) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (comments) {
            for (JsonElement e : comments) {
                JsonObject cm = e.getAsJsonObject();
                String k = cm.has("key") ? Json.str(cm, "key") : "post:" + Json.str(cm, "post_id");
                if (key.equals(k)) out.add(cm);
            }
        }
        return out;
    }

    private JsonObject comment(String key, String id) {
        for (JsonObject cm : commentsOf(key)) if (id.equals(Json.str(cm, "id"))) return cm;
        throw new Fail(404, "No such comment: " + id);
    }

    private JsonObject commentView(Call c, JsonObject comment) {
        JsonObject view = comment.deepCopy();
        view.remove("key");
        JsonObject author = store.users.get(Json.str(comment, "author_id"));
        if (author != null) {
            view.add("author_name", author.get("name"));
            view.add("author_image", author.get("profile_image"));
        }
        String me = c.user == null ? null : Json.str(c.user, "id");
        view.addProperty("has_reacted", me != null && reactionsOf("comment:" + Json.str(comment, "id")).stream().anyMatch(r -> me.equals(Json.str(r, "user_id"))));
        if (!view.has("mentions")) view.add("mentions", new JsonArray());
        return view;
    }

    /** Comments oldest first; {@code oldest} pages back from a comment (id or time), {@code newest} gives those after it. */
    private Object commentList(Call c, String key) {
        List<JsonObject> all = commentsOf(key);
        all.sort(Comparator.comparingLong(cm -> cm.get("created_timestamp").getAsLong()));
        String oldest = c.query.get("oldest");
        String newest = c.query.get("newest");
        JsonArray out = new JsonArray();
        for (JsonObject cm : all) {
            long ts = cm.get("created_timestamp").getAsLong();
            if (oldest != null && !oldest.isEmpty() && !oldest.equals("0") && ts >= cursorTime(all, oldest)) continue;
            if (newest != null && !newest.isEmpty() && ts <= cursorTime(all, newest)) continue;
            out.add(commentView(c, cm));
        }
        return list(out);
    }

    private static long cursorTime(List<JsonObject> all, String cursor) {
        for (JsonObject cm : all) if (cursor.equals(Json.str(cm, "id"))) return cm.get("created_timestamp").getAsLong();
        return num(cursor);
    }

    private Object addComment(Call c, String key) {
        AccountRoutes.requireUser(c);
        if (key.startsWith("post:")) post(key.substring(5));
        String body = c.field("body");
        if (body == null || body.isBlank()) throw new Fail(400, "A comment needs some text");
        JsonObject comment = Json.obj("key", key, "id", store.newId("cm"), "body", body, "author_id", Json.str(c.user, "id"), "visibility", "public",
                "post_id", key.substring(key.indexOf(':') + 1), "created_at", Json.now(),
                "created_timestamp", Instant.now().getEpochSecond(), "updated_at", Json.now(), "mentions", c.isJson() ? mentions(c.json()) : new JsonArray());
        synchronized (comments) {
            comments.add(comment);
        }
        return list(Json.arr(commentView(c, comment)));
    }

    private Object editComment(Call c, String key) {
        JsonObject comment = own(c, comment(key, c.var("comment_id")));
        String body = c.field("body");
        if (body == null || body.isBlank()) throw new Fail(400, "A comment needs some text");
        comment.addProperty("body", body);
        comment.addProperty("updated_at", Json.now());
        if (c.isJson() && c.json().has("mentions")) comment.add("mentions", mentions(c.json()));
        return list(Json.arr(commentView(c, comment)));
    }

    // ---- communities and members

    private JsonObject community(String id) {
        JsonObject community = Json.find(communities, "id", id);
        if (community == null) throw new Fail(404, "No such community: " + id);
        return community;
    }

    private JsonObject currentCommunity(Call c) {
        AccountRoutes.requireUser(c);
        return community(Json.str(c.user, "organization_id"));
    }

    private JsonObject leaderOf(Call c, String communityId) {
        AccountRoutes.requireUser(c);
        JsonObject community = community(communityId);
        if (!Json.array(community, "leader_ids").contains(Json.el(Json.str(c.user, "id")))) throw new Fail(403, "Only the community's leaders may do this");
        return community;
    }

    private void leaderOfCurrent(Call c) {
        leaderOf(c, Json.str(currentCommunity(c), "id"));
    }

    private static String role(JsonObject community, String userId) {
        if (community == null) return null;
        if (Json.array(community, "leader_ids").contains(Json.el(userId))) return "leader";
        return Json.array(community, "member_ids").contains(Json.el(userId)) ? "member" : null;
    }

    private JsonObject member(String userId, JsonObject community) {
        JsonObject user = store.users.get(userId);
        if (user == null) return Json.obj("id", userId, "name", "", "profile_image", null, "role", null, "title", null);
        return Json.obj("profile_image", user.get("profile_image"), "id", userId, "name", Json.str(user, "name") == null ? "" : Json.str(user, "name"),
                "role", community == null ? user.get("role") : Json.el(role(community, userId)), "title", user.get("title"));
    }

    private List<JsonObject> matchingMembers(JsonObject community, String query, long limit, long offset) {
        List<JsonObject> out = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase();
        long skipped = 0;
        for (JsonElement id : Json.array(community, "member_ids")) {
            JsonObject user = store.users.get(id.getAsString());
            if (user == null || !String.valueOf(Json.str(user, "name")).toLowerCase().contains(q)) continue;
            if (skipped++ < offset) continue;
            if (limit > 0 && out.size() >= limit) break;
            out.add(user);
        }
        return out;
    }

    private Object members(Call c) {
        JsonObject community = community(c.var("organization_id"));
        String type = c.query.get("type");
        JsonArray out = new JsonArray();
        for (JsonObject user : matchingMembers(community, c.query.get("query"), num(c.query.get("limit")), num(c.query.get("offset")))) {
            JsonObject m = member(Json.str(user, "id"), community);
            // the app asks for "leaders" (Repository.getLeaders): a type names the role, singular or plural
            if (type != null && !type.isEmpty() && !type.equals("all") && !type.equalsIgnoreCase(Json.str(m, "role"))
                    && !type.equalsIgnoreCase(Json.str(m, "role") + "s")) continue;
            out.add(m);
        }
        return list(out);
    }

    private Object join(Call c) {
        AccountRoutes.requireUser(c);
        JsonObject community = community(c.var("organization_id"));
        String member = c.var("member_id");
        if (!member.equals(Json.str(c.user, "id"))) leaderOf(c, c.var("organization_id"));
        JsonObject user = store.users.get(member);
        if (user == null) {
            return Json.obj("responded_at", Json.now(), "data_count", 1, "object", "list", "data", Json.arr(Json.obj("success", Json.arr(), "failed", Json.arr(member))));
        }
        if (!Json.array(community, "member_ids").contains(Json.el(member))) Json.array(community, "member_ids").add(member);
        return Json.obj("responded_at", Json.now(), "data_count", 1, "object", "list", "data", Json.arr(Json.obj("success", Json.arr(member), "failed", Json.arr())));
    }

    /** Promotes (or demotes) the members named in the body: any array of user ids in it. */
    private Object setLeaders(Call c, boolean promote) {
        JsonObject community = leaderOf(c, c.var("organization_id"));
        JsonArray leaders = Json.array(community, "leader_ids");
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                String userId = id.isJsonObject() ? Json.str(id.getAsJsonObject(), "id") : id.getAsString();
                if (!Json.array(community, "member_ids").contains(Json.el(userId))) continue;
                if (promote && !leaders.contains(Json.el(userId))) leaders.add(userId);
                if (!promote) leaders.remove(Json.el(userId));
                JsonObject user = store.users.get(userId);
                if (user != null) user.addProperty("role", promote ? "leader" : "member");
            }
        }
        return success(promote ? "Leaders added" : "Leaders removed");
    }

    private JsonObject summary(JsonObject community) {
        return Json.obj("id", community.get("id"), "name", community.get("name"), "main_image", community.get("main_image"),
                "members_count", Json.array(community, "member_ids").size(), "description", community.get("description"),
                "religion", community.get("religion"), "denomination", community.get("denomination"), "state", community.get("state"),
                "city", community.get("city"), "street_address", community.get("street_address"), "is_giving_enabled", community.get("is_giving_enabled"),
                "created_at", community.get("created_at"), "share_deeplink", inviteLink(community));
    }

    /** A community's invite: the app's native share of its text and a short link that opens the community's page. */
    private static String inviteLink(JsonObject community) {
        String id = Json.str(community, "id");
        return shareLink("Pray with me at " + Json.str(community, "name"), "organization/" + id, Json.str(community, "name"),
                "page/organization?community_id=" + id);
    }

    /** A share link (MemberRoutes.nativeShare) whose short link opens {@code deeplinkPath}. */
    private static String shareLink(String text, String canonicalId, String title, String deeplinkPath) {
        return MemberRoutes.nativeShare(text, Json.obj("$canonical_identifier", canonicalId, "$og_title", title,
                "$deeplink_path", deeplinkPath, "~feature", "share", "~channel", "app"));
    }

    private Object communityProfile(Call c) {
        JsonObject community = community(c.var("organization_id"));
        JsonObject view = community.deepCopy();
        view.remove("member_ids");
        view.remove("leader_ids");
        view.addProperty("members_count", Json.array(community, "member_ids").size());
        int answered = 0;
        JsonArray leaderPosts = new JsonArray();
        synchronized (posts) {
            for (JsonElement e : posts) {
                JsonObject p = e.getAsJsonObject();
                if (!Json.str(community, "id").equals(Json.str(p, "organization_id"))) continue;
                if (Json.bool(p, "answered")) answered++;
                if (Json.array(community, "leader_ids").contains(Json.el(Json.str(p, "author_id"))) && "public".equals(Json.str(p, "visibility"))) {
                    leaderPosts.add(postView(c, p));
                }
            }
        }
        view.addProperty("answered_count", answered);
        JsonArray leaders = new JsonArray();
        for (JsonElement id : Json.array(community, "leader_ids")) {
            JsonObject user = store.users.get(id.getAsString());
            if (user != null) leaders.add(Json.obj("id", user.get("id"), "name", user.get("name"), "profile_image", user.get("profile_image"), "type", "user", "role", "leader"));
        }
        view.add("leaders", leaders);
        view.add("leaders_posts", leaderPosts);
        view.addProperty("share_deeplink", inviteLink(community));
        return Json.obj("responded_at", Json.now(), "object", "organization", "count", "1", "data_count", 1, "data", Json.arr(view));
    }

    private Object updateCommunity(Call c) {
        JsonObject community = leaderOf(c, c.var("organization_id"));
        Map<String, String> fields = c.isForm() ? c.form() : new java.util.HashMap<>();
        if (c.isJson()) c.json().entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        for (String f : new String[]{"name", "description", "phone", "main_image", "email", "street_address", "city", "state", "zipcode", "country", "latitude", "longitude", "google_place_id"}) {
            if (fields.get(f) != null) community.addProperty(f, fields.get(f));
        }
        if (fields.get("name") != null) {
            for (JsonObject u : store.users.values()) {
                if (Json.str(community, "id").equals(Json.str(u, "organization_id"))) u.addProperty("organization_name", fields.get("name"));
            }
        }
        return communityProfile(c);
    }

    // ---- multipart bodies

    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(Call c) {
        String type = c.header("Content-Type");
        List<Part> parts = new ArrayList<>();
        if (type == null || !type.startsWith("multipart/")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = c.rawBody;
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String attribute : line.split(";")) {
                    String a = attribute.trim();
                    if (a.startsWith("name=")) part.name = a.substring(5).replace("\"", "");
                    if (a.startsWith("filename=")) part.fileName = a.substring(9).replace("\"", "");
                }
            }
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (part.name == null) part.name = "";
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
