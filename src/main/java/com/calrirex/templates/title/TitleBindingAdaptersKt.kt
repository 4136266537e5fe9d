/*
 * Data binding adapter that puts an icon on a TextView, from a theme token when one is given and
 * otherwise from an image URL.
 */
@file:JvmName("TitleBindingAdaptersKt")

package com.calrirex.templates.title

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calrirex.configurableui.loadIcon
import com.calrirex.configurations.bindings.setIcon as setTextViewIcon

@BindingAdapter("icon", "iconImageUrl", "iconAlign")
fun TextView.setIcon(iconToken: String?, imageUrl: String?, iconAlign: String?) {
    val iconGravity = iconAlign.toIconGravity()
    if (iconToken != null) {
        setTextViewIcon(token = iconToken, iconGravity = iconGravity)
    } else {
        loadIcon(imageUrl = imageUrl, iconGravity = iconGravity)
    }
}

/**
 * Only the exact lowercase "right" gives 3; null or any other value, "RIGHT" included, gives 1.
 */
private fun String?.toIconGravity(): Int {
    return when (this) {
        "right" -> 3
        else -> 1
    }
}
