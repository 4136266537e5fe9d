/*
 * Derives the click actions, button visibility and button colors that the activity layout binds
 * from an Activity model, treating a null Activity like one with every field missing. Colors fall
 * back first to the theme and then to the default already resolved, so a partly filled model still
 * yields a complete color state list.
 */
package com.calrirex.templates.activity

import android.content.res.ColorStateList
import android.view.View
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.buttons.ButtonBackgroundStyles
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.withOpacity
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Activity

/**
 * Null when the URL is null or empty; otherwise a POST to that URL with no params.
 */
internal val Activity?.action: Action?
    get() = this?.activityItemUrl
        ?.takeIf { it.isNotEmpty() }
        ?.let { Action(it, method = "POST") }

internal val Activity?.buttonAction: Action?
    get() = this?.buttonActionUrl
        ?.takeIf { it.isNotEmpty() }
        ?.let { Action(it, method = "POST", params = buttonActionUrlParams) }

/**
 * Only an empty string hides the button; a null Activity or null text leaves it VISIBLE.
 */
internal val Activity?.buttonVisibility: Int
    get() = if (this?.buttonText?.isEmpty() == true) View.GONE else View.VISIBLE

internal val Activity?.buttonTextColors: ColorStateList
    get() {
        val textTertiary = this?.buttonTextColor.parseColor(PrayTheme.colors.textTertiary)
        // Falls back to textTertiary as resolved above, not to the theme value, so a custom
        // default also drives the disabled color.
        val textTertiaryReacted = this?.buttonTextColorReacted.parseColor(textTertiary)
        return ColorStateListFactory.createColorStateList(
            defaultColor = textTertiary,
            disabledColor = textTertiaryReacted.withOpacity(opacity = 0.2f),
        )
    }

internal fun Activity?.toButtonBackgroundStyles(): ButtonBackgroundStyles {
    val praySecondary = this?.buttonBackgroundColor.parseColor(PrayTheme.colors.praySecondary)
    val praySecondaryReacted = this?.buttonBackgroundColorReacted.parseColor(praySecondary)
    val colorStateList = ColorStateListFactory.createColorStateList(
        defaultColor = praySecondary,
        disabledColor = praySecondaryReacted.withOpacity(opacity = 0.2f),
    )
    return ButtonBackgroundStyles(colorStateList)
}
