package com.calrirex.templates.item

import android.content.res.ColorStateList
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderColor
import com.calrirex.network.features.templates.Item

/**
 * Each state falls back to a related colour when neither its token nor its raw colour resolves:
 * pressed, tapped and disabled fall back to the default colour, tapped-pressed to the pressed
 * colour. The default itself falls back to the transparent overlay colour.
 */
fun Item.BorderStyles.getBorderColorStateList(): ColorStateList {
    val borderColor = PrayTheme.getBorderColor(
        tokenName = default?.borderStyleToken,
        fallbackColor = default?.borderColor.parseColor(
            PrayTheme.colors.overlayBgTransparent
        )
    )!!

    // Must be computed before the tapped-pressed colour, which uses it as its fallback.
    val borderColorPressed = PrayTheme.getBorderColor(
        tokenName = pressed?.borderStyleToken,
        fallbackColor = pressed?.borderColor.parseColor(
            borderColor
        )
    )!!

    val borderColorTapped = PrayTheme.getBorderColor(
        tokenName = tapped?.borderStyleToken,
        fallbackColor = tapped?.borderColor.parseColor(
            borderColor
        )
    )!!

    val borderColorTappedPressed = PrayTheme.getBorderColor(
        tokenName = tappedPressed?.borderStyleToken,
        fallbackColor = tappedPressed?.borderColor.parseColor(
            borderColorPressed
        )
    )!!

    val borderColorDisabled = PrayTheme.getBorderColor(
        tokenName = disabled?.borderStyleToken,
        fallbackColor = disabled?.borderColor.parseColor(
            borderColor
        )
    )!!

    return ColorStateListFactory.createColorStateList(
        default = borderColor,
        pressed =  borderColorPressed,
        tapped =  borderColorTapped,
        tappedPressed = borderColorTappedPressed,
        disabled =  borderColorDisabled
    )
}
