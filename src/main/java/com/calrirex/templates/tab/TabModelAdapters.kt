package com.calrirex.templates.tab

import android.content.res.ColorStateList

import com.calrirex.configurableui.buttons.ButtonBackgroundStyles
import com.calrirex.configurableui.buttons.ButtonConfig
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.toColorStateList
import com.calrirex.network.features.templates.Tab

/**
 * Extension function to convert Tab.Styles to ButtonBackgroundStyles
 */
fun Tab.Styles.toButtonBackgroundStyles(): ButtonBackgroundStyles {
    return ButtonBackgroundStyles(
        backgroundTintList = getBackgroundColorStateList(),
    )
}

/**
 * Extension function to convert Tab to ButtonConfig
 */
fun Tab?.toButtonConfig(): ButtonConfig {
    // displayText takes precedence; with both null, the button text is built with null for every
    // state.
    val text = this?.displayText ?: this?.text
    // Arguments are positional, so their order must match the ButtonConfig constructor exactly.
    return ButtonConfig(
        this?.id,
        text.let {
            ButtonConfig.Text(
                defaultText = it,
                pressedText = it,
                tappedText = it,
            )
        },
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        this?.styles?.toButtonBackgroundStyles(),
        null,
        null,
    )
}

/**
 * Extension function to get text colors from Tab, returning ColorStateList
 * Null-safe: returns fallback ColorStateList if Tab or Tab.Styles is null
 */
fun Tab?.getTextColors(): ColorStateList {
    // A null tab or null styles falls back to a single textTertiary colour for all states.
    return this?.styles?.getTextColorStateList()
        ?: PrayTheme.colors.textTertiary.toColorStateList()
}
