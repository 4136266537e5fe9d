package com.calrirex.configurableui.toggle

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.switchmaterial.SwitchMaterial
import com.calrirex.configurableui.R

/**
 * A [SwitchMaterial] that toggles exactly once per click: the toggle triggered
 * from within [performClick] is suppressed and applied after the click has been handled.
 */
class PrayMaterialSwitch @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.switchStyle
) : SwitchMaterial(context, attrs, defStyleAttr) {

	private var isClickPerformed: Boolean = false

	override fun toggle() {
		if (isClickPerformed) {
			return
		}

		super.toggle()
	}

	override fun performClick(): Boolean {

		// The flag makes toggle() a no-op while super.performClick() runs, so the toggle below
		// happens once, after click listeners have run.
		isClickPerformed = true
		val res = super.performClick()
		isClickPerformed = false

		toggle()

		return res
	}
}
