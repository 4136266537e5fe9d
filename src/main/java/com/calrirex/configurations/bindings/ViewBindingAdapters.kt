/*
 * Binding adapters for any View: a content description from a string resource, and a background
 * color or gradient-like drawable and a minimum height from PrayTheme tokens.
 */
package com.calrirex.configurations.bindings

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getHeight
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.data.withOpacity

@BindingAdapter("android:contentDescription")
fun View.setContentDescription(@StringRes resourceId: Int) {
    // An id with no string resource, such as 0, makes getString throw Resources.NotFoundException.
    contentDescription = context.getString(resourceId)
}

@BindingAdapter(
    value = ["backgroundColor", "backgroundOpacity"],
    requireAll = false
)
fun View.setBackgroundColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        val opacity = PrayTheme.getOpacity(opacityToken)
        setBackgroundColor(it.withOpacity(opacity))
    }
}

@BindingAdapter("backgroundColors")
fun View.setBackgroundColors(tokens: List<String>?) {
    tokens?.let {
        // Tokens that resolve to null are dropped. For example, three tokens with one unknown
        // yield two colors. An empty list still reaches toDrawable, and its result replaces the
        // background.
        val backgroundColors = tokens.mapNotNull { PrayTheme.getColor(it) }
        background = backgroundColors.toDrawable()
    }
}

@BindingAdapter("height")
fun View.setHeight(token: String?) {
    // Only the minimum height is set, so content or layout params can still make the view taller.
    PrayTheme.getHeight(token)?.let(this::setMinimumHeight)
}
