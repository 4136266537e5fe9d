/*
 * Turns a tab's inactive and active style blocks into ColorStateLists for its text and background.
 * Each color comes from PrayTheme.getColor with a theme token. Its fallback is parseColor on the
 * raw color string, given a theme color such as textPrimary. The inactive block feeds the default
 * state, and the active block feeds the pressed, checked-pressed and checked states.
 */
package com.calrirex.templates.tab

import android.content.res.ColorStateList

import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.network.features.templates.Tab

/**
 * Extension function to get text color StateList from Tab.Styles
 */
fun Tab.Styles.getTextColorStateList(): ColorStateList {
    // checkNotNull throws IllegalStateException if getColor yields null, so a missing color fails
    // here. Because the three active states share one identical lookup, only the default state
    // differs from the rest.
    return ColorStateListFactory.createColorStateList(
        defaultColor = checkNotNull(
            PrayTheme.getColor(
                token = inactive?.textColorToken,
                fallback = inactive?.textColor.parseColor(PrayTheme.colors.textPrimary),
            )
        ),
        pressedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.textColorToken,
                fallback = active?.textColor.parseColor(PrayTheme.colors.textTertiary),
            )
        ),
        checkedPressedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.textColorToken,
                fallback = active?.textColor.parseColor(PrayTheme.colors.textTertiary),
            )
        ),
        checkedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.textColorToken,
                fallback = active?.textColor.parseColor(PrayTheme.colors.textTertiary),
            )
        ),
    )
}

/**
 * Extension function to get background color StateList from Tab.Styles
 */
fun Tab.Styles.getBackgroundColorStateList(): ColorStateList {
    // Uses the same state mapping as the text colors, with bgTertiary passed to parseColor for the
    // inactive background and praySecondary for every active state.
    return ColorStateListFactory.createColorStateList(
        defaultColor = checkNotNull(
           PrayTheme.getColor(
                token = inactive?.backgroundColorToken,
                fallback = inactive?.backgroundColor.parseColor(PrayTheme.colors.bgTertiary),
            )
        ),
        pressedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.backgroundColorToken,
                fallback = active?.backgroundColor.parseColor(PrayTheme.colors.praySecondary),
            )
        ),
        checkedPressedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.backgroundColorToken,
                fallback = active?.backgroundColor.parseColor(PrayTheme.colors.praySecondary),
            )
        ),
        checkedColor = checkNotNull(
            PrayTheme.getColor(
                token = active?.backgroundColorToken,
                fallback = active?.backgroundColor.parseColor(PrayTheme.colors.praySecondary),
            )
        ),
    )
}
