/*
 * Sets a drawable as one of a text view's compound icons, scaled to a fixed height, in the slot
 * picked by a button icon gravity.
 */
package com.calrirex.configurableui.textview

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calrirex.configurations.views.setIconDrawables

import kotlin.math.roundToInt

fun TextView.setIconWithBounds(drawable: Drawable, iconSize: Int, iconGravity: Int) {

	val icons = compoundDrawablesRelative

	// Width keeps the aspect ratio: a 48x24 drawable with iconSize 20 gets bounds 40 wide and 20
	// high.
	drawable.setBounds(
		0,
		0,
		(iconSize.toFloat() * (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())).roundToInt(),
		iconSize
	)

	// Relative slots run start, top, end, bottom, so any other gravity falls back to start.
	when (iconGravity) {
		MaterialButton.ICON_GRAVITY_END, MaterialButton.ICON_GRAVITY_TEXT_END -> icons[2] = drawable
		MaterialButton.ICON_GRAVITY_TOP, MaterialButton.ICON_GRAVITY_TEXT_TOP -> icons[1] = drawable
		else -> icons[0] = drawable
	}

	setIconDrawables(icons)
}
