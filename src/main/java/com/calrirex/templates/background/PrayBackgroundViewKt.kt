/*
 * A data-binding adapter that lets layouts set a PrayBackgroundView's background, border, autoplay
 * and rounded corners; any attribute may be omitted.
 */
@file:JvmName("PrayBackgroundViewKt")

package com.calrirex.templates.background

import androidx.databinding.BindingAdapter
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Border

@BindingAdapter(value = ["background", "border", "autoplay", "hasRoundedCorners"], requireAll = false)
fun setBackground(view: PrayBackgroundView, background: Background?, border: Border?, autoplay: Boolean = false, hasRoundedCorners: Boolean = true) {
    view.setBackground(background, border, autoplay, hasRoundedCorners)
}
