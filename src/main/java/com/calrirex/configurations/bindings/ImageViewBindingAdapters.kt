/*
 * Data binding adapters for ImageView and ShapeableImageView: plain resource and tint setters,
 * plus icon, border and shape styling driven by tokens. Token overloads resolve strings through
 * PrayTheme and pass the results to typed overloads, which skip any part whose value is null.
 */
package com.calrirex.configurations.bindings

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorder
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getHeight
import com.calrirex.configurations.getIcon
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.getShape
import com.calrirex.configurations.data.Border
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.Shape
import com.calrirex.configurations.data.toColorStateList
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.configurations.data.withOpacity

@BindingAdapter("android:src")
fun setImageResource(view: ImageView, @DrawableRes resourceId: Int) {
    view.setImageResource(resourceId)
}

@BindingAdapter("android:tint")
fun setTint(view: ImageView, @ColorInt tint: Int? = null) {
    // A null tint leaves the current tint list in place instead of clearing it.
    tint?.run { view.setImageTintList(ColorStateList.valueOf(tint)) }
}

@BindingAdapter("icon", "iconSize", requireAll = false)
fun ImageView.setIcon(iconToken: String?, iconSizeToken: String? = null) {
    // The size token is looked up with getHeight, not as an icon-specific size.
    setIcon(PrayTheme.getIcon(iconToken), PrayTheme.getHeight(iconSizeToken))
}

@BindingAdapter("icon", "iconSize", requireAll = false)
fun ImageView.setIcon(icon: Icon?, iconSize: Int? = null) {
    // Image and size are applied independently: a null icon still resizes the view, and a null
    // size keeps the current layout dimensions.
    icon?.run { setImageResource(resourceId) }
    iconSize?.run {
        // Width and height both take iconSize, giving a square box in pixels. updateLayoutParams
        // needs the view to already have layout params.
        updateLayoutParams<ViewGroup.LayoutParams> {
            width = iconSize
            height = iconSize
        }
    }
}

@BindingAdapter("border")
fun ShapeableImageView.setBorder(token: String?) {
    setBorder(PrayTheme.getBorder(token))
}

@BindingAdapter("border")
fun ShapeableImageView.setBorder(border: Border?) {
    border?.run {
        // ShapeableImageView takes its stroke width as a float, hence the conversion. The color
        // keeps its opacity and becomes a ColorStateList.
        strokeWidth = size.toFloat()
        PrayTheme.getColor(colorToken)?.let {
            strokeColor = it.withOpacity(opacity = PrayTheme.getOpacity(opacityToken)).toColorStateList()
        }
    }
}

@BindingAdapter("shape")
fun ShapeableImageView.setShape(token: String?) {
    setShape(PrayTheme.getShape(token))
}

@BindingAdapter("shape")
fun ShapeableImageView.setShape(shape: Shape?) {
    // A null shape keeps the current shapeAppearanceModel rather than resetting it.
    shape?.run {
        shapeAppearanceModel = shape.toShapeAppearanceModel()
    }
}
