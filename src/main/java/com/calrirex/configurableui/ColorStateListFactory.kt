package com.calrirex.configurableui

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * A utility class to create ColorStateLists using the proper android state attributes
 */
object ColorStateListFactory {
    fun createColorStateList(
        @ColorInt defaultColor: Int,
        @ColorInt pressedColor: Int = defaultColor,
        @ColorInt checkedColor: Int = defaultColor,
        @ColorInt checkedPressedColor: Int = pressedColor,
        @ColorInt disabledColor: Int = defaultColor
    ): ColorStateList {

        // ColorStateList picks the first matching state set, so order matters: checked+pressed
        // must precede pressed and checked alone, and the empty set must stay last as the
        // fallback.
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_pressed
            ), //checked + pressed
            intArrayOf(android.R.attr.state_pressed), //not checked + pressed
            intArrayOf(android.R.attr.state_checked), //checked + not_pressed
            intArrayOf(-android.R.attr.state_enabled), //disabled
            intArrayOf() //not pressed + not checked
        )

        // Must stay index-aligned with states.
        val colors = intArrayOf(
            checkedPressedColor,
            pressedColor,
            checkedColor,
            disabledColor,
            defaultColor
        )

        return ColorStateList(states, colors)
    }
}
