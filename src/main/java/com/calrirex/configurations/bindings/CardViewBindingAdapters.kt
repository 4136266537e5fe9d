/*
 * Data binding adapters that apply theme borders and shapes to a MaterialCardView. String tokens
 * are resolved through PrayTheme and passed to typed overloads, which do nothing when the result
 * is null.
 */
package com.calrirex.configurations.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorder
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.getShape
import com.calrirex.configurations.data.Border
import com.calrirex.configurations.data.Shape
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.configurations.data.withOpacity

@BindingAdapter("border")
fun MaterialCardView.setBorder(token: String?) {
    setBorder(PrayTheme.getBorder(token))
}

@BindingAdapter("border")
fun MaterialCardView.setBorder(border: Border?) {
    border?.run {
        strokeWidth = size
        PrayTheme.getColor(colorToken)?.let {
            // Unlike the button and image versions, the color is assigned without a ColorStateList
            // conversion. The width is set even when the color token resolves to null.
            strokeColor = it.withOpacity(opacity = PrayTheme.getOpacity(opacityToken))
        }
    }
}

@BindingAdapter("shape")
fun MaterialCardView.setShape(token: String?) {
    setShape(PrayTheme.getShape(token))
}

@BindingAdapter("shape")
fun MaterialCardView.setShape(shape: Shape?) {
    shape?.run {
        shapeAppearanceModel = shape.toShapeAppearanceModel()
    }
}
