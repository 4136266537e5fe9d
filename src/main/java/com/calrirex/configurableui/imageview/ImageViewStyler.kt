package com.calrirex.configurableui.imageview

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.calrirex.configurableui.load
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.bindings.setBorder
import com.calrirex.configurations.getBorder
import com.calrirex.configurations.getIcon
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.Border

/**
 * A border style token takes the theme's border; without one the raw width (dp) and first colour
 * apply, and no border clears the stroke.
 */
@BindingAdapter("border")
fun ShapeableImageView.setBorder(border: Border?) {
    // Without a theme border, width and colour come from the raw border.
    val themeBorder = PrayTheme.getBorder(border?.borderStyleToken)
    if (themeBorder != null) {
        setBorder(themeBorder)
    } else {
        // A null border or a null width gives 0, which draws no stroke.
        strokeWidth = (border?.width?.px ?: 0).toFloat()
        strokeColor = ColorStateList.valueOf(border?.getBorderColor().parseColor())
    }
}

/**
 * A theme icon token wins over the image url.
 */
@BindingAdapter(value = ["iconToken", "iconImageUrl"], requireAll = false)
fun ImageView.setIcon(iconToken: String?, iconImageUrl: String?) {
    // The url is loaded only when getIcon gives null.
    PrayTheme.getIcon(iconToken)?.let { setImageResource(it.resourceId) } ?: load(iconImageUrl)
}

@BindingAdapter("shapeAppearanceOverlay")
fun ShapeableImageView.setShapeAppearanceOverlay(@StyleRes shapeAppearanceRes: Int) {
    // The style is used as the whole shape appearance, with no further overlay (0).
    shapeAppearanceModel = ShapeAppearanceModel.builder(context, shapeAppearanceRes, 0).build()
}
