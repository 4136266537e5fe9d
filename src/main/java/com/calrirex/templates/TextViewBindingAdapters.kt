/*
 * Binding adapter for the marquee attribute: a non-null Marquee makes the TextView single-line and
 * scrolling, and null switches off selection and fading edges.
 */
package com.calrirex.templates

import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calrirex.network.features.templates.Marquee

@BindingAdapter("marquee")
fun TextView.setMarquee( marquee: Marquee?) {
    marquee?.let {
        setSingleLine(true)
        isSelected = true
        isHorizontalFadingEdgeEnabled = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the scroll without limit.
        marqueeRepeatLimit = -1
    } ?: run {
        isSelected = false
        isHorizontalFadingEdgeEnabled = false
    }
}
