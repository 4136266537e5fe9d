/*
 * Parses hex color strings that lack a leading '#' into color ints, falling back to a default on
 * bad input, and pads gradient lists to at least two colors.
 */
@file:JvmName("ColorParsersKt")

package com.calrirex.configurableui

import android.graphics.Color
import androidx.annotation.ColorInt

@ColorInt
fun String?.parseColor(@ColorInt defaultColor: Int = 0): Int {
    if (this.isNullOrEmpty()) return defaultColor
    return try {
        // The '#' is added here, so input is expected as "FF0000" or "80FF0000"; unparseable text
        // returns the default.
        Color.parseColor("#${this}")
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}

fun List<String>?.parseColors(): List<Int>? = this?.map { it.parseColor() }

fun List<String>?.parseColorsForGradient(): IntArray {
    return when (this?.count()) {
        // Null or empty gives two zero colors, and one color is doubled, e.g. ["FF0000"] gives two
        // red entries, so callers always get at least two.
        null, 0 -> intArrayOf(0, 0)
        1 -> this.first().parseColor().let { intArrayOf(it, it) }
        else -> this.map { it.parseColor() }.toIntArray()
    }
}
