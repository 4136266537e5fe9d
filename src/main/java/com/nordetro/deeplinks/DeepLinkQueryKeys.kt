/*
 * Gathers, as compile-time string constants, the query parameter names read from deep links along
 * with a few fixed values such as player modes, resume choices and presentation styles, so code
 * handling a link can refer to one shared name instead of repeating literals.
 */
package com.nordetro.deeplinks

/**
 * Each entry is a const val, so Kotlin copies its string into every place that uses it at compile
 * time; a changed value takes effect only in code recompiled against it.
 */
object DeepLinkQueryKeys {
    const val ACTION = "action"
    const val AMOUNT = "amount"
    /**
     * Several names differ from the strings they hold, as here and with QUERY_SKU, PLAYER_MODE and
     * RESUME_PLAYBACK, so search by the string when matching a link's query.
     */
    const val ANONYMOUS_POST = "anonymous"
    const val BACKEND_SHARE = "backend_share"
    const val BACKGROUND = "background"
    const val BODY = "body"
    const val BRANCH_PROPERTIES = "branch_properties"
    const val CHAPTER = "chapter"
    const val COMMENT_ID = "comment_id"
    const val COMMUNITY_ID = "community_id"
    const val CONTENT_ID = "content_id"
    /**
     * The key is media_type, not content_type; the two constants after it reuse the CONTENT_TYPE
     * prefix for the strings audio and video.
     */
    const val CONTENT_TYPE = "media_type"
    const val CONTENT_TYPE_AUDIO = "audio"
    const val CONTENT_TYPE_VIDEO = "video"
    const val CURRENT_LOCATION = "current_location"
    const val DAILY_ID = "daily_id"
    /**
     * The string is datetime with no underscore, while this name and START_DATE_TIME and
     * ALARM_DATE_TIME split it as DATE_TIME.
     */
    const val DATE_TIME = "datetime"
    const val DEEPLINK = "deeplink"
    const val DESCRIPTION = "description"
    const val DURATION = "duration"
    const val EMAIL = "email"
    const val EMAIL_SUBJECT = "email_subject"
    const val ENTITY_IMAGE = "entity_image"
    const val FALLBACK_URL = "fallback_url"
    const val FILTER = "filter"
    const val GROUP = "group"
    const val HEADER_TEXT = "header_text"
    const val HIDE_CLOSE_BUTTON = "hide_close_button"
    const val HIDE_MINI_PLAYER = "hide_mini_player"
    const val HOURS = "hours"
    const val ID = "id"
    const val IMAGE_URL = "image_url"
    const val INITIAL_TEMPLATE_ID = "initial_template_id"
    const val IS_MINIMISABLE = "is_minimisable"
    const val ITEM = "item"
    const val LIMIT = "limit"
    const val MESSAGE = "message"
    const val MESSAGE_ID = "message_id"
    const val METRICS_PROPERTIES = "metrics_properties"
    const val MINUTES = "minutes"
    const val NOTES = "notes"
    const val ORGANIZATION_ID = "organization_id"
    const val OVERRIDE_CURRENT_TRACK_IF_PLAYING = "override_current_track_if_playing"
    /**
     * No PAYWALL_TYPE key is declared in this object; these two constants only supply the strings
     * html and template.
     */
    const val PAYWALL_TYPE_HTML = "html"
    const val PAYWALL_TYPE_TEMPLATE = "template"
    const val PHONE = "phone"
    const val PLAYER_MODE = "player"
    const val PLAYER_MODE_FULLSCREEN = "fullscreen"
    const val PLAYER_MODE_MINI = "mini"
    const val PLAYER_PAUSED = "player_paused"
    const val POST_ID = "post_id"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_IDS = "product_ids"
    const val QUERY_SKU = "sku"
    const val REPLACEMENTS = "replacements"
    const val RESUME_PLAYBACK = "resume"
    const val RESUME_PLAYBACK_AUTO = "auto"
    const val RESUME_PLAYBACK_CONFIRM = "confirm"
    const val RESUME_PLAYBACK_NONE = "none"
    const val SCREEN_NAME = "screen_name"
    const val SECTION = "section"
    const val SHOW_PRIVACY_POLICY = "show_privacy_policy"
    const val SKIP_DAILY_IF_PLAYBACK_ACTIVE = "skip_daily_if_playback_active"
    const val START_DATE_TIME = "start_datetime"
    const val STEPS = "steps"
    const val SUBTITLE = "subtitle"
    const val TAG = "tag"
    const val TAB_ID = "tab_id"
    const val TEMPLATES = "templates"
    const val TESTIMONIAL_ID = "testimonial_id"
    const val TEXT_MESSAGE = "text_message"
    const val TITLES = "titles"
    const val TITLE = "title"
    const val TYPE = "type"
    const val URL = "url"
    const val USER_ID = "user_id"
    /**
     * Entries above follow a rough alphabetical order by name, but from here they do not. Look
     * through the whole object before adding a key, since two names holding one string would read
     * the same parameter.
     */
    const val ALARM_DATE_TIME = "alarm_datetime"
    const val FAILURE_URL_PATH = "failure_url_path"
    const val FAILURE_URL_HTTP_REQUEST_METHOD = "failure_url_http_request_method"
    const val SUCCESS_COMPLETION_ACTIONS = "success_completion_actions"
    const val OPTIONS = "options"
    const val NAME = "name"
    const val CHANNEL_ID = "channel_id"
    const val CODE = "code"
    const val REQUEST_URL_PATH = "request_url_path"
    const val HTTP_REQUEST_METHOD = "http_request_method"
    const val FREQUENCY = "frequency"
    /**
     * This is the only string here with a capital letter; all the others are lowercase, so a match
     * must keep the capital C.
     */
    const val ICON_COLOR = "iconColor"
    const val COMPLETION_DEEPLINK = "completion_deeplink"
    const val COMPLETION_ACTIONS = "completion_actions"
    const val CLOSE_BUTTON_ACTIONS = "close_button_actions"
    const val FAILURE_COMPLETION_ACTIONS = "failure_completion_actions"
    const val CANCEL_BUTTON_DEEPLINK = "cancel_button_deeplink"
    const val CANCEL_BUTTON_TEXT = "cancel_button_text"
    const val CANCEL_TEXT = "cancel_text"
    const val CONFIRMATION_BUTTON_DEEPLINK = "confirmation_button_deeplink"
    const val CONFIRMATION_BUTTON_TEXT = "confirmation_button_text"
    const val PRESENTATION_STYLE = "presentation_style"
    /**
     * These style values join their words with hyphens rather than underscores, unlike the keys.
     */
    const val PRESENTATION_STYLE_BOTTOM_SHEET_FULL_SCREEN = "bottom-sheet-full-screen"
    const val PRESENTATION_STYLE_MODAL_FULL_SCREEN = "modal-full-screen"
    const val PRESENTATION_STYLE_PUSH = "push"
    const val PRESENTATION_STYLE_REFRESH = "refresh"
    const val PRESENTATION_STYLE_CUSTOM_SIZE = "custom-size"
    const val REQUEST_DATA = "request_data"
    const val IS_ONE_TIME = "is_one_time"
}
