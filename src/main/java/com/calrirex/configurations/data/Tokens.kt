/*
 * Groups fixed string keys into nested objects by the kind of styling value they name: borders,
 * text styles, shapes, opacities, spacing, colors and heights. Each constant is a compile-time
 * String, so Kotlin inlines its value at every use site, and callers must be rebuilt after a value
 * changes. Some strings appear in more than one group, such as "huge" in TextStyles and Spacing,
 * so the enclosing object, not the string alone, tells which kind a key names.
 */
package com.calrirex.configurations.data

/**
 * Design token name linkage for the pray app
 */
object Tokens {

    /**
     * Border tokens name linkage
     */
    object Borders {
        /**
         * The SECONDARY, DIVIDER and four BUTTON_ values are the same strings as the matching
         * BORDER_ constants in Colors. TERTIARY has no match there, and Colors.BORDER_PRIMARY has
         * none here. Editing one set without the other makes the two names point at different
         * keys.
         */
        const val TERTIARY = "border_tertiary"
        const val SECONDARY = "border_secondary"
        const val DIVIDER = "border_divider"
        const val BUTTON_MAIN = "border_button_main"
        const val BUTTON_FEATURED = "border_button_featured"
        const val BUTTON_MUTED = "border_button_muted"
        const val BUTTON_ALTERNATIVE = "border_button_alternative"
    }

    object TextStyles {
        const val HUGE = "huge"
        const val DISPLAY_MEDIUM = "display_medium"
        const val DISPLAY_SMALL = "display_small"
        /**
         * HEADLINE_1 and HEADLINE_2 carry the short keys "h1" and "h2", not names built from the
         * constant, so the string must be kept exactly as written.
         */
        const val HEADLINE_1 = "h1"
        const val HEADLINE_2 = "h2"
        const val HEADLINE_MEDIUM = "headline_medium"
        const val HEADLINE_SMALL = "headline_small"
        const val HEADLINE_LINK = "headline_link"
        const val SUBHEAD_MEDIUM = "subhead_medium"
        const val SUBHEAD_SMALL = "subhead_small"
        const val BODY = "body"
        const val BODY_SMALL = "body_small"
        const val BODY_LINK = "body_link"
        /**
         * The key is "caption_default" even though the constant says MEDIUM. Lookups use the
         * string, so renaming the constant leaves the key unchanged.
         */
        const val CAPTION_MEDIUM = "caption_default"
        const val CAPTION_SMALL = "caption_small"
        const val FOOTNOTE_LINK = "footnote_link"
        const val FOOTNOTE = "footnote"
        const val FOOTNOTE_ALL_CAPS = "footnote_all_caps"
        /**
         * These four BUTTON_ strings equal the BUTTON_ strings in Heights, so the group they are
         * read from decides which kind of value they select.
         */
        const val BUTTON_HUGE = "button_huge"
        const val BUTTON_LARGE = "button_large"
        const val BUTTON_MEDIUM = "button_medium"
        const val BUTTON_SMALL = "button_small"
        const val HERO = "hero"
        const val DAILY_PRAYER = "daily_prayer"
        const val TRANSCRIPT = "transcript"
    }

    object Shapes {
        const val SMALL = "radius_small"
        const val MEDIUM = "radius_medium"
        const val LARGE = "radius_large"
        const val FULL_ROUNDED = "radius_full_rounded"
    }

    object Opacities {
        /**
         * The constants are declared from 0 and then from 10 down to 1. Declaration order has no
         * effect on them, since each key is used only through its own name.
         */
        const val OPACITY_0 = "opacity_0"
        const val OPACITY_10 = "opacity_10"
        const val OPACITY_9 = "opacity_9"
        const val OPACITY_8 = "opacity_8"
        const val OPACITY_7 = "opacity_7"
        const val OPACITY_6 = "opacity_6"
        const val OPACITY_5 = "opacity_5"
        const val OPACITY_4 = "opacity_4"
        const val OPACITY_3 = "opacity_3"
        const val OPACITY_2 = "opacity_2"
        const val OPACITY_1 = "opacity_1"
    }

    object Spacing {
        /**
         * Combined steps such as MEDIUM_TO_LARGE are separate keys of their own. Nothing here
         * derives them from the two steps they name.
         */
        const val NONE = "none"
        const val MINUSCULE = "minuscule"
        const val TINY = "tiny"
        const val SMALL = "small"
        const val MEDIUM = "medium"
        const val LARGE = "large"
        const val HUGE = "huge"
        const val VERY_HUGE = "very_huge"
        const val MEDIUM_TO_LARGE = "medium_to_large"
        const val SMALL_TO_MEDIUM = "small_to_medium"
        const val LARGE_TO_HUGE = "large_to_huge"
        const val HUGE_TO_VERY_HUGE = "huge_to_very_huge"
    }

    /**
     * Color tokens name linkage
     */
    object Colors {
        const val BG_PRIMARY = "bg_primary"
        const val BG_SECONDARY = "bg_secondary"
        const val BG_TERTIARY = "bg_tertiary"

        const val TEXT_PRIMARY = "text_primary"
        const val TEXT_SECONDARY = "text_secondary"
        const val TEXT_TERTIARY = "text_tertiary"
        const val TEXT_FEATURED = "text_featured"

        const val ICON_PRIMARY = "icon_primary"
        const val ICON_SECONDARY = "icon_secondary"
        const val ICON_TERTIARY = "icon_tertiary"
        const val ICON_FEATURED = "icon_featured"

        const val BORDER_PRIMARY = "border_primary"
        const val BORDER_SECONDARY = "border_secondary"
        const val BORDER_DIVIDER = "border_divider"
        const val BORDER_BUTTON_MAIN = "border_button_main"
        const val BORDER_BUTTON_FEATURED = "border_button_featured"
        const val BORDER_BUTTON_MUTED = "border_button_muted"
        const val BORDER_BUTTON_ALTERNATIVE = "border_button_alternative"

        const val OVERLAY_BG_PRIMARY = "overlay_bg_primary"
        const val OVERLAY_BG_SECONDARY = "overlay_bg_secondary"
        const val OVERLAY_BG_ALTERNATIVE = "overlay_bg_alternative"
        const val OVERLAY_BG_FEATURED = "overlay_bg_featured"
        const val OVERLAY_BG_TRANSPARENT = "overlay_bg_transparent"


        const val PRAY_PRIMARY = "pray_primary"
        const val PRAY_SECONDARY = "pray_secondary"
        const val PRAY_FEATURED = "pray_featured"

        /**
         * The status keys have no "status_" prefix; their strings are just "attention" and
         * "success".
         */
        const val STATUS_ATTENTION = "attention"
        const val STATUS_SUCCESS = "success"
    }

    /**
     * Height tokens name linkage
     */
    object Heights {
        /**
         * BUTTON_TINY has no counterpart in TextStyles, while the other four BUTTON_ strings match
         * those in TextStyles.
         */
        const val BUTTON_TINY = "button_tiny"
        const val BUTTON_SMALL = "button_small"
        const val BUTTON_MEDIUM = "button_medium"
        const val BUTTON_LARGE = "button_large"
        const val BUTTON_HUGE = "button_huge"
        const val ICON_SMALL = "icon_small"
        const val ICON_MEDIUM = "icon_medium"
        const val ICON_LARGE = "icon_large"
        const val CUSTOM_SELECTOR_DEFAULT = "custom_selector_default"
    }
}
