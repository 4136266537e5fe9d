/*
 * Holds one TextStyle per named role, such as display, headline, body, button, footnote and
 * caption, as read-only fields.
 */
package com.calrirex.configurations.data

/**
 * As a data class, copy() can replace one style while keeping the rest, and equality compares all
 * 25 fields.
 */
data class TextStyles(
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val huge: TextStyle,
    val hero: TextStyle,
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val headlineLink: TextStyle,
    val body: TextStyle,
    val bodyLink: TextStyle,
    val bodySmall: TextStyle,
    val subheadMedium: TextStyle,
    val subheadSmall: TextStyle,
    val buttonHuge: TextStyle,
    val buttonLarge: TextStyle,
    val buttonMedium: TextStyle,
    val buttonSmall: TextStyle,
    val footnote: TextStyle,
    val footnoteLink: TextStyle,
    val footnoteAllCaps: TextStyle,
    val captionMedium: TextStyle,
    val captionSmall: TextStyle,
    val dailyPrayer: TextStyle,
    val transcript: TextStyle
)
