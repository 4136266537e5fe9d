/*
 * Maps server banner styles to a background drawable and margin flags.
 */
package com.calrirex.configurableui.banner

import android.graphics.drawable.Drawable
import com.calrirex.configurableui.parseColors
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColorList
import com.calrirex.configurations.data.toDrawable
import com.calrirex.network.model.response.Banner

/**
 * Null styles still pass null tokens and colors on; a null color list ends the chain with null.
 */
fun Banner.Styles?.toBackgroundDrawable(): Drawable? =
        PrayTheme.getColorList(this?.backgroundColorTokens, this?.backgroundColors.parseColors())
                ?.toDrawable()
                ?.apply {
                    // Only the third of the four corner pairs gets the theme's small radius.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f,
                            PrayTheme.shapes.small.cornerRadius.toFloat(), PrayTheme.shapes.small.cornerRadius.toFloat(),
                            0f, 0f)
                }

/**
 * Only the exact top_left or top_right position counts; a null banner or styles gives false.
 */
fun Banner?.enableTopMargin(): Boolean = (this?.styles?.position == "top_left" ||
        this?.styles?.position == "top_right")

fun Banner?.enableBottomMargin(): Boolean = (this?.styles?.position == "bottom_left" ||
        this?.styles?.position == "bottom_right")
