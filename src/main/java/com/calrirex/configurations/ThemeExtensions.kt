package com.calrirex.configurations

import com.calrirex.configurations.data.Border
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.Shape
import com.calrirex.configurations.data.TextStyle

/**
 * Resolves against the colors property directly and never consults a dark variant. Use the
 * darkTheme overload when the variant matters.
 */
@JvmOverloads
fun Theme.getColor(token: String?, fallback: Int? = null): Int? {
    if (token == null) {
        return fallback
    }
    // Token strings are matched exactly and are case-sensitive. Some names differ from their
    // properties: "success" and "attention" map to the status colors. Any unlisted token returns
    // the fallback.
    return when (token) {
        "bg_primary" -> colors.bgPrimary
        "bg_secondary" -> colors.bgSecondary
        "bg_tertiary" -> colors.bgTertiary
        "text_primary" -> colors.textPrimary
        "text_secondary" -> colors.textSecondary
        "text_tertiary" -> colors.textTertiary
        "text_featured" -> colors.textFeatured
        "icon_primary" -> colors.iconPrimary
        "icon_secondary" -> colors.iconSecondary
        "icon_tertiary" -> colors.iconTertiary
        "icon_featured" -> colors.iconFeatured
        "border_primary" -> colors.borderPrimary
        "border_secondary" -> colors.borderSecondary
        "border_divider" -> colors.borderDivider
        "border_button_main" -> colors.borderButtonMain
        "border_button_alternative" -> colors.borderButtonAlternative
        "border_button_featured" -> colors.borderButtonFeatured
        "border_button_muted" -> colors.borderButtonMuted
        "success" -> colors.statusSuccess
        "attention" -> colors.statusAttention
        "overlay_bg_primary" -> colors.overlayBgPrimary
        "overlay_bg_secondary" -> colors.overlayBgSecondary
        "overlay_bg_alternative" -> colors.overlayBgAlternative
        "overlay_bg_featured" -> colors.overlayBgFeatured
        "overlay_bg_transparent" -> colors.overlayBgTransparent
        "pray_primary" -> colors.prayPrimary
        "pray_secondary" -> colors.praySecondary
        "pray_featured" -> colors.prayFeatured
        else -> fallback
    }
}

/**
 * Gets a color from the theme by token with dark theme adaptation
 *
 * @param token Design token name (e.g., "bg_primary", "text_secondary")
 * @param darkTheme Whether to use dark theme color variant
 * @param fallback Fallback color if token not found
 * @return Resolved color or fallback
 */
@JvmOverloads
fun Theme.getColor(token: String?, darkTheme: Boolean, fallback: Int? = null): Int? {
    // The color set is selected before the null check, so getColors runs even when the token is
    // null and the fallback is returned.
    val actualColors = getColors(darkTheme)
    if (token == null) {
        return fallback
    }

    return when (token) {
        "bg_primary" -> actualColors.bgPrimary
        "bg_secondary" -> actualColors.bgSecondary
        "bg_tertiary" -> actualColors.bgTertiary
        "text_primary" -> actualColors.textPrimary
        "text_secondary" -> actualColors.textSecondary
        "text_tertiary" -> actualColors.textTertiary
        "text_featured" -> actualColors.textFeatured
        "icon_primary" -> actualColors.iconPrimary
        "icon_secondary" -> actualColors.iconSecondary
        "icon_tertiary" -> actualColors.iconTertiary
        "icon_featured" -> actualColors.iconFeatured
        "border_primary" -> actualColors.borderPrimary
        "border_secondary" -> actualColors.borderSecondary
        "border_divider" -> actualColors.borderDivider
        "border_button_main" -> actualColors.borderButtonMain
        "border_button_alternative" -> actualColors.borderButtonAlternative
        "border_button_featured" -> actualColors.borderButtonFeatured
        "border_button_muted" -> actualColors.borderButtonMuted
        "success" -> actualColors.statusSuccess
        "attention" -> actualColors.statusAttention
        "overlay_bg_primary" -> actualColors.overlayBgPrimary
        "overlay_bg_secondary" -> actualColors.overlayBgSecondary
        "overlay_bg_alternative" -> actualColors.overlayBgAlternative
        "overlay_bg_featured" -> actualColors.overlayBgFeatured
        "overlay_bg_transparent" -> actualColors.overlayBgTransparent
        "pray_primary" -> actualColors.prayPrimary
        "pray_secondary" -> actualColors.praySecondary
        "pray_featured" -> actualColors.prayFeatured
        else -> fallback
    }
}

@JvmOverloads
fun Theme.getColorList(tokens: List<String>?, fallback: List<Int>? = null): List<Int>? {
    // Calls the overload without darkTheme, because the null fills its fallback parameter. Tokens
    // that resolve to nothing are dropped, so the list can be shorter than the input. For example,
    // ["bg_primary", "typo"] yields one color.
    val colorList = tokens?.mapNotNull { token -> getColor(token, null) }
    // The fallback replaces the result as a whole and is never merged with it. It is used when
    // tokens is null, empty, or none of its tokens resolve.
    return if (colorList.isNullOrEmpty()) fallback else colorList
}

/**
 * Gets a list of colors from tokens with dark theme adaptation
 *
 * @param tokens List of color tokens to resolve
 * @param darkTheme Whether to use dark theme color variants
 * @param fallback Fallback colors if no valid colors found
 * @return List of resolved colors or fallback
 */
@JvmOverloads
fun Theme.getColorList(
    tokens: List<String>?,
    darkTheme: Boolean,
    fallback: List<Int>? = null
): List<Int>? {
    // Same rules as the overload without darkTheme, but each token is looked up in the color set
    // chosen by darkTheme. Unresolved tokens are dropped, and the order of the rest is kept.
    val colorList = tokens?.mapNotNull { token -> getColor(token, darkTheme, null) }
    return if (colorList.isNullOrEmpty()) fallback else colorList
}

@JvmOverloads
fun Theme.getIcon(token: String?, fallback: Icon? = null): Icon? {
    // Returns the fallback when there is no entry for the token or the entry is null.
    return icons[token] ?: fallback
}

/**
 * Gets an icon from the theme by token with dark theme adaptation
 *
 * @param token Icon token name
 * @param darkTheme Whether to use dark theme icon variant
 * @param fallback Fallback icon if token not found
 * @return Icon data or fallback
 */
@JvmOverloads
fun Theme.getIcon(token: String?, darkTheme: Boolean, fallback: Icon? = null): Icon? {
    // The icon map is picked by darkTheme, so a token present in only one variant falls back in
    // the other.
    val actualIcons = getIcons(darkTheme)
    return actualIcons[token] ?: fallback
}

@JvmOverloads
fun Theme.getTextStyle(token: String?, fallback: TextStyle? = null): TextStyle? {
    if (token == null) {
        return fallback
    }
    // Several tokens differ from their property names. "caption_default" reads captionMedium, and
    // "h1" and "h2" read headline1 and headline2. Renaming a property does not rename the token
    // that callers send.
    return when (token) {
        "display_medium" -> textStyles.displayMedium
        "display_small" -> textStyles.displaySmall
        "headline_medium" -> textStyles.headlineMedium
        "headline_small" -> textStyles.headlineSmall
        "subhead_medium" -> textStyles.subheadMedium
        "subhead_small" -> textStyles.subheadSmall
        "footnote_all_caps" -> textStyles.footnoteAllCaps
        "footnote_link" -> textStyles.footnoteLink
        "body" -> textStyles.body
        "body_small" -> textStyles.bodySmall
        "body_link" -> textStyles.bodyLink
        "headline_link" -> textStyles.headlineLink
        "footnote" -> textStyles.footnote
        "button_large" -> textStyles.buttonLarge
        "button_medium" -> textStyles.buttonMedium
        "button_small" -> textStyles.buttonSmall
        "button_huge" -> textStyles.buttonHuge
        "caption_default" -> textStyles.captionMedium
        "caption_small" -> textStyles.captionSmall
        "daily_prayer" -> textStyles.dailyPrayer
        "huge" -> textStyles.huge
        "transcript" -> textStyles.transcript
        "hero" -> textStyles.hero
        "h1" -> textStyles.headline1
        "h2" -> textStyles.headline2

        else -> fallback
    }
}


@JvmOverloads
fun Theme.getBorder(token: String?, fallback: Border? = null): Border? {
    // A null token falls through to the fallback branch. This set has no "border_primary", unlike
    // the color tokens, so that token returns the fallback here.
    return when (token) {
        "border_tertiary" -> borders.tertiary
        "border_secondary" -> borders.secondary
        "border_divider" -> borders.divider
        "border_button_main" -> borders.buttonMain
        "border_button_alternative" -> borders.buttonAlternative
        "border_button_featured" -> borders.buttonFeatured
        "border_button_muted" -> borders.buttonMuted

        else -> fallback
    }
}

/**
 * Resolves the color of a border token with fallback
 *
 * @param token Border token to resolve
 * @param fallback Fallback color
 * @return Border color or fallback
 */
@JvmOverloads
fun Theme.getBorderColor(token: String?, fallback: Int? = null): Int? {
    // The border lookup ignores the theme variant. Only its colorToken is carried forward and
    // resolved as a color token, so an unknown border token and a border without a colorToken both
    // end in the fallback.
    val colorToken = getBorder(token = token, fallback = null)?.colorToken
    return getColor(token = colorToken, fallback = fallback)
}

/**
 * Resolves the color of a border token with theme adaptation and fallback
 *
 * @param token Border token to resolve
 * @param darkTheme Whether to use dark theme adaptation
 * @param fallback Fallback color
 * @return Border color or fallback
 */
@JvmOverloads
fun Theme.getBorderColor(token: String?, darkTheme: Boolean, fallback: Int? = null): Int? {
    // The border is looked up the same way in both variants; darkTheme only affects how the
    // border's colorToken is resolved to a color.
    val colorToken = getBorder(token = token, fallback = null)?.colorToken
    return getColor(token = colorToken, darkTheme = darkTheme, fallback = fallback)
}


@JvmOverloads
fun Theme.getBorderSize(token: String?, fallback: Int? = null): Int? {
    // The fallback applies both for an unknown token and for a border whose size is null.
    return getBorder(token, null)?.size ?: fallback
}

/**
 * Gets the shape/radius configuration from the theme by token
 *
 * @param token Design token name (e.g., "radius_full_rounded", "radius_large", "radius_small")
 * @param fallback Fallback shape if token not found
 * @return Shape data or fallback
 */
@JvmOverloads
fun Theme.getShape(token: String?, fallback: Shape? = null): Shape? {
    if (token == null) {
        return fallback
    }
    // Only the four radius tokens are recognized; anything else, including a null token, gives the
    // fallback.
    return when (token) {
        "radius_full_rounded" -> shapes.fullRounded
        "radius_large" -> shapes.large
        "radius_medium" -> shapes.medium
        "radius_small" -> shapes.small

        else -> fallback
    }
}

@JvmOverloads
fun Theme.getSpacing(token: String?, fallback: Int = 0): Int {
    if (token == null) {
        return fallback
    }
    // The "none" token reads the configured value and does not assume 0.
    return when (token) {
        "none" -> dimensions.spacing.none
        "minuscule" -> dimensions.spacing.minuscule
        "tiny" -> dimensions.spacing.tiny
        "small" -> dimensions.spacing.small
        "small_to_medium" -> dimensions.spacing.smallToMedium
        "medium" -> dimensions.spacing.medium
        "medium_to_large" -> dimensions.spacing.mediumToLarge
        "large" -> dimensions.spacing.large
        "large_to_huge" -> dimensions.spacing.largeToHuge
        "huge" -> dimensions.spacing.huge
        "huge_to_very_huge" -> dimensions.spacing.hugeToVeryHuge
        "very_huge" -> dimensions.spacing.veryHuge
        else -> fallback
    }
}

@JvmOverloads
fun Theme.getHeight(token: String?, fallback: Int? = null): Int? {
    if (token == null) {
        return fallback
    }
    // Height tokens share names with text style tokens such as "button_large" but resolve against
    // dimensions.heights, a separate table.
    return when (token) {
        "button_large" -> dimensions.heights.buttonLarge
        "button_medium" -> dimensions.heights.buttonMedium
        "button_small" -> dimensions.heights.buttonSmall
        "button_tiny" -> dimensions.heights.buttonTiny
        "button_huge" -> dimensions.heights.buttonHuge
        "icon_large" -> dimensions.heights.iconLarge
        "icon_medium" -> dimensions.heights.iconMedium
        "icon_small" -> dimensions.heights.iconSmall
        "custom_selector_default" -> dimensions.heights.customSelectorDefault
        else -> fallback
    }
}


@JvmOverloads
fun Theme.getOpacity(token: String?, fallback: Float? = null): Float? {
    if (token == null) {
        return fallback
    }
    // Only "opacity_0" through "opacity_10" are recognized. Any other suffix, or a null token,
    // returns the fallback.
    return when (token) {
        "opacity_0" -> opacities.opacity0
        "opacity_1" -> opacities.opacity1
        "opacity_2" -> opacities.opacity2
        "opacity_3" -> opacities.opacity3
        "opacity_4" -> opacities.opacity4
        "opacity_5" -> opacities.opacity5
        "opacity_6" -> opacities.opacity6
        "opacity_7" -> opacities.opacity7
        "opacity_8" -> opacities.opacity8
        "opacity_9" -> opacities.opacity9
        "opacity_10" -> opacities.opacity10
        else -> fallback
    }
}
