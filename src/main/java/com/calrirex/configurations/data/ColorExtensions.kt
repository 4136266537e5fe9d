/*
 * Extension helpers on packed ARGB color ints: scaling alpha, wrapping a color or a list of colors
 * as a ColorStateList or GradientDrawable, formatting as hex, and classifying by alpha or
 * luminance. withOpacity turns a 0..1 fraction into a 0..255 alpha through toAlpha and passes it
 * to withAlpha, which multiplies it into the color's existing alpha instead of replacing it.
 */
package com.calrirex.configurations.data

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import java.util.Locale
import kotlin.math.roundToInt

private const val MIN_ALPHA = 0
private const val MAX_ALPHA = 255

private const val MIN_OPACITY = 0.0f
private const val MAX_OPACITY = 1f

@ColorInt
fun @receiver:ColorInt Int.withAlpha(
    alpha: Int?,
): Int {
    return if (alpha != null) {
        // Integer math: existing alpha 128 with alpha 128 gives 128*128/255 = 64, and alpha 255
        // keeps 128.
        ColorUtils.setAlphaComponent(this, alpha * Color.alpha(this) / MAX_ALPHA)
    } else {
        this
    }
}

@ColorInt
fun @receiver:ColorInt Int.withOpacity(
    opacity: Float?,
): Int {
    return if (opacity != null) {
        withAlpha(opacity.toAlpha())
    } else {
        this
    }
}

fun @receiver:ColorInt Int.toColorStateList(): ColorStateList {
    return ColorStateList.valueOf(this)
}

fun @receiver:ColorInt Int.toDrawable(): GradientDrawable {
    // The same color at both ends yields a solid fill.
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(this, this))
}

fun @receiver:ColorInt Int.toHexString(): String {
    // Masking to 32 bits stops sign extension, so opaque red formats as #FFFF0000.
    return String.format(Locale.ROOT, "#%08X", this.toLong() and 0xFFFFFFFFL)
}

fun List<Int>.toDrawable(
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
): GradientDrawable {
    return when (size) {
        // An empty list throws, and a single color falls back to the solid drawable.
        0 -> throw IllegalArgumentException("List of colors cannot be empty")
        1 -> first().toDrawable()
        else -> GradientDrawable(orientation, toIntArray())
    }
}

val @receiver:ColorInt Int.isTransparent: Boolean
    get() {
        return Color.alpha(this) == MIN_ALPHA
    }

val @receiver:ColorInt Int.isOpaque: Boolean
    get() {
        return Color.alpha(this) == MAX_ALPHA
    }

val @receiver:ColorInt Int.isDark: Boolean
    get() {
        // A luminance of exactly 0.5 counts as light.
        return ColorUtils.calculateLuminance(this) < 0.5
    }

val @receiver:ColorInt Int.isLight: Boolean
    get() {
        return !isDark
    }

private fun Float.toAlpha(): Int {
    return (this * MAX_ALPHA).roundToInt()
}
