/*
 * Sets a gradient's corner radius from an integer and returns the same drawable so calls can
 * chain.
 */
package com.calrirex.configurations

import android.graphics.drawable.GradientDrawable

fun GradientDrawable.withCornerRadius(cornerRadius: Int): GradientDrawable {
    this.cornerRadius = cornerRadius.toFloat()
    return this
}
