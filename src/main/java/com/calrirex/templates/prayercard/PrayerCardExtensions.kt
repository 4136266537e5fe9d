/*
 * Maps a prayer card alert's styles onto a left-to-right gradient Background.
 */
package com.calrirex.templates.prayercard

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.GradientDirection
import com.calrirex.network.features.templates.PrayerCard

/**
 * This can be called on a null alert: the safe calls turn a null alert or null styles into null
 * colors and tokens, while the direction stays left to right.
 */
val PrayerCard.Alert?.background: Background
    get() {
        val backgroundColorTokens = this?.styles?.backgroundColorTokens
        val backgroundColors = this?.styles?.backgroundColors
        val gradientDirectionString = GradientDirection.LEFT_TO_RIGHT.directionString
        val styles = Background.Styles(backgroundColors, gradientDirectionString, backgroundColorTokens = backgroundColorTokens)
        return Background(styles = styles)
    }
