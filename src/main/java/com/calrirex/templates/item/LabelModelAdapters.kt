/*
 * Converts optional label styles into ViewBackgroundStyles. The first background token is used
 * first, then the first raw colour, defaulting to overlayBgPrimary. A 2 dp border is added only
 * when the parsed border colour is not transparent.
 */
package com.calrirex.templates.item

import android.graphics.Color
import com.calrirex.configurableui.ViewBackgroundStyles
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.network.features.templates.Item

/**
 * The receiver is nullable, so null styles still produce a background using the default colour.
 */
fun Item.Label.Styles?.toViewBackgroundStyles(): ViewBackgroundStyles {
    val backgroundColor = PrayTheme.getColor(
        token = this?.backgroundColorTokens?.firstOrNull(),
        fallback = this?.backgroundColors?.firstOrNull().parseColor(
            PrayTheme.colors.overlayBgPrimary
        )
    )!!

    val borderColor = this?.borderColor.parseColor()

    // A transparent border colour yields a background-only style with no border width.
    return when (borderColor) {
        Color.TRANSPARENT -> {
            ViewBackgroundStyles(
                backgroundColor = backgroundColor
            )
        }
        else -> {
            ViewBackgroundStyles(
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                borderWidthDp = 2
            )
        }
    }
}
