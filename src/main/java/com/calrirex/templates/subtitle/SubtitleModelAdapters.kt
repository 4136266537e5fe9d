package com.calrirex.templates.subtitle

import android.content.Context
import android.view.Gravity

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getTextStyle
import com.calrirex.network.features.templates.Subtitle
import com.calrirex.network.features.templates.Title

/**
 * Returns null when the subtitle or its text is null; otherwise the text is passed through the
 * string processor before display.
 */
fun Subtitle?.getProcessedText(stringProcessor: StringProcessor): String? {
    return this?.text?.let { stringProcessor.process(it) }
}

fun Subtitle?.getGravity(): Int {
    // Matching ignores case, and any value other than "left" or "right", including null, falls
    // back to centered.
    return when (this?.styles?.textAlign?.lowercase()) {
        "left" -> {
            Gravity.START or Gravity.CENTER_VERTICAL
        }
        "right" -> {
            Gravity.END or Gravity.CENTER_VERTICAL
        }
        else -> {
            Gravity.CENTER
        }
    }
}

fun Subtitle?.getTextSize(context: Context, textSizeMultiplier: Float): Float {
    // Try to get font style token first
    val fontStyle = PrayTheme.getTextStyle(this?.styles?.fontStyleToken)
    if (fontStyle != null) {
        // If font style token exists, use it with factor applied
        return fontStyle.fontSize * textSizeMultiplier
    }

    // Fallback to direct font size if token doesn't exist
    val fontSizePx = this?.styles?.fontSize ?: 14f
    // Only the fallback path scales by scaledDensity, so a raw size of 14 with multiplier 1.5 and
    // scaledDensity 2 gives 42; a token's font size is used without density scaling.
    return fontSizePx * textSizeMultiplier * context.resources.displayMetrics.scaledDensity
}

/**
 * Convert Subtitle.Styles to Title.Styles
 */
fun Subtitle.Styles.toTitleStyles(): Title.Styles {
    // Only colour, alignment and size carry over; the subtitle's font style token is dropped.
    return Title.Styles(
        color = this.color,
        textAlign = this.textAlign,
        fontSize = this.fontSize
    )
}
