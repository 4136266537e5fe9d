/*
 * Turns one optional deep-link string into a set of read-only values, mostly taken from its query
 * string. The string is parsed once into an Android Uri, and every property is then read from that
 * Uri while the object is built. None of the values can change after that. A null link leaves the
 * Uri null, so every nullable property is null and every Boolean property without a question mark
 * is false. A malformed number in a numeric parameter throws from the constructor.
 */
package com.nordetro.deeplinks

import android.net.Uri

/**
 * The constructor is the only input, and later reads of any property return the value fixed at
 * construction.
 */
class DeepLinkUriAdapter(deepLink: String?) {
    /**
     * A null string is never passed to Uri.parse, so the safe calls below yield null instead of
     * throwing.
     */
    private val uri: Uri? = deepLink?.let { Uri.parse(it) }

    /**
     * Host and path come from the Uri structure, not from query parameters.
     */
    val host: String? = uri?.host
    val path: String? = uri?.path
    // The literal text "null" also counts as an empty link.
    val isEmpty: Boolean = deepLink.isNullOrEmpty() || deepLink == "null"
    /**
     * getQueryParameter returns the decoded first value for a repeated key, or null when the key
     * is absent. It throws UnsupportedOperationException for a non-hierarchical Uri such as
     * "mailto:x".
     */
    val action: String? = uri?.getQueryParameter("action")
    val background: String? = uri?.getQueryParameter("background")
    val entityImage: String? = uri?.getQueryParameter("entity_image")
    val options: String? = uri?.getQueryParameter("options")
    val postId: String? = uri?.getQueryParameter("post_id")
    val userId: String? = uri?.getQueryParameter("user_id")
    val organizationId: String? = uri?.getQueryParameter("organization_id")
    val amount: String? = uri?.getQueryParameter("amount")
    val type: String? = uri?.getQueryParameter("type")
    val item: String? = uri?.getQueryParameter("item")
    val name: String? = uri?.getQueryParameter("name")
    val tag: String? = uri?.getQueryParameter("tag")
    val filter: String? = uri?.getQueryParameter("filter")
    val id: String? = uri?.getQueryParameter("id")
    val dailyId: String? = uri?.getQueryParameter("daily_id")
    val contentId: String? = uri?.getQueryParameter("content_id")
    val commentId: String? = uri?.getQueryParameter("comment_id")
    val communityId: String? = uri?.getQueryParameter("community_id")
    val url: String? = uri?.getQueryParameter("url")
    val imageUrl: String? = uri?.getQueryParameter("image_url")
    /**
     * Unlike the other keys here, this key is camel-case, so the link must spell it exactly
     * "iconColor".
     */
    val iconColor: String? = uri?.getQueryParameter("iconColor")
    /**
     * The property name differs from its key: this reads media_type, the next reads player, and
     * querySku below reads sku.
     */
    val contentType: String? = uri?.getQueryParameter("media_type")
    val playerMode: String? = uri?.getQueryParameter("player")
    /**
     * A present value turns into true only for "true" in any letter case; "yes" or "1" gives
     * false, and an absent key gives null.
     */
    val playerPaused: Boolean? = uri?.getQueryParameter("player_paused")?.toBoolean()
    val resumePlayback: String? = uri?.getQueryParameter("resume")
    val isMinimisable: Boolean? = uri?.getQueryParameter("is_minimisable")?.toBoolean()
    val overrideCurrentTrackIfPlaying: Boolean? = uri?.getQueryParameter("override_current_track_if_playing")?.toBoolean()
    val skipDailyIfPlaybackActive: Boolean? = uri?.getQueryParameter("skip_daily_if_playback_active")?.toBoolean()
    val querySku: String? = uri?.getQueryParameter("sku")
    val replacements: String? = uri?.getQueryParameter("replacements")
    val screenName: String? = uri?.getQueryParameter("screen_name")
    val templates: String? = uri?.getQueryParameter("templates")
    val presentationStyle: String? = uri?.getQueryParameter("presentation_style")
    /**
     * The four …Raw properties are kept as plain decoded strings, and no parsing of their contents
     * happens here.
     */
    val closeButtonActionsRaw: String? = uri?.getQueryParameter("close_button_actions")
    val completionActionsRaw: String? = uri?.getQueryParameter("completion_actions")
    val successCompletionActionsRaw: String? = uri?.getQueryParameter("success_completion_actions")
    val failureCompletionActionsRaw: String? = uri?.getQueryParameter("failure_completion_actions")
    val phone: String? = uri?.getQueryParameter("phone")
    val email: String? = uri?.getQueryParameter("email")
    val code: String? = uri?.getQueryParameter("code")
    val title: String? = uri?.getQueryParameter("title")
    val titles: String? = uri?.getQueryParameter("titles")
    val subtitle: String? = uri?.getQueryParameter("subtitle")
    val description: String? = uri?.getQueryParameter("description")
    val body: String? = uri?.getQueryParameter("body")
    val message: String? = uri?.getQueryParameter("message")
    val deeplink: String? = uri?.getQueryParameter("deeplink")
    val confirmationButtonText: String? = uri?.getQueryParameter("confirmation_button_text")
    val confirmationButtonDeeplink: String? = uri?.getQueryParameter("confirmation_button_deeplink")
    val cancelButtonText: String? = uri?.getQueryParameter("cancel_button_text")
    val cancelButtonDeeplink: String? = uri?.getQueryParameter("cancel_button_deeplink")
    /**
     * The strict parse accepts only exactly "true" or "false", so "TRUE" or "1" gives null, just
     * like a missing key.
     */
    val hideCloseButton: Boolean? = uri?.getQueryParameter("hide_close_button")?.toBooleanStrictOrNull()
    /**
     * There is no safe call before toBoolean here, so Kotlin's nullable toBoolean turns a missing
     * key into false rather than null. isOneTime, group, backendShare and showPrivacyPolicy follow
     * the same rule.
     */
    val hideMiniPlayer: Boolean = uri?.getQueryParameter("hide_mini_player").toBoolean()
    val metricsProperties: String? = uri?.getQueryParameter("metrics_properties")
    val requestUrlPath: String? = uri?.getQueryParameter("request_url_path")
    val httpRequestMethod: String? = uri?.getQueryParameter("http_request_method")
    val failureUrlPath: String? = uri?.getQueryParameter("failure_url_path")
    val failureUrlHttpRequestMethod: String? = uri?.getQueryParameter("failure_url_http_request_method")
    val steps: String? = uri?.getQueryParameter("steps")
    val startDateTime: String? = uri?.getQueryParameter("start_datetime")
    val alarmDateTime: String? = uri?.getQueryParameter("alarm_datetime")
    /**
     * toLong throws NumberFormatException for text like "10s", which makes the whole constructor
     * fail. A missing key gives null.
     */
    val duration: Long? = uri?.getQueryParameter("duration")?.toLong()
    val frequency: String? = uri?.getQueryParameter("frequency")
    val notes: String? = uri?.getQueryParameter("notes")
    /**
     * hours and minutes parse the same way: "90" gives 90, and "1.5" throws.
     */
    val hours: Int? = uri?.getQueryParameter("hours")?.toInt()
    val minutes: Int? = uri?.getQueryParameter("minutes")?.toInt()
    val dateTime: String? = uri?.getQueryParameter("datetime")
    val isOneTime: Boolean = uri?.getQueryParameter("is_one_time").toBoolean()
    val group: Boolean = uri?.getQueryParameter("group").toBoolean()
    /**
     * A missing key falls back to Int.MAX_VALUE, so no limit means as many as Int can count. A
     * non-numeric value still throws.
     */
    val limit: Int = uri?.getQueryParameter("limit")?.toInt() ?: Int.MAX_VALUE
    val backendShare: Boolean = uri?.getQueryParameter("backend_share").toBoolean()
    val fallbackUrl: String? = uri?.getQueryParameter("fallback_url")
    val branchProperties: String? = uri?.getQueryParameter("branch_properties")
    val emailSubject: String? = uri?.getQueryParameter("email_subject")
    val textMessage: String? = uri?.getQueryParameter("text_message")
    val completionDeeplink: String? = uri?.getQueryParameter("completion_deeplink")
    val initialTemplateId: String? = uri?.getQueryParameter("initial_template_id")
    val chapter: String? = uri?.getQueryParameter("chapter")
    val section: String? = uri?.getQueryParameter("section")
    /**
     * The strict parse matches hideCloseButton: only "true" or "false" give a value.
     */
    val currentLocation: Boolean? = uri?.getQueryParameter("current_location")?.toBooleanStrictOrNull()
    val productId: String? = uri?.getQueryParameter("product_id")
    val productIds: String? = uri?.getQueryParameter("product_ids")
    val requestData: String? = uri?.getQueryParameter("request_data")
    val testimonialId: String? = uri?.getQueryParameter("testimonial_id")
    val tabId: String? = uri?.getQueryParameter("tab_id")
    val channelId: String? = uri?.getQueryParameter("channel_id")
    val messageId: String? = uri?.getQueryParameter("message_id")
    val showPrivacyPolicy: Boolean = uri?.getQueryParameter("show_privacy_policy").toBoolean()
    val headerText: String? = uri?.getQueryParameter("header_text")
    val cancelText: String? = uri?.getQueryParameter("cancel_text")

    /**
     * Only the parsed Uri is printed, so a null link shows as "DeepLinkUriAdapter(uri=null)" and
     * no derived fields appear.
     */
    override fun toString(): String = "DeepLinkUriAdapter(uri=$uri)"
}
