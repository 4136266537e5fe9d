/*
 * Supplies one fixed set of design tokens: text styles, spacing and height tokens, opacity steps,
 * borders, corner shapes, plus a dark and a light palette and a dark and a light icon table. Every
 * value is built once, when the singleton is first accessed, and is never rebuilt, so callers
 * always get the same instances. Each list is passed to its data constructor by position, so a
 * value's place in its list decides which slot it fills. Colors and icons are chosen on each call
 * through getColors and getIcons. Both switch on their Boolean argument, not on the mutable
 * darkTheme field.
 */
package com.calrirex.configurations

import com.calrirex.configurations.data.Border
import com.calrirex.configurations.data.Borders
import com.calrirex.configurations.data.Colors
import com.calrirex.configurations.data.Dimensions
import com.calrirex.configurations.data.Heights
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.Opacities
import com.calrirex.configurations.data.Shape
import com.calrirex.configurations.data.Shapes
import com.calrirex.configurations.data.Spacing
import com.calrirex.configurations.data.TextStyle
import com.calrirex.configurations.data.TextStyles

/**
 * Pray theme implementation.
 */
object PrayTheme : Theme() {

    /**
     * This is mutable state on a singleton, so any write is seen by every reader of PrayTheme for
     * the rest of the process. It starts as true. Nothing in this object reads it. getColors and
     * getIcons each declare a parameter that is also named darkTheme, and inside those bodies the
     * parameter shadows this property. A caller that wants the stored choice has to pass it in,
     * for example getColors(PrayTheme.darkTheme). Flipping the field alone does not change what
     * those methods return.
     */
    override var darkTheme: Boolean = true

    /**
     * The twenty-five styles are passed by position, so an entry's place in the list is what binds
     * it to a parameter of TextStyles. Inserting one shifts every later slot. Each entry's number
     * matches its font file: bold 700, medium 500 and regular 400. The second size is always
     * larger than the first, for example 56 with 70 or 10 with 16. The first Boolean is true only
     * in entries 9, 11 and 20. The second is true only in entries 3, 15, 16, 17, 18 and 21, and
     * the third is never true. Entries 15 and 24 differ only in the second flag, so neither is a
     * spare copy.
     */
    override val textStyles = TextStyles(
        TextStyle(
            R.font.satoshi_bold,
            56.px,
            70.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            50.px,
            62.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            44.px,
            48.px,
            700,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            30.px,
            36.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            26.px,
            34.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            22.px,
            30.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            17.px,
            22.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_medium,
            17.px,
            22.px,
            500,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            17.px,
            22.px,
            700,
            true,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            17.px,
            22.px,
            400,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            17.px,
            22.px,
            400,
            true,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            15.px,
            20.px,
            400,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            15.px,
            20.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_medium,
            15.px,
            20.px,
            500,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            26.px,
            40.px,
            700,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            15.px,
            32.px,
            700,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            13.px,
            24.px,
            700,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            10.px,
            16.px,
            700,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            13.px,
            18.px,
            400,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            13.px,
            18.px,
            400,
            true,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            13.px,
            18.px,
            400,
            false,
            true,
            false,
        ),
        TextStyle(
            R.font.satoshi_medium,
            12.px,
            16.px,
            500,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_regular,
            11.px,
            16.px,
            400,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.satoshi_bold,
            26.px,
            40.px,
            700,
            false,
            false,
            false,
        ),
        TextStyle(
            R.font.rowan_regular,
            24.px,
            40.px,
            400,
            false,
            false,
            false,
        ),
    )

    /**
     * Spacing takes twelve values that rise strictly from 0 to 72 (0, 2, 4, 8 … 56, 72), and each
     * value is bound to its parameter by position. Dropping the leading 0 would move 2 into the
     * first slot and shift everything after it. Heights takes ten values in two rising runs: 24 to
     * 60 in the first five and 16 to 56 in the last five. The runs overlap, since 24, 32 and 40
     * appear in both. These are separate slots, and merging equal values would shift every later
     * height.
     */
    override val dimensions = Dimensions(
        // Spacing Dimension Tokens
        Spacing(
            0.px,
            2.px,
            4.px,
            8.px,
            12.px,
            16.px,
            20.px,
            24.px,
            32.px,
            40.px,
            56.px,
            72.px,
        ),
        // Height Dimension Tokens
        Heights(
            24.px,
            32.px,
            40.px,
            48.px,
            60.px,
            16.px,
            24.px,
            32.px,
            40.px,
            56.px,
        ),
    )

    /**
     * There are eleven steps, each one tenth above the last, so the value at zero-based position i
     * is i / 10. For example, position 3 holds 0.3f and position 10 holds 1.0f. Both ends are
     * included, so the set runs from fully transparent-style 0.0f to full 1.0f. Removing either
     * end would shift every index and break that i / 10 relation.
     */
    override val opacities = Opacities(0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f)

    /**
     * There are seven borders, each made of a width, a name string and a third argument that is
     * null in every entry. Only the third entry has a width of 2; the rest have 1. The second and
     * third entries share a name and differ only in width. The sixth and seventh entries are
     * identical. Each slot still has to stay, because Borders binds its arguments by position.
     * Nothing in this file checks the name strings against any resource.
     */
    override val borders = Borders(
        Border(1.px, "border_divider", null),
        Border(1.px, "border_secondary", null),
        Border(2.px, "border_secondary", null),
        Border(1.px, "border_button_main", null),
        Border(1.px, "border_button_featured", null),
        Border(1.px, "border_button_alternative", null),
        Border(1.px, "border_button_alternative", null),
    )

    /**
     * There are four shapes. Each has 0 as its first argument and a Float as its second: 6, 12, 24
     * and then 0.5. The last one breaks the rising pattern of the first three. Like the other
     * token lists, it is bound by position, so reordering these four changes what each Shapes slot
     * means.
     */
    override val shapes = Shapes(
        Shape(0, 6.0f),
        Shape(0, 12.0f),
        Shape(0, 24.0f),
        Shape(0, 0.5f),
    )

    /**
     * This is the dark palette: 63 eight-digit hex strings in the #AARRGGBB form, where the first
     * pair is alpha. For example, "#000B0C0D" at index 10 has alpha 00 and is fully transparent,
     * while "#73000000" at index 6 is partly transparent. Colors takes the strings by position,
     * and lightColors has the same count, so index n fills the same parameter in both palettes.
     * Some values repeat at different indices; for instance "#FF0B0C0D" appears at 0, 3, 13, 24,
     * 44 and 55. Each occurrence is its own slot and has to stay where it is.
     */
    private val darkColors = Colors(
        "#FF0B0C0D", "#FFFFFFFF", "#FFE3AF4A", "#FF0B0C0D", "#FF18191C",
        "#FF1F2024", "#73000000", "#33FFFFFF", "#33E3AF4A", "#330B0C0D", "#000B0C0D", "#FFFFFFFF", "#FFA6A8AD",
        "#FF0B0C0D", "#FFE3AF4A", "#FFFFFFFF", "#FFA6A8AD", "#FF3C3C3D", "#FFE3AF4A", "#FF2C2E33", "#FFEBEEF5",
        "#1AFFFFFF", "#FFFFFFFF", "#FFE3AF4A", "#FF0B0C0D", "#FF2C2E33", "#FFFF5B59", "#FF0DCE94", "#FF715725",
        "#FFAA8338", "#FFE3AF4A", "#FFEAC377", "#FFF1D7A4", "#FF07674A", "#FF0A9A6F", "#FF0DCE94", "#FF4ADAAF",
        "#FF86E6C9", "#FF802E2D", "#FFBF4443", "#FFFF5B59", "#FFFF8482", "#FFFFADAC", "#FF000000", "#FF0B0C0D",
        "#FF18191C", "#FF1F2024", "#FF6C6E73", "#FFA6A8AD", "#FFEEEEF0", "#FFFFFFFF", "#8C000000", "#52161616",
        "#FFADC9FF", "#FFFFF2B6", "#FF0B0C0D", "#FF6C6E73", "#FFA6A8AD", "#FFEEEEF0", "#FFFFFFFF", "#FFA6A8AD",
        "#FF6C6E73", "#1AFFFFFF",
    )

    /**
     * This is the light palette, with the same 63 slots as darkColors. From index 28 to the end it
     * repeats the dark list value for value, and indices 16 to 18 match as well. Because the lists
     * are separate, editing one of those shared tokens in one list leaves the other unchanged.
     * Most of the remaining slots are opaque "#FFFFFFFF". Index 10 is "#00000000", which has zero
     * alpha like the value at the same index in the dark list. The line breaks fall at different
     * places in the two lists, so comparing them slot by slot means counting entries, not lines.
     */
    private val lightColors = Colors(
        "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF",
        "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#00000000", "#FFFFFFFF",
        "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFA6A8AD", "#FF3C3C3D", "#FFE3AF4A", "#FFFFFFFF",
        "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF",
        "#FF715725", "#FFAA8338", "#FFE3AF4A", "#FFEAC377", "#FFF1D7A4", "#FF07674A", "#FF0A9A6F", "#FF0DCE94",
        "#FF4ADAAF", "#FF86E6C9", "#FF802E2D", "#FFBF4443", "#FFFF5B59", "#FFFF8482", "#FFFFADAC", "#FF000000",
        "#FF0B0C0D", "#FF18191C", "#FF1F2024", "#FF6C6E73", "#FFA6A8AD", "#FFEEEEF0", "#FFFFFFFF", "#8C000000",
        "#52161616", "#FFADC9FF", "#FFFFF2B6", "#FF0B0C0D", "#FF6C6E73", "#FFA6A8AD", "#FFEEEEF0", "#FFFFFFFF",
        "#FFA6A8AD", "#FF6C6E73", "#1AFFFFFF",
    )

    /**
     * The palette is picked by the argument alone. The parameter darkTheme shadows the property of
     * the same name, so this body never reads the stored field. For example, getColors(false)
     * returns lightColors even while PrayTheme.darkTheme is true.
     */
    override fun getColors(darkTheme: Boolean): Colors {
        // This returns the stored instance, not a new one. Two calls with the same argument yield
        // the same Colors object, and true and false yield different objects. With a Boolean as
        // the only input, every call returns one of these two palettes, and there is no error
        // path.
        return if (darkTheme) darkColors else lightColors
    }

    /**
     * This is the dark icon table, keyed by snake_case names. Each Icon pairs a drawable resource
     * with an asset path string. When iterated, mapOf keeps insertion order. If a key were listed
     * twice, the later value would win, so adding an entry under an existing name silently
     * replaces the earlier one. The names come in related sets: _active and _inactive tab icons,
     * _intent_selected and _intent_unselected pairs, task_header_incomplete_1 to _10, and
     * plain/_android variants such as share_page and share_page_android.
     */
    private val darkIcons: Map<String, Icon> = mapOf(
        "transparent" to Icon(
            R.drawable.transparent_generated,
            "https://assets.example/images/iconImages/genericUI/transparentIcon.svg",
        ),
        "locked" to Icon(
            R.drawable.locked_generated,
            "https://assets.example/images/iconImages/genericUI/lockedIcon.svg",
        ),
        "bullet_point" to Icon(
            R.drawable.bullet_point_generated,
            "https://assets.example/images/iconImages/genericUI/bulletPointIcon.svg",
        ),
        "fill_completed" to Icon(
            R.drawable.fill_completed_generated,
            "https://assets.example/images/iconImages/genericUI/fillCompletedIcon.svg",
        ),
        "chapter_completed" to Icon(
            R.drawable.chapter_completed_generated,
            "https://assets.example/images/iconImages/genericUI/chapterCompletedIcon.svg",
        ),
        "text_size" to Icon(
            R.drawable.text_size_generated,
            "https://assets.example/images/iconImages/genericUI/textSizeIcon.svg",
        ),
        "share_page" to Icon(
            R.drawable.share_page_generated,
            "https://assets.example/images/iconImages/genericUI/sharePageIcon.svg",
        ),
        "share_page_android" to Icon(
            R.drawable.share_page_android_generated,
            "https://assets.example/images/iconImages/genericUI/sharePageAndroidIcon.svg",
        ),
        "play_primary" to Icon(
            R.drawable.play_primary_generated,
            "https://assets.example/images/iconImages/genericUI/playPrimaryIcon.svg",
        ),
        "play_secondary" to Icon(
            R.drawable.play_secondary_generated,
            "https://assets.example/images/iconImages/genericUI/playSecondaryIcon.svg",
        ),
        "pause_primary" to Icon(
            R.drawable.pause_primary_generated,
            "https://assets.example/images/iconImages/genericUI/pausePrimaryIcon.svg",
        ),
        "pause_secondary" to Icon(
            R.drawable.pause_secondary_generated,
            "https://assets.example/images/iconImages/genericUI/pauseSecondaryIcon.svg",
        ),
        "content_heart" to Icon(
            R.drawable.content_heart_generated,
            "https://assets.example/images/iconImages/genericUI/contentHeartIcon.svg",
        ),
        "content_heart_filled" to Icon(
            R.drawable.content_heart_filled_generated,
            "https://assets.example/images/iconImages/genericUI/contentHeartFilledIcon.svg",
        ),
        "content_follow" to Icon(
            R.drawable.content_follow_generated,
            "https://assets.example/images/iconImages/genericUI/contentFollowIcon.svg",
        ),
        "content_followed" to Icon(
            R.drawable.content_followed_generated,
            "https://assets.example/images/iconImages/genericUI/contentFollowedIcon.svg",
        ),
        "content_save" to Icon(
            R.drawable.content_save_generated,
            "https://assets.example/images/iconImages/genericUI/contentSaveIcon.svg",
        ),
        "content_saved" to Icon(
            R.drawable.content_saved_generated,
            "https://assets.example/images/iconImages/genericUI/contentSavedIcon.svg",
        ),
        "content_subscribe" to Icon(
            R.drawable.content_subscribe_generated,
            "https://assets.example/images/iconImages/genericUI/contentSubscribeIcon.svg",
        ),
        "content_read" to Icon(
            R.drawable.content_read_generated,
            "https://assets.example/images/iconImages/genericUI/contentReadIcon.svg",
        ),
        "content_playback_speed" to Icon(
            R.drawable.content_playback_speed_generated,
            "https://assets.example/images/iconImages/genericUI/contentPlaybackSpeedIcon.svg",
        ),
        "content_sleep_timer" to Icon(
            R.drawable.content_sleep_timer_generated,
            "https://assets.example/images/iconImages/genericUI/contentSleepTimerIcon.svg",
        ),
        "content_give_artist" to Icon(
            R.drawable.content_give_artist_generated,
            "https://assets.example/images/iconImages/genericUI/contentGiveArtistIcon.svg",
        ),
        "content_view_leader" to Icon(
            R.drawable.content_view_leader_generated,
            "https://assets.example/images/iconImages/genericUI/contentViewLeaderIcon.svg",
        ),
        "content_view_content_series" to Icon(
            R.drawable.content_view_content_series_generated,
            "https://assets.example/images/iconImages/genericUI/contentViewContentSeriesIcon.svg",
        ),
        "rotate_screen" to Icon(
            R.drawable.rotate_screen_generated,
            "https://assets.example/images/iconImages/genericUI/rotateScreenIcon.svg",
        ),
        "calendar" to Icon(
            R.drawable.calendar_generated,
            "https://assets.example/images/iconImages/genericUI/calendarIcon.svg",
        ),
        "avatar_placeholder" to Icon(
            R.drawable.avatar_placeholder_generated,
            "https://assets.example/images/iconImages/genericUI/avatarPlaceholderIcon.svg",
        ),
        "plus_circle" to Icon(
            R.drawable.plus_circle_generated,
            "https://assets.example/images/iconImages/genericUI/plusCircle.svg",
        ),
        "plus_circle_filled" to Icon(
            R.drawable.plus_circle_filled_generated,
            "https://assets.example/images/iconImages/genericUI/plusCircleActive.svg",
        ),
        "community_navigation" to Icon(
            R.drawable.community_navigation_generated,
            "https://assets.example/images/iconImages/navigation/communityNavigationIcon.svg",
        ),
        "profile_navigation" to Icon(
            R.drawable.profile_navigation_generated,
            "https://assets.example/images/iconImages/navigation/profileNavigationIcon.svg",
        ),
        "settings_navigation" to Icon(
            R.drawable.settings_navigation_generated,
            "https://assets.example/images/iconImages/navigation/settingsNavigationIcon.svg",
        ),
        "activity_navigation" to Icon(
            R.drawable.activity_navigation_generated,
            "https://assets.example/images/iconImages/navigation/activityNavigationIcon.svg",
        ),
        "previous_page" to Icon(
            R.drawable.previous_page_generated,
            "https://assets.example/images/iconImages/navigation/previousPageNavigationIcon.svg",
        ),
        "next_page" to Icon(
            R.drawable.next_page_generated,
            "https://assets.example/images/iconImages/navigation/nextPageNavigationIcon.svg",
        ),
        "hamburger_menu" to Icon(
            R.drawable.hamburger_menu_generated,
            "https://assets.example/images/iconImages/navigation/hamburgerMenuNavigationIcon.svg",
        ),
        "chevron_up_secondary" to Icon(
            R.drawable.chevron_up_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronUpSecondaryNavigationIcon.svg",
        ),
        "chevron_down_secondary" to Icon(
            R.drawable.chevron_down_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronDownSecondaryNavigationIcon.svg",
        ),
        "chevron_right_secondary" to Icon(
            R.drawable.chevron_right_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronRightSecondaryNavigationIcon.svg",
        ),
        "chat_navigation" to Icon(
            R.drawable.chat_navigation_generated,
            "https://assets.example/images/iconImages/navigation/chatNavigationIcon.svg",
        ),
        "chevron_up" to Icon(
            R.drawable.chevron_up_generated,
            "https://assets.example/images/iconImages/navigation/chevronUpNavigationIcon.svg",
        ),
        "chevron_down" to Icon(
            R.drawable.chevron_down_generated,
            "https://assets.example/images/iconImages/navigation/chevronDownNavigationIcon.svg",
        ),
        "chevron_left" to Icon(
            R.drawable.chevron_left_generated,
            "https://assets.example/images/iconImages/navigation/chevronLeftNavigationIcon.svg",
        ),
        "chevron_right" to Icon(
            R.drawable.chevron_right_generated,
            "https://assets.example/images/iconImages/navigation/chevronRightNavigationIcon.svg",
        ),
        "bible_active" to Icon(
            R.drawable.bible_active_generated,
            "https://assets.example/images/iconImages/tabbar/bibleActiveIcon.svg",
        ),
        "bible_inactive" to Icon(
            R.drawable.bible_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/bibleInactiveIcon.svg",
        ),
        "heart_active" to Icon(
            R.drawable.heart_active_generated,
            "https://assets.example/images/iconImages/tabbar/heartActiveIcon.svg",
        ),
        "heart_inactive" to Icon(
            R.drawable.heart_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/heartInactiveIcon.svg",
        ),
        "home_active" to Icon(
            R.drawable.home_active_generated,
            "https://assets.example/images/iconImages/tabbar/homeActiveIcon.svg",
        ),
        "home_inactive" to Icon(
            R.drawable.home_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/homeInactiveIcon.svg",
        ),
        "listen_active" to Icon(
            R.drawable.listen_active_generated,
            "https://assets.example/images/iconImages/tabbar/listenActiveIcon.svg",
        ),
        "listen_inactive" to Icon(
            R.drawable.listen_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/listenInactiveIcon.svg",
        ),
        "music_active" to Icon(
            R.drawable.music_active_generated,
            "https://assets.example/images/iconImages/tabbar/musicActiveIcon.svg",
        ),
        "music_inactive" to Icon(
            R.drawable.music_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/musicInactiveIcon.svg",
        ),
        "plans_active" to Icon(
            R.drawable.plans_active_generated,
            "https://assets.example/images/iconImages/tabbar/plansActiveIcon.svg",
        ),
        "plans_inactive" to Icon(
            R.drawable.plans_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/plansInactiveIcon.svg",
        ),
        "podcast_active" to Icon(
            R.drawable.podcast_active_generated,
            "https://assets.example/images/iconImages/tabbar/podcastActiveIcon.svg",
        ),
        "podcast_inactive" to Icon(
            R.drawable.podcast_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/podcastInactiveIcon.svg",
        ),
        "profile_active" to Icon(
            R.drawable.profile_active_generated,
            "https://assets.example/images/iconImages/tabbar/profileActiveIcon.svg",
        ),
        "profile_inactive" to Icon(
            R.drawable.profile_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/profileInactiveIcon.svg",
        ),
        "search_active" to Icon(
            R.drawable.search_active_generated,
            "https://assets.example/images/iconImages/tabbar/searchActiveIcon.svg",
        ),
        "search_inactive" to Icon(
            R.drawable.search_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/searchInactiveIcon.svg",
        ),
        "sleep_active" to Icon(
            R.drawable.sleep_active_generated,
            "https://assets.example/images/iconImages/tabbar/sleepActiveIcon.svg",
        ),
        "sleep_inactive" to Icon(
            R.drawable.sleep_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/sleepInactiveIcon.svg",
        ),
        "inbox_active" to Icon(
            R.drawable.inbox_active_generated,
            "https://assets.example/images/iconImages/tabbar/inboxActiveIcon.svg",
        ),
        "inbox_inactive" to Icon(
            R.drawable.inbox_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/inboxInactiveIcon.svg",
        ),
        "learn_bible_intent_selected" to Icon(
            R.drawable.learn_bible_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/learnBibleSelectedIcon.svg",
        ),
        "daily_prayer_intent_selected" to Icon(
            R.drawable.daily_prayer_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/dailyPrayerSelectedIcon.svg",
        ),
        "inspiration_intent_selected" to Icon(
            R.drawable.inspiration_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/inspirationSelectedIcon.svg",
        ),
        "hear_sermons_intent_selected" to Icon(
            R.drawable.hear_sermons_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/hearSermonsSelectedIcon.svg",
        ),
        "sleep_intent_selected" to Icon(
            R.drawable.sleep_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/sleepSelectedIcon.svg",
        ),
        "pray_intent_selected" to Icon(
            R.drawable.pray_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/praySelectedIcon.svg",
        ),
        "learn_bible_intent_unselected" to Icon(
            R.drawable.learn_bible_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/learnBibleUnselectedIcon.svg",
        ),
        "daily_prayer_intent_unselected" to Icon(
            R.drawable.daily_prayer_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/dailyPrayerUnselectedIcon.svg",
        ),
        "inspiration_intent_unselected" to Icon(
            R.drawable.inspiration_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/inspirationUnselectedIcon.svg",
        ),
        "hear_sermons_intent_unselected" to Icon(
            R.drawable.hear_sermons_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/hearSermonsUnselectedIcon.svg",
        ),
        "sleep_intent_unselected" to Icon(
            R.drawable.sleep_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/sleepUnselectedIcon.svg",
        ),
        "pray_intent_unselected" to Icon(
            R.drawable.pray_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/prayUnselectedIcon.svg",
        ),
        "task_header_incomplete_1" to Icon(
            R.drawable.task_header_incomplete_1_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand1.svg",
        ),
        "task_header_incomplete_2" to Icon(
            R.drawable.task_header_incomplete_2_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand2.svg",
        ),
        "task_header_incomplete_3" to Icon(
            R.drawable.task_header_incomplete_3_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand3.svg",
        ),
        "task_header_incomplete_4" to Icon(
            R.drawable.task_header_incomplete_4_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand4.svg",
        ),
        "task_header_incomplete_5" to Icon(
            R.drawable.task_header_incomplete_5_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand5.svg",
        ),
        "task_header_incomplete_6" to Icon(
            R.drawable.task_header_incomplete_6_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand6.svg",
        ),
        "task_header_incomplete_7" to Icon(
            R.drawable.task_header_incomplete_7_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand7.svg",
        ),
        "task_header_incomplete_8" to Icon(
            R.drawable.task_header_incomplete_8_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand8.svg",
        ),
        "task_header_incomplete_9" to Icon(
            R.drawable.task_header_incomplete_9_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand9.svg",
        ),
        "task_header_incomplete_10" to Icon(
            R.drawable.task_header_incomplete_10_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand10.svg",
        ),
        "prayer_card_pray" to Icon(
            R.drawable.prayer_card_pray_generated,
            "https://assets.example/images/iconImages/community/prayerCardPrayIcon.svg",
        ),
        "prayer_card_prayed" to Icon(
            R.drawable.prayer_card_prayed_generated,
            "https://assets.example/images/iconImages/community/prayerCardPrayedIcon.svg",
        ),
        "prayer_card_comment" to Icon(
            R.drawable.prayer_card_comment_generated,
            "https://assets.example/images/iconImages/community/prayerCardCommentIcon.svg",
        ),
        "prayer_card_share" to Icon(
            R.drawable.prayer_card_share_generated,
            "https://assets.example/images/iconImages/community/prayerCardShareIcon.svg",
        ),
        "prayer_card_ellipses" to Icon(
            R.drawable.prayer_card_ellipses_generated,
            "https://assets.example/images/iconImages/community/prayerCardEllipsesIcon.svg",
        ),
        "content_row_play" to Icon(
            R.drawable.content_row_play_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowPlay.svg",
        ),
        "content_row_wave" to Icon(
            R.drawable.content_row_wave_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowWave.svg",
        ),
        "content_row_completed_check_mark" to Icon(
            R.drawable.content_row_completed_check_mark_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowCompletedCheckMark.svg",
        ),
        "content_row_options" to Icon(
            R.drawable.content_row_options_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowOptions.svg",
        ),
        "write_edit_testimonial" to Icon(
            R.drawable.write_edit_testimonial_generated,
            "https://assets.example/images/iconImages/testimonials/writeOrEditTestimonialIcon.svg",
        ),
        "chat_image_placeholder" to Icon(
            R.drawable.chat_image_placeholder_generated,
            "https://assets.example/images/iconImages/chat/chatImagePlaceholderIcon.svg",
        ),
        "find_contacts_android" to Icon(
            R.drawable.find_contacts_android_generated,
            "https://assets.example/images/iconImages/chat/findContactsAndroidIcon.svg",
        ),
        "find_contacts" to Icon(
            R.drawable.find_contacts_generated,
            "https://assets.example/images/iconImages/chat/findContactsIcon.svg",
        ),
        "new_group_chat" to Icon(
            R.drawable.new_group_chat_generated,
            "https://assets.example/images/iconImages/chat/newGroupChatIcon.svg",
        ),
        "sso_google" to Icon(
            R.drawable.sso_google_generated,
            "https://assets.example/images/iconImages/sso/google.svg",
        ),
        "sso_facebook" to Icon(
            R.drawable.sso_facebook_generated,
            "https://assets.example/images/iconImages/sso/facebook.svg",
        ),
        "sso_apple" to Icon(
            R.drawable.sso_apple_generated,
            "https://assets.example/images/iconImages/sso/apple.svg",
        ),
    )

    /**
     * This is the light icon table. Each key is paired with the same drawable and the same path as
     * in darkIcons, and the keys appear in the same order. As a result, both maps build every
     * name's Icon from identical constructor arguments. The two maps are separate literals,
     * though. Adding, renaming or removing an icon in only one of them makes that name resolve
     * under one theme while get returns null under the other.
     */
    private val lightIcons: Map<String, Icon> = mapOf(
        "transparent" to Icon(
            R.drawable.transparent_generated,
            "https://assets.example/images/iconImages/genericUI/transparentIcon.svg",
        ),
        "locked" to Icon(
            R.drawable.locked_generated,
            "https://assets.example/images/iconImages/genericUI/lockedIcon.svg",
        ),
        "bullet_point" to Icon(
            R.drawable.bullet_point_generated,
            "https://assets.example/images/iconImages/genericUI/bulletPointIcon.svg",
        ),
        "fill_completed" to Icon(
            R.drawable.fill_completed_generated,
            "https://assets.example/images/iconImages/genericUI/fillCompletedIcon.svg",
        ),
        "chapter_completed" to Icon(
            R.drawable.chapter_completed_generated,
            "https://assets.example/images/iconImages/genericUI/chapterCompletedIcon.svg",
        ),
        "text_size" to Icon(
            R.drawable.text_size_generated,
            "https://assets.example/images/iconImages/genericUI/textSizeIcon.svg",
        ),
        "share_page" to Icon(
            R.drawable.share_page_generated,
            "https://assets.example/images/iconImages/genericUI/sharePageIcon.svg",
        ),
        "share_page_android" to Icon(
            R.drawable.share_page_android_generated,
            "https://assets.example/images/iconImages/genericUI/sharePageAndroidIcon.svg",
        ),
        "play_primary" to Icon(
            R.drawable.play_primary_generated,
            "https://assets.example/images/iconImages/genericUI/playPrimaryIcon.svg",
        ),
        "play_secondary" to Icon(
            R.drawable.play_secondary_generated,
            "https://assets.example/images/iconImages/genericUI/playSecondaryIcon.svg",
        ),
        "pause_primary" to Icon(
            R.drawable.pause_primary_generated,
            "https://assets.example/images/iconImages/genericUI/pausePrimaryIcon.svg",
        ),
        "pause_secondary" to Icon(
            R.drawable.pause_secondary_generated,
            "https://assets.example/images/iconImages/genericUI/pauseSecondaryIcon.svg",
        ),
        "content_heart" to Icon(
            R.drawable.content_heart_generated,
            "https://assets.example/images/iconImages/genericUI/contentHeartIcon.svg",
        ),
        "content_heart_filled" to Icon(
            R.drawable.content_heart_filled_generated,
            "https://assets.example/images/iconImages/genericUI/contentHeartFilledIcon.svg",
        ),
        "content_follow" to Icon(
            R.drawable.content_follow_generated,
            "https://assets.example/images/iconImages/genericUI/contentFollowIcon.svg",
        ),
        "content_followed" to Icon(
            R.drawable.content_followed_generated,
            "https://assets.example/images/iconImages/genericUI/contentFollowedIcon.svg",
        ),
        "content_save" to Icon(
            R.drawable.content_save_generated,
            "https://assets.example/images/iconImages/genericUI/contentSaveIcon.svg",
        ),
        "content_saved" to Icon(
            R.drawable.content_saved_generated,
            "https://assets.example/images/iconImages/genericUI/contentSavedIcon.svg",
        ),
        "content_subscribe" to Icon(
            R.drawable.content_subscribe_generated,
            "https://assets.example/images/iconImages/genericUI/contentSubscribeIcon.svg",
        ),
        "content_read" to Icon(
            R.drawable.content_read_generated,
            "https://assets.example/images/iconImages/genericUI/contentReadIcon.svg",
        ),
        "content_playback_speed" to Icon(
            R.drawable.content_playback_speed_generated,
            "https://assets.example/images/iconImages/genericUI/contentPlaybackSpeedIcon.svg",
        ),
        "content_sleep_timer" to Icon(
            R.drawable.content_sleep_timer_generated,
            "https://assets.example/images/iconImages/genericUI/contentSleepTimerIcon.svg",
        ),
        "content_give_artist" to Icon(
            R.drawable.content_give_artist_generated,
            "https://assets.example/images/iconImages/genericUI/contentGiveArtistIcon.svg",
        ),
        "content_view_leader" to Icon(
            R.drawable.content_view_leader_generated,
            "https://assets.example/images/iconImages/genericUI/contentViewLeaderIcon.svg",
        ),
        "content_view_content_series" to Icon(
            R.drawable.content_view_content_series_generated,
            "https://assets.example/images/iconImages/genericUI/contentViewContentSeriesIcon.svg",
        ),
        "rotate_screen" to Icon(
            R.drawable.rotate_screen_generated,
            "https://assets.example/images/iconImages/genericUI/rotateScreenIcon.svg",
        ),
        "calendar" to Icon(
            R.drawable.calendar_generated,
            "https://assets.example/images/iconImages/genericUI/calendarIcon.svg",
        ),
        "avatar_placeholder" to Icon(
            R.drawable.avatar_placeholder_generated,
            "https://assets.example/images/iconImages/genericUI/avatarPlaceholderIcon.svg",
        ),
        "plus_circle" to Icon(
            R.drawable.plus_circle_generated,
            "https://assets.example/images/iconImages/genericUI/plusCircle.svg",
        ),
        "plus_circle_filled" to Icon(
            R.drawable.plus_circle_filled_generated,
            "https://assets.example/images/iconImages/genericUI/plusCircleActive.svg",
        ),
        "community_navigation" to Icon(
            R.drawable.community_navigation_generated,
            "https://assets.example/images/iconImages/navigation/communityNavigationIcon.svg",
        ),
        "profile_navigation" to Icon(
            R.drawable.profile_navigation_generated,
            "https://assets.example/images/iconImages/navigation/profileNavigationIcon.svg",
        ),
        "settings_navigation" to Icon(
            R.drawable.settings_navigation_generated,
            "https://assets.example/images/iconImages/navigation/settingsNavigationIcon.svg",
        ),
        "activity_navigation" to Icon(
            R.drawable.activity_navigation_generated,
            "https://assets.example/images/iconImages/navigation/activityNavigationIcon.svg",
        ),
        "previous_page" to Icon(
            R.drawable.previous_page_generated,
            "https://assets.example/images/iconImages/navigation/previousPageNavigationIcon.svg",
        ),
        "next_page" to Icon(
            R.drawable.next_page_generated,
            "https://assets.example/images/iconImages/navigation/nextPageNavigationIcon.svg",
        ),
        "hamburger_menu" to Icon(
            R.drawable.hamburger_menu_generated,
            "https://assets.example/images/iconImages/navigation/hamburgerMenuNavigationIcon.svg",
        ),
        "chevron_up_secondary" to Icon(
            R.drawable.chevron_up_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronUpSecondaryNavigationIcon.svg",
        ),
        "chevron_down_secondary" to Icon(
            R.drawable.chevron_down_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronDownSecondaryNavigationIcon.svg",
        ),
        "chevron_right_secondary" to Icon(
            R.drawable.chevron_right_secondary_generated,
            "https://assets.example/images/iconImages/navigation/chevronRightSecondaryNavigationIcon.svg",
        ),
        "chat_navigation" to Icon(
            R.drawable.chat_navigation_generated,
            "https://assets.example/images/iconImages/navigation/chatNavigationIcon.svg",
        ),
        "chevron_up" to Icon(
            R.drawable.chevron_up_generated,
            "https://assets.example/images/iconImages/navigation/chevronUpNavigationIcon.svg",
        ),
        "chevron_down" to Icon(
            R.drawable.chevron_down_generated,
            "https://assets.example/images/iconImages/navigation/chevronDownNavigationIcon.svg",
        ),
        "chevron_left" to Icon(
            R.drawable.chevron_left_generated,
            "https://assets.example/images/iconImages/navigation/chevronLeftNavigationIcon.svg",
        ),
        "chevron_right" to Icon(
            R.drawable.chevron_right_generated,
            "https://assets.example/images/iconImages/navigation/chevronRightNavigationIcon.svg",
        ),
        "bible_active" to Icon(
            R.drawable.bible_active_generated,
            "https://assets.example/images/iconImages/tabbar/bibleActiveIcon.svg",
        ),
        "bible_inactive" to Icon(
            R.drawable.bible_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/bibleInactiveIcon.svg",
        ),
        "heart_active" to Icon(
            R.drawable.heart_active_generated,
            "https://assets.example/images/iconImages/tabbar/heartActiveIcon.svg",
        ),
        "heart_inactive" to Icon(
            R.drawable.heart_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/heartInactiveIcon.svg",
        ),
        "home_active" to Icon(
            R.drawable.home_active_generated,
            "https://assets.example/images/iconImages/tabbar/homeActiveIcon.svg",
        ),
        "home_inactive" to Icon(
            R.drawable.home_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/homeInactiveIcon.svg",
        ),
        "listen_active" to Icon(
            R.drawable.listen_active_generated,
            "https://assets.example/images/iconImages/tabbar/listenActiveIcon.svg",
        ),
        "listen_inactive" to Icon(
            R.drawable.listen_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/listenInactiveIcon.svg",
        ),
        "music_active" to Icon(
            R.drawable.music_active_generated,
            "https://assets.example/images/iconImages/tabbar/musicActiveIcon.svg",
        ),
        "music_inactive" to Icon(
            R.drawable.music_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/musicInactiveIcon.svg",
        ),
        "plans_active" to Icon(
            R.drawable.plans_active_generated,
            "https://assets.example/images/iconImages/tabbar/plansActiveIcon.svg",
        ),
        "plans_inactive" to Icon(
            R.drawable.plans_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/plansInactiveIcon.svg",
        ),
        "podcast_active" to Icon(
            R.drawable.podcast_active_generated,
            "https://assets.example/images/iconImages/tabbar/podcastActiveIcon.svg",
        ),
        "podcast_inactive" to Icon(
            R.drawable.podcast_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/podcastInactiveIcon.svg",
        ),
        "profile_active" to Icon(
            R.drawable.profile_active_generated,
            "https://assets.example/images/iconImages/tabbar/profileActiveIcon.svg",
        ),
        "profile_inactive" to Icon(
            R.drawable.profile_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/profileInactiveIcon.svg",
        ),
        "search_active" to Icon(
            R.drawable.search_active_generated,
            "https://assets.example/images/iconImages/tabbar/searchActiveIcon.svg",
        ),
        "search_inactive" to Icon(
            R.drawable.search_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/searchInactiveIcon.svg",
        ),
        "sleep_active" to Icon(
            R.drawable.sleep_active_generated,
            "https://assets.example/images/iconImages/tabbar/sleepActiveIcon.svg",
        ),
        "sleep_inactive" to Icon(
            R.drawable.sleep_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/sleepInactiveIcon.svg",
        ),
        "inbox_active" to Icon(
            R.drawable.inbox_active_generated,
            "https://assets.example/images/iconImages/tabbar/inboxActiveIcon.svg",
        ),
        "inbox_inactive" to Icon(
            R.drawable.inbox_inactive_generated,
            "https://assets.example/images/iconImages/tabbar/inboxInactiveIcon.svg",
        ),
        "learn_bible_intent_selected" to Icon(
            R.drawable.learn_bible_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/learnBibleSelectedIcon.svg",
        ),
        "daily_prayer_intent_selected" to Icon(
            R.drawable.daily_prayer_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/dailyPrayerSelectedIcon.svg",
        ),
        "inspiration_intent_selected" to Icon(
            R.drawable.inspiration_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/inspirationSelectedIcon.svg",
        ),
        "hear_sermons_intent_selected" to Icon(
            R.drawable.hear_sermons_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/hearSermonsSelectedIcon.svg",
        ),
        "sleep_intent_selected" to Icon(
            R.drawable.sleep_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/sleepSelectedIcon.svg",
        ),
        "pray_intent_selected" to Icon(
            R.drawable.pray_intent_selected_generated,
            "https://assets.example/images/iconImages/intents/praySelectedIcon.svg",
        ),
        "learn_bible_intent_unselected" to Icon(
            R.drawable.learn_bible_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/learnBibleUnselectedIcon.svg",
        ),
        "daily_prayer_intent_unselected" to Icon(
            R.drawable.daily_prayer_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/dailyPrayerUnselectedIcon.svg",
        ),
        "inspiration_intent_unselected" to Icon(
            R.drawable.inspiration_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/inspirationUnselectedIcon.svg",
        ),
        "hear_sermons_intent_unselected" to Icon(
            R.drawable.hear_sermons_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/hearSermonsUnselectedIcon.svg",
        ),
        "sleep_intent_unselected" to Icon(
            R.drawable.sleep_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/sleepUnselectedIcon.svg",
        ),
        "pray_intent_unselected" to Icon(
            R.drawable.pray_intent_unselected_generated,
            "https://assets.example/images/iconImages/intents/prayUnselectedIcon.svg",
        ),
        "task_header_incomplete_1" to Icon(
            R.drawable.task_header_incomplete_1_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand1.svg",
        ),
        "task_header_incomplete_2" to Icon(
            R.drawable.task_header_incomplete_2_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand2.svg",
        ),
        "task_header_incomplete_3" to Icon(
            R.drawable.task_header_incomplete_3_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand3.svg",
        ),
        "task_header_incomplete_4" to Icon(
            R.drawable.task_header_incomplete_4_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand4.svg",
        ),
        "task_header_incomplete_5" to Icon(
            R.drawable.task_header_incomplete_5_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand5.svg",
        ),
        "task_header_incomplete_6" to Icon(
            R.drawable.task_header_incomplete_6_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand6.svg",
        ),
        "task_header_incomplete_7" to Icon(
            R.drawable.task_header_incomplete_7_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand7.svg",
        ),
        "task_header_incomplete_8" to Icon(
            R.drawable.task_header_incomplete_8_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand8.svg",
        ),
        "task_header_incomplete_9" to Icon(
            R.drawable.task_header_incomplete_9_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand9.svg",
        ),
        "task_header_incomplete_10" to Icon(
            R.drawable.task_header_incomplete_10_generated,
            "https://assets.example/images/iconImages/tasks/headerIncompleteIconRebrand10.svg",
        ),
        "prayer_card_pray" to Icon(
            R.drawable.prayer_card_pray_generated,
            "https://assets.example/images/iconImages/community/prayerCardPrayIcon.svg",
        ),
        "prayer_card_prayed" to Icon(
            R.drawable.prayer_card_prayed_generated,
            "https://assets.example/images/iconImages/community/prayerCardPrayedIcon.svg",
        ),
        "prayer_card_comment" to Icon(
            R.drawable.prayer_card_comment_generated,
            "https://assets.example/images/iconImages/community/prayerCardCommentIcon.svg",
        ),
        "prayer_card_share" to Icon(
            R.drawable.prayer_card_share_generated,
            "https://assets.example/images/iconImages/community/prayerCardShareIcon.svg",
        ),
        "prayer_card_ellipses" to Icon(
            R.drawable.prayer_card_ellipses_generated,
            "https://assets.example/images/iconImages/community/prayerCardEllipsesIcon.svg",
        ),
        "content_row_play" to Icon(
            R.drawable.content_row_play_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowPlay.svg",
        ),
        "content_row_wave" to Icon(
            R.drawable.content_row_wave_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowWave.svg",
        ),
        "content_row_completed_check_mark" to Icon(
            R.drawable.content_row_completed_check_mark_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowCompletedCheckMark.svg",
        ),
        "content_row_options" to Icon(
            R.drawable.content_row_options_generated,
            "https://assets.example/images/iconImages/contentRow/contentRowOptions.svg",
        ),
        "write_edit_testimonial" to Icon(
            R.drawable.write_edit_testimonial_generated,
            "https://assets.example/images/iconImages/testimonials/writeOrEditTestimonialIcon.svg",
        ),
        "chat_image_placeholder" to Icon(
            R.drawable.chat_image_placeholder_generated,
            "https://assets.example/images/iconImages/chat/chatImagePlaceholderIcon.svg",
        ),
        "find_contacts_android" to Icon(
            R.drawable.find_contacts_android_generated,
            "https://assets.example/images/iconImages/chat/findContactsAndroidIcon.svg",
        ),
        "find_contacts" to Icon(
            R.drawable.find_contacts_generated,
            "https://assets.example/images/iconImages/chat/findContactsIcon.svg",
        ),
        "new_group_chat" to Icon(
            R.drawable.new_group_chat_generated,
            "https://assets.example/images/iconImages/chat/newGroupChatIcon.svg",
        ),
        "sso_google" to Icon(
            R.drawable.sso_google_generated,
            "https://assets.example/images/iconImages/sso/google.svg",
        ),
        "sso_facebook" to Icon(
            R.drawable.sso_facebook_generated,
            "https://assets.example/images/iconImages/sso/facebook.svg",
        ),
        "sso_apple" to Icon(
            R.drawable.sso_apple_generated,
            "https://assets.example/images/iconImages/sso/apple.svg",
        ),
    )

    /**
     * The icon table is chosen by the argument. As in getColors, the parameter shadows the
     * darkTheme property, so the stored flag has no effect here unless the caller passes it in.
     */
    override fun getIcons(darkTheme: Boolean): Map<String, Icon> {
        // This hands back the private map itself, typed as a read-only Map, and returns the same
        // instance on every call with the same argument. For example,
        // getIcons(true)["chevron_left"] gives the Icon built from chevron_left_generated. A name
        // that is missing from the map gives null, so every name a caller looks up has to be
        // present in both darkIcons and lightIcons.
        return if (darkTheme) darkIcons else lightIcons
    }
}
