/*
 * Holds the request paths, placeholder names, external URLs and a few response literals used to
 * build network requests, as compile-time string constants on an interface. Paths are relative,
 * since none begins with a slash, and carry {name} placeholders whose names match constants such
 * as POST_ID, COMMENT_ID and ORGANIZATION_ID, so a caller substitutes values under those keys.
 * Several constants hold identical strings, so editing one path does not change its twin.
 */
package com.calrirex.network;

/**
 * Deprecation makes each use raise a compiler warning; the values still compile into callers as
 * inlined constants, so changing one here requires recompiling those callers.
 */
@Deprecated
public interface ApiConstants {

    /**
     * Constant tag names used for building requests
     */
    String USERS = "users";
    String COMMUNITIES = "communities";
    String UPDATE_SERVICE_DETAIL = "organizations/{organization_id}/services/{service_id}";
    String COMMUNITIES_DETAIL = "organizations/{organization_id}";
    String DEMOTE_LEADER_TO_MEMBER = "communities/{organization_id}/members";
    String ADD_USER_TO_COMMUNITIES = "communities/{organization_id}/members/{member_id}";
    String POST_COMMENTS = "posts/{post_id}/comments";
    String ADD_LEADER_TO_COMMUNITIES = "communities/{organization_id}/leaders";
    String UPDATE_USERS = "users/{user_id}";
    String REMOVE_FROM_COMMUNITY = "communities/{organization_id}/members/{member_id}";
    /**
     * Same string as UPDATE_USERS above; both must be changed together if the user path moves.
     */
    String USERS_WITH_ID = "users/{user_id}";
    String ALL_COMMENTS_DAILY = "daily-items/{daily_item_id}/comments";
    String USER_BELONGS_TO_COMMUNITY = "users/{member_id}/communities/{organization_id}";
    String COMMENTS_DAILY_ITEMS = "daily-items/{daily_item_id}/comments/{comment_id}";
    String UPDATE_COMMENTS = "posts/{post_id}/comments/{comment_id}";
    /**
     * Identical to COMMENTS_DAILY_ITEMS; DAILY_ITEM_ID below supplies the placeholder name used in
     * both.
     */
    String DELETE_UPDATE_COMMENTS_DAILY_ITEMS = "daily-items/{daily_item_id}/comments/{comment_id}";
    String COMMENT_REACTION_DAILY = "daily-items/{daily_item_id}/comments/{comment_id}/reactions";
    String REACTIONS_DAILY_ITEMS = "daily-items/{daily_item_id}/reactions";
    String FLAG_FEED = "posts/{post_id}/flags";
    String FLAG_COMMENTS = "posts/{post_id}/comments/{comment_id}/flags";
    String FLAG_DAILY = "daily-items/{daily_item_id}/comments/{comment_id}/flags";
    String POST_RECIPIENTS = "users/{user_id}/recipients";
    /**
     * Unlike the templates around it, this and the other lowercase *_ID values are bare
     * placeholder names matching the braces inside the paths, e.g. POST_ID fills {post_id} in
     * GET_POST.
     */
    String EMAIL_ID = "email_id";
    String DAILY_ITEM_ID = "daily_item_id";
    String ORGANIZATION_ID = "organization_id";
    String VERIFY = "verify";
    String NOTIFICATIONS = "users/{user_id}/campaigns";
    String NOTIFICATIONS_TOGGLE = "users/{user_id}/campaigns/{campaign_id}";
    String USER_TITLE = "roles/{user_id}";
    String GET_POST = "posts/{post_id}";
    String DAILY_ITEMS = "daily-items/{daily_item_id}";
    String UPLOAD_MEDIA = "uploads";
    String HOME_FEED = "users/feeds/home_feed_legacy";
    String POST_FEED = "posts";
    String FETCH_COMMENTS = "posts/{post_id}/comments";
    String COMMENT_ID = "comment_id";
    String ADD_COMMENT_REACTIONS = "posts/{post_id}/comments/{comment_id}/reactions";
    String POST_AS_LEADERS = "permissions/post-as-leader/{user_id}";
    String PRAYER_SUGGESTIONS = "first-prayers";
    String PRAISE_REPORTS = "posts/{post_id}/praise_reports_legacy";
    String FETCH_REACTIONS = "posts/{post_id}/reactions";
    String COMMUNITY_LIST = "users/{user_id}/organizations";
    /**
     * Not a path: a literal response text kept alongside the endpoints.
     */
    String SUCCESS_MESSAGE = "Success";
    String ANSWERED_POSTS_FOR_USER = "users/{user_id}/posts";
    String ANSWERED_POSTS_FOR_TOPIC = "topics/{organization_id}/posts";
    String UNIQUE_EMAIL = "emails/{email_id}/unique";
    String PERMISSIONS = "permissions/{user_id}";
    String TOPIC_MEMBERS = "topics/{organization_id}/members";
    String REPORT_POST = "users/{user_id}/report";
    String POSTS = "posts";
    String SERVICE_DETAIL = "organizations/{organization_id}/services";
    String COMMUNITIES_ADDRESS_UPDATE = "organizations/{organization_id}";
    String ORGANIZATIONS = "organizations";
    String ORGANIZATION_SUMMARY = "organizations/{organization_id}/summary";
    String SERVICE_ID = "service_id";
    String CAMPAIGN_ID = "campaign_id";
    String GET_PRIVATE_PRAYER_RECIPIENT = "posts/{post_id}/recipients";
    String TOPICS = "topics";
    String ORGANIZATIONS_MEMBERS = "organizations/{organization_id}/members";
    String POST_ID = "post_id";
    String CONTENT = "content";

    // URLs
    String TERMS_OF_SERVICE_URL = "https://company.example/terms-of-service";
    /**
     * These entries are absolute URLs, unlike the relative paths above; SUBSCRIPTION_URL, despite
     * its name, is relative.
     */
    String PRIVACY_POLICY_URL = "https://www.company.example/privacy-policy";
    String GOOGLE_PLACE_AUTOCOMPLETE_SEARCH = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    String GOOGLE_PLACE_DETAILS = "https://maps.googleapis.com/maps/api/place/details/json";
    String HELP_URL = "https://help.company.example/";
    String SUBSCRIPTION_URL = "subscription/url";

    // Reaction Types
    String REACTION_TYPE_PRAYER = "pray";

    /**
     * Stored as a string, the HTTP 401 Unauthorized status must be compared as text, not as an int
     * code.
     */
    String TOKEN_EXPIRE_CODE = "401";

}
