/*
 * Sets a drawable as a MaterialButton's icon, scaled to the given height while keeping its aspect
 * ratio.
 */
@file:JvmName("MaterialButtonViewTargetsKt")

package com.calrirex.configurableui.buttons

import android.graphics.drawable.Drawable
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

fun MaterialButton.setIconWithBounds(
    drawable: Drawable,
    iconSize: Int,
) {
    // E.g. an intrinsic size of 200×100 with an iconSize of 48 gives a ratio of 2 and bounds of
    // 96×48.
    val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
    val width = (iconSize * ratio).roundToInt()
    drawable.setBounds(0, 0, width, iconSize)
    icon = drawable
}
