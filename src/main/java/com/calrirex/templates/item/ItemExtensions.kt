/*
 * Builds the stroke ColorStateList for an item border from five optional per-state styles. Each
 * state takes its token colour, then its parsed raw colour, then the colour already resolved for a
 * related state, so the order of the calls matters.
 */
package com.calrirex.templates.item

import android.content.res.ColorStateList
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderColor
import com.calrirex.network.features.templates.Item

fun Item.BorderStyles.getBorderColorStateList(): ColorStateList {
    // Default is the root of the chain and falls back to overlayBgTransparent.
    val borderColor = PrayTheme.getBorderColor(
        token = default?.borderStyleToken,
        fallback = default?.getBorderColor().parseColor(
            PrayTheme.colors.overlayBgTransparent
        )
    )!!

    // Pressed, tapped and disabled fall back to the resolved default colour.
    val borderColorPressed = PrayTheme.getBorderColor(
        token = pressed?.borderStyleToken,
        fallback = pressed?.getBorderColor().parseColor(
            borderColor
        )
    )!!

    val borderColorTapped = PrayTheme.getBorderColor(
        token = tapped?.borderStyleToken,
        fallback = tapped?.getBorderColor().parseColor(
            borderColor
        )
    )!!

    // Tapped-pressed falls back to the pressed colour, not to tapped. If only default and pressed
    // are given, checked matches default and checked-pressed matches pressed.
    val borderColorTappedPressed = PrayTheme.getBorderColor(
        token = tappedPressed?.borderStyleToken,
        fallback = tappedPressed?.getBorderColor().parseColor(
            borderColorPressed
        )
    )!!

    val borderColorDisabled = PrayTheme.getBorderColor(
        token = disabled?.borderStyleToken,
        fallback = disabled?.getBorderColor().parseColor(
            borderColor
        )
    )!!

    // The tapped colours map onto the checked states of the list.
    return ColorStateListFactory.createColorStateList(
        defaultColor = borderColor,
        pressedColor = borderColorPressed,
        checkedColor = borderColorTapped,
        checkedPressedColor = borderColorTappedPressed,
        disabledColor = borderColorDisabled
    )
}
