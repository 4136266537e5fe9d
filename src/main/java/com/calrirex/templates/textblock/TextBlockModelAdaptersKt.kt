/*
 * Derives display values for a nullable TextBlock: its text passed through a StringProcessor, a
 * Gravity flag from textAlign, and a text size.
 */
@file:JvmName("TextBlockModelAdaptersKt")

package com.calrirex.templates.textblock

import android.content.Context
import android.view.Gravity
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getTextStyle
import com.calrirex.network.features.templates.TextBlock

fun TextBlock?.getProcessedText(stringProcessor: StringProcessor): String? {
    return this?.let {
        // A null text returns null from the whole function, so the processor is skipped.
        val text = it.text ?: return null
        stringProcessor.process(text)
    }
}

fun TextBlock?.getGravity(): Int {
    return when (this?.styles?.textAlign?.lowercase()) {
        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
        "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }
}

fun TextBlock?.getTextSize(context: Context, textSizeMultiplier: Float): Float {
    val textStyle = PrayTheme.getTextStyle(this?.styles?.fontStyleToken)
    val fontSize = this?.styles?.fontSize ?: 14f
    // With no theme text style, the size is fontSize (default 14) times the multiplier times
    // scaledDensity, e.g. 16 × 1.5 × 2 = 48; with a style, it is the style's fontSize times the
    // multiplier, not scaled by density.
    return (fontSize * textSizeMultiplier * context.resources.displayMetrics.scaledDensity)
        .takeIf { textStyle == null } ?: (textStyle?.fontSize?.toFloat() ?: 0f) * textSizeMultiplier
}
