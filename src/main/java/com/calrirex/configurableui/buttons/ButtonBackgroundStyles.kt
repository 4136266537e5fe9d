/*
 * Holds a button's background tint list, plus an optional border color and border width in dp that
 * default to none.
 */
package com.calrirex.configurableui.buttons

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.Dimension

data class ButtonBackgroundStyles(
    val backgroundTintList: ColorStateList,
    val borderColor: Int = Color.TRANSPARENT,
    @Dimension(unit = Dimension.DP) val borderWidthDp: Int = 0,
)
