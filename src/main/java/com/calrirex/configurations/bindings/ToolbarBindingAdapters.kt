/*
 * Binding adapters that color and style a Toolbar's title and subtitle from PrayTheme tokens. The
 * combined `textColor` and `textStyle` adapters pass one token to both the title setter and the
 * subtitle setter. A lookup that yields null leaves that part of the toolbar unchanged.
 */
package com.calrirex.configurations.bindings

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getOpacity
import com.calrirex.configurations.getTextAppearance
import com.calrirex.configurations.data.withOpacity

@BindingAdapter(
    value = ["titleTextColor", "titleTextOpacity"],
    requireAll = false
)
/**
 * A missing textColor attribute arrives as null, so nothing changes even if an opacity is given.
 */
fun Toolbar.setTitleTextColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        val opacity = PrayTheme.getOpacity(opacityToken)
        setTitleTextColor(it.withOpacity(opacity))
    }
}

@BindingAdapter(
    value = ["subtitleTextColor", "subtitleTextOpacity"],
    requireAll = false
)
fun Toolbar.setSubtitleTextColor(colorToken: String?, opacityToken: String? = null) {
    PrayTheme.getColor(colorToken)?.let {
        val opacity = PrayTheme.getOpacity(opacityToken)
        setSubtitleTextColor(it.withOpacity(opacity))
    }
}

@BindingAdapter(
    value = ["textColor", "textOpacity"],
    requireAll = false
)
fun Toolbar.setTextColor(colorToken: String?, opacityToken: String? = null) {
    // Title and subtitle get the same color and the same opacity. Each does its own lookup, so the
    // tokens are resolved twice.
    setTitleTextColor(colorToken, opacityToken)
    setSubtitleTextColor(colorToken, opacityToken)
}

@BindingAdapter("titleTextStyle")
fun Toolbar.setTitleTextStyle(token: String?) {
    // The token resolves to a style resource id, which Toolbar applies as a text appearance. A
    // null result skips the call.
    val appearance = getTextAppearance(token)
    appearance?.let { setTitleTextAppearance(context, it) }
}

@BindingAdapter("subtitleTextStyle")
fun Toolbar.setSubtitleTextStyle(token: String?) {
    val appearance = getTextAppearance(token)
    appearance?.let { setSubtitleTextAppearance(context, it) }
}

@BindingAdapter("textStyle")
fun Toolbar.setTextStyle(token: String?) {
    // The same token styles both lines, so title and subtitle end up with the same appearance.
    setTitleTextStyle(token)
    setSubtitleTextStyle(token)
}
