package com.calrirex.configurableui.buttons

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.doOnPreDraw
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderSize
import com.calrirex.configurations.getPx
import com.calrirex.network.features.templates.Pulse
import kotlin.math.roundToInt

/**
 * Null or empty list applies nothing; each pulse starts its own animation on the button, so a
 * later one replaces the one before it.
 */
internal fun PrayMaterialButton.applyPulses(pulses: List<Pulse>?) {
    pulses?.forEach {
        applyPulse(this, it)
    }
}

private fun applyPulse(button: PrayMaterialButton, pulse: Pulse) {
    (button.parent as? View)
        ?.let {
            // Start from scale 1.0 to pulse up to pulse.scaleY
            val scaleXFactor = pulse.scaleX ?: 1.1f
            val scaleYFactor = pulse.scaleY ?: 1.1f
            // Padding waits for pre-draw because the button height is zero before layout; without
            // it the scaled button would be clipped by its parent.
            it.doOnPreDraw {
                // Add some top and bottom padding
                val heightRatioOverflow = if (scaleYFactor > 1f) {
                    ((scaleYFactor * button.height.getPx() - button.height.getPx()) / 2.getPx()).roundToInt()
                } else {
                    // A scale of 1 or less never grows past the parent, so no padding is added.
                    0
                }
                // The same value goes above and below because the scale pivots at the centre, so
                // the growth splits evenly between top and bottom.
                it.setPaddingRelative(0, heightRatioOverflow, 0, heightRatioOverflow)
            }
            button.doOnPreDraw {
                ScaleAnimation(
                    1f, scaleXFactor, 1f, scaleYFactor,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    // Keeps the last scaled frame after each run instead of snapping back to the
                    // original size.
                    fillAfter = true
                    repeatCount = Animation.INFINITE
                    // Duration is given in seconds and converted to milliseconds, so the default
                    // 0.6 becomes 600 ms.
                    duration = ((pulse.duration ?: 0.6f) * 1000).toLong()
                    setBackgroundColor(pulse.backgroundColors?.firstOrNull().parseColor(0))
                }.let(button::startAnimation)
            }
        }
}

/**
 * Resolves to 0 when neither a style token nor a width gives a border size.
 */
internal val ButtonConfig.Borders.defaultStrokeWidth: Int
    get() = PrayTheme.getBorderSize(defaultBorder?.borderStyleToken, defaultBorder?.width?.roundToInt()) ?: 0

internal val ButtonConfig.Borders.checkedStrokeWidth: Int
    get() = PrayTheme.getBorderSize(tappedBorder?.borderStyleToken, tappedBorder?.width?.roundToInt()) ?: defaultStrokeWidth
