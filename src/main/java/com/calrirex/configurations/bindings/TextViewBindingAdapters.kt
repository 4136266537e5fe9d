/*
 * Data binding adapters that apply theme tokens and layout attributes to a TextView's line limit,
 * ellipsizing, auto-sizing, text color, compound icons and text style. Each token overload looks
 * its value up through PrayTheme and hands the result to the typed overload of the same name. When
 * a lookup yields null, the view is left unchanged. Ellipsizing for a single `ellipsize` attribute
 * is deferred to the pre-draw pass, while `maxLines` is applied immediately.
 */
package com.calrirex.configurations.bindings

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.Px
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getIcon
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.getTextStyle
import com.calrirex.configurations.data.TextStyle
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.data.toColorStateList
import com.calrirex.configurations.data.withOpacity
import com.calrirex.configurations.views.completelyVisibleLines
import com.calrirex.configurations.views.setIconDrawables
import com.calrirex.configurations.views.setTypeface
import kotlin.math.roundToInt

@BindingAdapter("ellipsize")
fun setEllipsize(view: TextView, where: TextUtils.TruncateAt) {
    // Once laid out, limit the text to the lines that are fully visible
    view.doOnPreDraw {
        view.ellipsize = where
        // The pre-draw listener from core-ktx removes itself after one run, so the line limit is
        // computed once per call, not on every draw.
        view.maxLines = view.completelyVisibleLines
    }
}

@BindingAdapter("maxLines", "ellipsize")
fun setMaxLines(
    view: TextView,
    maxLines: Int,
    where: TextUtils.TruncateAt
) {
    // Values outside the range are ignored and neither ellipsize nor maxLines changes. For
    // example, 0, a negative count or Int.MAX_VALUE leaves the view as it was.
    if (maxLines in MIN_LINES..MAX_LINES) {
        view.ellipsize = where
        view.maxLines = maxLines
    }
}

@BindingAdapter("autoSizeText", "ellipsize")
fun TextView.setAutoSizeText(
    autoSizeText: Boolean,
    where: TextUtils.TruncateAt
) {
    if (autoSizeText) {
        // Both bounds are pixels. For example, body 32 and textSize 40.6f give auto-sizing from 32
        // to 41 px in 1 px steps.
        val smallestFontSize = PrayTheme.textStyles.body.fontSize
        val largestFontSize = textSize.roundToInt()

        // When the current size is not above the body size, for example 28 vs 32, this returns
        // before auto-size and before setEllipsize.
        if (largestFontSize <= smallestFontSize) return

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            smallestFontSize, largestFontSize,
            AUTO_SIZE_STEP_GRANULARITY, TypedValue.COMPLEX_UNIT_PX
        )
        // Ellipsizing is deferred to pre-draw so it uses the line count after auto-size has shrunk
        // the text.
        setEllipsize(this, where)
    } else {
        // This switches auto-sizing off so the text keeps its fixed size.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        setEllipsize(this, where)
    }
}

@BindingAdapter("autoSizeText", "maxLines", "ellipsize")
fun TextView.setAutoSizeText(
    autoSizeText: Boolean,
    maxLines: Int,
    where: TextUtils.TruncateAt
) {
    if (autoSizeText) {
        // The line limit is applied before the size check, so it holds even when the early return
        // below skips auto-sizing.
        setMaxLines(this, maxLines, where)

        val smallestFontSize = PrayTheme.textStyles.body.fontSize
        val largestFontSize = textSize.roundToInt()

        if (largestFontSize <= smallestFontSize) return

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            smallestFontSize, largestFontSize,
            AUTO_SIZE_STEP_GRANULARITY, TypedValue.COMPLEX_UNIT_PX
        )
    } else {
        setMaxLines(this, maxLines, where)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
}

/**
 * With requireAll = false, data binding passes null for a missing attribute, so a missing opacity
 * still goes to getOpacity.
 */
@BindingAdapter(value = ["textColor", "textOpacity"], requireAll = false)
fun TextView.setTextColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        val opacity = PrayTheme.getOpacity(opacityToken)
        setTextColor(it.withOpacity(opacity))
    }
}

@BindingAdapter(
    value = ["icon", "iconSize", "iconGravity"],
    requireAll = false
)
/**
 * Generated binding code does not use Kotlin defaults: a missing iconSize arrives as 0 and a
 * missing iconGravity as 0.
 */
fun TextView.setIcon(
    token: String?,
    @Px iconSize: Int = lineHeight,
    @MaterialButton.IconGravity iconGravity: Int = MaterialButton.ICON_GRAVITY_START
) {
    val iconConfig = PrayTheme.getIcon(token)
    setIcon(iconConfig, iconSize, iconGravity)
}

@BindingAdapter(
    value = ["icon", "iconSize", "iconGravity"],
    requireAll = false
)
fun TextView.setIcon(
    icon: Icon?,
    @Px iconSize: Int = lineHeight,
    @MaterialButton.IconGravity iconGravity: Int = MaterialButton.ICON_GRAVITY_START
) {
    icon?.let {
        // A size of 0 falls back to the line height. For example, lineHeight 48 gives a 48×48
        // icon.
        val size = if (iconSize == 0) lineHeight else iconSize
        // Explicit bounds give the drawable its square size, because compound drawables are drawn
        // at their bounds. A null drawable from toDrawable leaves the view as it was.
        icon.toDrawable(context)?.apply { setBounds(0, 0, size, size) }?.let { drawable ->
            val drawables = compoundDrawablesRelative
            when (iconGravity) {
                MaterialButton.ICON_GRAVITY_END,
                MaterialButton.ICON_GRAVITY_TEXT_END -> drawables[2] = drawable
                MaterialButton.ICON_GRAVITY_TOP,
                MaterialButton.ICON_GRAVITY_TEXT_TOP -> drawables[1] = drawable
                else -> drawables[0] = drawable
            }
            setIconDrawables(drawables)
        }
    }
}


@BindingAdapter(
    value = ["iconColor", "iconOpacity"],
    requireAll = false
)
fun TextView.setIconColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        val opacity = PrayTheme.getOpacity(opacityToken)
        // The single color becomes a ColorStateList so it can be used as a tint.
        val colorStateList = it.withOpacity(opacity).toColorStateList()

        setIconColors(colorStateList)
    }
}

@BindingAdapter("iconColors")
fun TextView.setIconColors(colors: ColorStateList?) {
    colors?.let {
        // The tint applies to all four compound drawables, not only the icon set by setIcon.
        TextViewCompat.setCompoundDrawableTintList(this, colors)
    }
}

@BindingAdapter("textStyle")
fun TextView.setTextStyle(token: String?) {
    val style = PrayTheme.getTextStyle(token)
    setTextStyle(style)
}

@BindingAdapter("textStyle")
fun TextView.setTextStyle(style: TextStyle?) {
    style?.let {
        this.isAllCaps = style.uppercase
        this.includeFontPadding = style.includeFontPadding
        // The underline flag is set on the paint, so it covers the whole text.
        this.paint.isUnderlineText = style.underline
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.fontSize.toFloat())
        setTypeface(style.fontFamily)
        // This must come after the text size and typeface. TextViewCompat derives the extra
        // spacing from the current font metrics, so setting the line height earlier would give the
        // wrong spacing.
        TextViewCompat.setLineHeight(this, style.lineHeight)
    }
}

private const val MIN_LINES = 1
/**
 * This is one below Int.MAX_VALUE, so Int.MAX_VALUE itself fails the range check in setMaxLines.
 */
private const val MAX_LINES = Int.MAX_VALUE - 1
private const val AUTO_SIZE_STEP_GRANULARITY = 1
