package com.calrirex.analytics

/**
 * Event names and parameter keys sent to analytics; a value here is the wire name, so renaming a
 * constant is free but changing its string splits reporting from earlier data.
 */
object Events {
    const val EVENT_AD = "Ad"

    const val EVENT_APP_LAUNCH = "App Launch"
    const val EVENT_CHECKOUT_COMPLETED = "Checkout Completed"
    /**
     * Uses the Facebook SDK standard event name rather than the title-case style of the others, so
     * it must keep this exact spelling.
     */
    const val EVENT_COMPLETED_REGISTRATION = "fb_mobile_complete_registration"

    /**
     * Usage:
     * Analytics.post(Event.Error(throwable))
     * when exception occurred for user action
     */
    const val EVENT_ERROR = "Error"

    /**
     * First time user listened to any content on the client.
     */
    const val EVENT_FIRST_LISTEN = "First Listen"
    /**
     * Distinct from First Listen, which counts any content, including onboarding.
     */
    const val EVENT_FIRST_NON_ONBOARDING_LISTEN = "First Non-Onboarding Listen"

    /**
     * Kept apart from View; the two strings are separate events downstream.
     */
    const val EVENT_IMPRESSION = "Impression"

    const val EVENT_LISTEN = "Listen"

    /**
     * User tapped on permission dialog
     * values: [Values.PERMISSION_AUTHORISED], [Values.PERMISSION_DENIED]
     */
    const val EVENT_PERMISSION = "Permission"

    const val EVENT_READ = "Read"

    /**
     * Facebook SDK standard purchase event name; pair it with the fb_ prefixed product params
     * below.
     */
    const val EVENT_PURCHASE = "fb_mobile_purchase"
    const val EVENT_RESTORE_PURCHASE_COMPLETED = "Restore Purchase Completed"
    const val EVENT_ROUTE = "Route"
    const val EVENT_SEARCH = "Search"

    /**
     * On native share completion
     */
    const val EVENT_SHARE = "Share"

    /**
     * StartTrial on any flow.
     */
    const val EVENT_START_TRIAL = "StartTrial"
    /**
     * Pair with Params.FORM_NAME to say which form was submitted.
     */
    const val EVENT_SUBMIT_FORM = "Submit Form"
    const val EVENT_SUBSCRIBE = "Subscribe"
    const val EVENT_TAP = "Tap"

    /**
     * when user tapped on a player, viewed a list item,...etc
     */
    const val EVENT_VIEW = "View"
    /**
     * Name contains a space, so any consumer matching by key must keep it verbatim.
     */
    const val EVENT_VIEW_TIME = "View Time"

    /**
     * Usage:
     * Analytics.post(Event.Error(throwable))
     * When an exception noticed but handled
     */
    const val EVENT_WARNING = "Warning"

    const val EVENT_WATCH = "Watch"

    /**
     * Fixed string values for event params; case differs between entries, for example "error"
     * against "Fatal Error", and must stay as written.
     */
    object Values {
        const val SYSTEM_BACK = "System Back"
        const val ALERT = "Alert"
        const val UNKNOWN = "Unknown"
        const val ERROR = "error"

        /**
         * source of error occurrence the Client
         */
        const val INTERNAL = "internal"

        /**
         * source of error occurrence the Server
         */
        const val EXTERNAL = "external"
        const val ERROR_NON_FATAL = "Non Fatal Error"
        const val ERROR_FATAL = "Fatal Error"
        const val ERROR_PURCHASE = "Purchase Error"
        const val PERMISSION_AUTHORISED = "authorised"
        const val PERMISSION_DENIED = "denied"
        const val PRE_ROLL = "pre-roll"
        const val MID_ROLL = "mid-roll"
        /**
         * The constant name reads POST_TROLL, but the sent value is "post-roll", matching PRE_ROLL
         * and MID_ROLL.
         */
        const val POST_TROLL = "post-roll"
        const val REGISTRATION_METHOD_PHONE = "phone"
        const val DEEPLINK = "deeplink"
    }

    /**
     * Parameter keys. Keys with the fb_ prefix follow Facebook SDK naming; the rest are custom
     * keys.
     */
    object Params {
        const val VIEW_NAME = "view_name"
        const val CLASS_NAME = "class_name"
        const val CONTENT_DURATION = "content_duration"
        const val DURATION = "duration"
        const val CONTENT_ID = "content_id"
        const val CONTENT_SERIES_ID = "content_series_id"
        const val START_TIME = "start_time"
        const val ENDING_PERCENTAGE = "ending_percentage"
        const val PLAYBACK_POSITION = "playback_position"
        const val ERROR_REASON = "error_reason"
        const val ERROR_CODE = "error_code"
        const val LAST_READ_TEMPLATE_ID = "last_read_template_id"
        const val DESTINATION = "destination"
        const val SELECTED = "selected"
        const val CHANNEL_ID = "channel_id"
        const val REPEAT = "repeat"
        const val MESSAGE_ID = "message_id"
        const val SOURCE = "source"
        const val OUTPUT_TYPE = "output_type"
        const val OBJECT = "object"
        const val USER_ID = "user_id"
        const val DEVICE_ID = "device_id"
        const val TEMPLATE_NAME = "template_name"
        const val WATCH_DURATION = "watch_duration"
        const val LISTEN_DURATION = "listen_duration"
        const val READ_DURATION = "read_duration"
        const val TOTAL_WATCH_DURATION = "content_total_watch_duration"
        const val TOTAL_LISTEN_DURATION = "content_total_listen_duration"
        const val TOTAL_READ_WORDS = "content_total_read_words"
        const val READ_WORDS = "read_words"
        const val TOTAL_WORD_COUNT = "total_word_count"
        const val START_WORD = "start_word"
        const val COMMUNITY_ID = "community_id"
        const val POST_ID = "post_id"
        const val ITEM_ID = "item_id"
        const val ITEM_TYPE = "item_type"
        const val NAME = "name"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val TITLE = "title"
        const val BUTTON_TEXT = "button_text"
        const val SEARCH_QUERY = "search_query"
        const val SEARCH_RANK = "search_rank"
        const val IS_RECENT_SEARCH = "is_recent_search"
        const val IS_SUGGESTED_SEARCH_QUERY = "is_suggested_search_query"
        const val SKU_HAS_FREE_TRIAL = "sku_has_free_trial"
        const val SEARCH_FACETS = "search_facets"
        const val SERIES_ID = "series_id"
        /**
         * PRODUCT_ID uses the fb_ key while SKU sends the same kind of identifier under a custom
         * key.
         */
        const val PRODUCT_ID = "fb_iap_product_id"
        const val SKU = "sku"

        /**SKU Title with character limit count */
        const val PRODUCT_TITLE = "fb_iap_product_title"

        const val PRODUCT_DESCRIPTION = "fb_iap_product_description"
        /**
         * Not fb_ prefixed, unlike CURRENCY; the converters send the amount under this key next to
         * fb_currency.
         */
        const val PURCHASE_AMOUNT = "purchase_amount"
        const val CURRENCY = "fb_currency"
        const val PRODUCT_TYPE = "fb_iap_product_type"
        const val PACKAGE_NAME = "fb_iap_package_name"
        const val PURCHASE_TIME = "fb_iap_purchase_time"
        const val PURCHASE_TOKEN = "fb_iap_purchase_token"
        const val INITIAL_PLAYBACK_START_LATENCY = "initial_playback_start_latency"

        /**The subscription period; numbers only.*/
        const val SUBSCRIPTION_PERIOD = "fb_iap_subs_period"
        const val SUBSCRIPTION_AUTORENEWING = "fb_iap_subs_auto_renewing"

        const val COMPLETION_RATE = "completion_rate"
        const val WORD_COMPLETION_RATE = "word_completion_rate"
        const val REGISTRATION_METHOD = "fb_registration_method"
        const val CONTACTS = "contacts"
        const val NUMBER_OF_CONTACTS = "number_of_contacts"
        const val DAILY_ITEM_ID = "daily_item_id"
        const val FORM_NAME = "form_name"

        /**
         * Unique user ID used as back end ID.
         * This is not exposed back to user.
         */
        const val PRAY_USER_ID = "pray_user_id"
        const val VALUE = "value"

        /**Title of the section in a list */
        const val SECTION_NAME = "section_name"

        /**Title of the action that will be taken when the clicked item is tap*/
        const val BUTTON_NAME = "button_name"
        const val PARENT_VIEW_NAME = "parent_view_name"
        /**
         * Amount in micros, one millionth of the currency unit: 1990000 means 1.99.
         */
        const val INTRO_PRICE_AMOUNT_MICROS = "fb_intro_price_amount_micros"
        const val INTRO_PRICE_CYCLES = "fb_intro_price_cycles"
        const val FREE_TRIAL_PERIOD = "fb_free_trial_period"

        /**The series title is the title of the series; please share for every activity when the series is known. */
        const val SERIES_TITLE = "series_title"

        /**
         * Keys for nested property groups rather than single values.
         */
        const val METRICS_PROPERTIES = "metrics_properties"
        const val BRANCH_PROPERTIES = "branch_properties"
        const val BRANCH_LINK = "branch_link"
        const val ORDER_ID = "fb_order_id"
        const val AD_PLACEMENT = "ad_placement"
        const val AD_PLACEMENT_TIME = "ad_placement_time"
        const val AD_COMPLETION_RATE = "ad_completion_rate"
        const val AD_ADVERTISER = "ad_advertiser"
        const val AD_ID = "ad_id"
        const val AD_CREATIVE_NAME = "ad_creative_name"
        const val AD_CREATIVE_SOURCE = "ad_creative_source"
        const val AD_DURATION = "ad_duration"
        const val AD_MEDIA_TYPE = "ad_media_type"
        const val AD_CONTENT_DURATION = "ad_content_duration"
        const val AD_ERROR_CODE = "ad_error_code"
        const val AD_ERROR_REASON = "ad_error_reason"
        const val AD_EVENT_TYPE = "ad_event_type"

        /**Boolean flag (values: TRUE or FALSE) indicating if push notifications are enabled at the time of the event.*/
        const val PUSH_ENABLED = "push_enabled"
        const val APP_START_TIME = "app_start_time"

        /**Boolean flag (values: TRUE or False) indicating if app was in foreground at the time of the event.*/
        const val APP_IN_FOREGROUND = "app_in_foreground"

        const val AUTHENTICATED_TIME_INTERVAL = "authenticated_time_interval"

        const val UI_DISPLAYED_INTERVAL = "ui_displayed_interval"

        /**The user’s current location or destination in the app.*/
        const val TAB_ID = "tab_id"

        /** Category of parameter-specific response for the viewed item in a search content.*/
        const val SEARCH_FACET_ATTRIBUTE = "search_facet_attribute"

        /**Details of the full search results (i.e. number of results) in a search content, including facets of search.*/
        const val SEARCH_HITS_MATCHED = "search_hits_matched"

        /**Speed selected by the user in a content playback for any Listen or Watch events.
        i.e. 1, 1.5, 2*/
        const val PLAYBACK_SPEED = "playback_speed"
    }
}
