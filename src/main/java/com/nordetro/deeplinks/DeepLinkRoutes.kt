/*
 * Collects the route strings as compile-time constants in one object, so each route's text is
 * written once. Spellings are mixed: kebab-case, camelCase, one underscore form and one slashed
 * form. The constant's value, not its name, is the exact route text.
 */
package com.nordetro.deeplinks

object DeepLinkRoutes {

    const val ADD_CALENDAR_REMINDER = "add-calendar-reminder"

    const val ADD_LOCAL_NOTIFICATION = "add-local-notification"

    const val ALERT = "alert"

    const val ANSWERED_PRAYERS = "answeredPrayers"

    const val API_QUERY_MENU = "api-query-menu"

    const val ARTIST = "artist"

    const val CHANGE_ORIENTATION = "change-orientation"

    const val CHANGE_TEXT_SIZE = "change-text-size"

    const val CHAT = "chat"

    const val CLOSE_ALL_PAGES = "close-all-pages"

    const val CLOSE_CURRENT_TEMPLATE_PAGE = "close-current-template-page"

    const val COMMENT = "comment"

    const val COMMUNITY = "community"

    const val COMMUNITY_BOARD = "community-board"

    const val COMMUNITY_SEARCH = "communitySearch"

    const val CONTACTS_PERMISSION_NATIVE_ASK = "contacts-permission-native-ask"

    /**
     * The value lacks the soft-ask wording that the constant name carries.
     */
    const val CONTACTS_PERMISSION_SOFT_ASK = "contacts-permission"

    const val CONTENT = "content"

    const val CONTENT_MENU = "content-menu"

    const val CONTENT_SERIES = "content-series"

    const val COPY_READ_SECTION = "copy-read-section"

    const val CREATE_POST = "create-post"

    const val CREATE_TESTIMONIAL = "create-testimonial"

    const val CURRENT_ORGANIZATION = "currentOrganization"

    const val CURRENT_ORGANIZATION_MEMBERS = "currentOrganizationMembers"

    const val DAILY = "daily"

    const val EXECUTE_TEMPLATE_ACTIONS = "execute-template-actions"

    const val FEEDBACK = "feedback"

    const val FLOW = "flow"

    const val FULL_SCREEN_WEB_VIEW = "fullscreenWebView"

    const val GIFT = "gift"

    const val GIVE = "give"

    const val GIVING_SUCCESS = "giving-success"

    const val INBOX = "inbox"

    const val LOGIN = "login"

    /**
     * MAIN_TAB's value is just "tab".
     */
    const val MAIN_TAB = "tab"

    const val MINIMIZE_DAILY = "minimize-daily"

    const val ONBOARDING_STEPS = "onboarding-steps"

    const val OPEN_APP = "open-app"

    const val OPEN_SLIDE_UP_MENU = "open-slideup-menu"

    const val ORGANIZATION = "organization"

    const val ORGANIZATION_MEMBERS = "organizationMembers"

    const val PAYWALL = "paywall"

    const val PLAYBACK_SPEED = "playback-speed"

    const val POST = "post"

    const val PRIVACY_POLICY = "privacy-policy"

    const val PROCEED_TO_NEXT_ONBOARDING_STEP = "proceed-to-next-onboarding-step"

    const val PROFILE = "profile"

    /**
     * The value is just "purchase", without the subscription wording.
     */
    const val PURCHASE_SUBSCRIPTION = "purchase"

    const val PUSH_NOTIFICATION_NATIVE_ASK = "push-notifications-native-ask"

    /**
     * This value is camelCase, unlike the kebab-case native-ask route above.
     */
    const val PUSH_NOTIFICATION_SOFT_ASK = "pushNotificationsAsk"

    const val READ = "read"

    const val READABLE_TEXT_ACTIONS = "readable-text-actions"

    const val REFRESH = "refresh"

    const val REGISTER_USER = "register-user"

    const val REMOVE_CALENDAR_REMINDER = "remove-calendar-reminder"

    const val REMOVE_LOCAL_NOTIFICATION = "remove-local-notification"

    /**
     * The restore route's value is "restore-purchases", not a subscription term.
     */
    const val RESTORE_SUBSCRIPTION = "restore-purchases"

    const val REVIEW = "review"

    const val SEARCH = "search"

    const val SETTINGS = "settings"

    const val SHARE = "share"

    const val SHARE_READ_SECTION = "share-read-section"

    const val SLEEP_TIMER = "sleep-timer"

    /**
     * There are two streak routes. This versioned value contains a slash, and the plain "streak"
     * is kept as STREAK_LEGACY.
     */
    const val STREAK = "v2/streak"

    const val STREAK_LEGACY = "streak"

    const val SUBMIT_FORM = "submit-form"

    const val SYSTEM_RATING_MODAL = "system-rating-modal"

    const val TAG = "tag"

    /**
     * TEMPLATES maps to "template-driven-page".
     */
    const val TEMPLATES = "template-driven-page"

    const val TERMS_OF_SERVICE = "terms-of-service"

    const val TOAST = "toast"

    const val TOGGLE_AUDIO_PLAYER = "toggle-audio-player"

    const val UPDATE_TESTIMONIAL = "update-testimonial"

    const val UPLOAD_CONTACTS = "upload-contacts"

    /**
     * This is the only value that uses an underscore.
     */
    const val USER_PROFILE = "user_profile"
}
