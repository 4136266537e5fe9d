/*
 * Data binding adapters that style a MaterialButton from theme tokens or from Border, Icon, Shape
 * and TextStyle values that are already resolved. Each String overload looks its token up through
 * PrayTheme and hands the result to the typed overload of the same name. The typed overloads leave
 * the button untouched when that result is null. Stroke and background colors get the opacity
 * named by their opacity token before being wrapped as a ColorStateList. setTextStyle also resizes
 * the icon, so for icon size, whichever of it or setIcon runs last wins.
 */
package com.calrirex.configurations.bindings

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorder
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getIcon
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.getShape
import com.calrirex.configurations.getTextStyle
import com.calrirex.configurations.data.Border
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.Shape
import com.calrirex.configurations.data.TextStyle
import com.calrirex.configurations.data.paddingBottom
import com.calrirex.configurations.data.paddingTop
import com.calrirex.configurations.data.toColorStateList
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.configurations.data.withOpacity
import com.calrirex.configurations.views.setTypeface

@BindingAdapter("icon")
fun setIconResource(view: MaterialButton, @DrawableRes resourceId: Int) {
    view.setIconResource(resourceId)
}

@BindingAdapter("iconGravity")
fun setIconGravity(view: MaterialButton, @MaterialButton.IconGravity gravity: Int) {
    view.setIconGravity(gravity)
}

@BindingAdapter("border")
fun MaterialButton.setBorder(token: String?) {
    setBorder(PrayTheme.getBorder(token))
}

@BindingAdapter("border")
fun MaterialButton.setBorder(border: Border?) {
    border?.run {
        strokeWidth = size
        PrayTheme.getColor(colorToken)?.let {
            // If colorToken resolves to null, the stroke width above is still applied but the
            // stroke color stays as it was.
            strokeColor = it.withOpacity(opacity = PrayTheme.getOpacity(opacityToken)).toColorStateList()
        }
    }
}

@BindingAdapter("icon", "iconSize", requireAll = false)
fun MaterialButton.setIcon(token: String?, iconSize: Int = lineHeight) {
    setIcon(PrayTheme.getIcon(token), iconSize)
}

@BindingAdapter("icon", "iconSize", requireAll = false)
fun MaterialButton.setIcon(icon: Icon?, iconSize: Int = lineHeight) {
    // A null icon skips the resize as well, so iconSize alone never changes the button.
    icon?.let {
        setIconSize(iconSize)
        setIconResource(icon.resourceId)
    }
}

@BindingAdapter("shape")
fun MaterialButton.setShape(token: String?) {
    setShape(PrayTheme.getShape(token))
}

@BindingAdapter("shape")
fun MaterialButton.setShape(shape: Shape?) {
    shape?.run {
        shapeAppearanceModel = shape.toShapeAppearanceModel()
    }
}

@BindingAdapter("backgroundColor", "backgroundOpacity", requireAll = false)
fun MaterialButton.setBackgroundColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        // Goes through setBackgroundColors, which sets backgroundTintList rather than installing a
        // new background drawable.
        setBackgroundColors(it.withOpacity(opacity = PrayTheme.getOpacity(opacityToken)).toColorStateList())
    }
}

@BindingAdapter("backgroundColors")
fun MaterialButton.setBackgroundColors(colors: ColorStateList?) {
    colors?.let { backgroundTintList = it }
}

@BindingAdapter("textStyle")
fun MaterialButton.setTextStyle(token: String?) {
    setTextStyle(PrayTheme.getTextStyle(token))
}

@BindingAdapter("textStyle")
fun MaterialButton.setTextStyle(style: TextStyle?) {
    style?.run {
        // The insets are zeroed so the button's vertical insets don't add to the top and bottom
        // padding taken from the style.
        insetTop = 0
        insetBottom = 0
        isAllCaps = uppercase
        // The qualifier targets the button's own property, because inside run an unqualified name
        // is looked up on the style first.
        this@setTextStyle.includeFontPadding = includeFontPadding
        paint.isUnderlineText = underline
        // Horizontal padding is read before setPadding so that only the top and bottom values are
        // replaced by the style's.
        val startPadding: Int = this@setTextStyle.paddingLeft
        val endPadding: Int = this@setTextStyle.paddingRight
        setPadding(startPadding, style.paddingTop, endPadding, style.paddingBottom)
        // fontSize is applied as raw pixels, with no sp or dp scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        setTypeface(fontFamily)

        // The icon gets the same lineHeight value that is given to the text below, so the icon and
        // one line of text are equally tall.
        setIconSize(lineHeight)

        TextViewCompat.setLineHeight(this@setTextStyle, lineHeight)

    }
}
