/*
 * Turns a nullable Title model into view values: processed text, a rounded background drawable
 * from theme colors, a text size, a Gravity flag and a horizontal bias, all taken from its styles.
 * A missing model or style falls back to centered alignment, default sizes and no corner radius.
 */
@file:JvmName("TitleModelAdaptersKt")

package com.calrirex.templates.title

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.parseColors
import com.calrirex.configurations.px
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.getColorList
import com.calrirex.configurations.getTextStyle
import com.calrirex.configurations.withCornerRadius
import com.calrirex.network.features.templates.Title

fun Title?.getProcessedText(stringProcessor: StringProcessor): String? {
    return this?.let {
        val text = it.text ?: return null
        stringProcessor.process(text)
    }
}

fun Title.Styles?.toBackgroundDrawable(): Drawable? {
    return PrayTheme.getColorList(
        this?.backgroundColorTokens,
        this?.backgroundColors.parseColors()
    )?.toDrawable()
        ?.withCornerRadius(
            this?.backgroundBorderRadius?.px ?: 0
        )
}

fun Title?.getTextSize(context: Context, textSizeMultiplier: Float): Float {
    val textStyle = PrayTheme.getTextStyle(this?.styles?.fontStyleToken)
    // A theme text style wins if there is one: its fontSize times the multiplier. Otherwise
    // fontSizePercentageDecimal is a share of screen height, e.g. 0.05 × 1 × 2000 = 100. Failing
    // that, the size is fontSize (default 20) times the multiplier and scaledDensity.
    return (this?.fontSizePercentageDecimal?.let {
        it * textSizeMultiplier * context.resources.displayMetrics.heightPixels
    } ?: (this?.styles?.fontSize ?: 20f)
        .times(textSizeMultiplier)
        .times(context.resources.displayMetrics.scaledDensity))
        .takeIf { textStyle == null }
        ?: (textStyle?.fontSize?.toFloat() ?: 0f) * textSizeMultiplier
}

fun Title?.getGravity(): Int {
    return when (this?.styles?.textAlign?.lowercase()) {
        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
        "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }
}

/**
 * Maps textAlign to 0, 1 or 0.5, matching getGravity's left, right and centered cases.
 */
fun Title?.getHorizontalBias(): Float {
    return when (this?.styles?.textAlign?.lowercase()) {
        "left" -> 0f
        "right" -> 1f
        else -> 0.5f
    }
}
