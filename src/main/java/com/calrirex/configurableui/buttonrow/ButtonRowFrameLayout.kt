package com.calrirex.configurableui.buttonrow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * A [FrameLayout] that passes the "pressed" state only to the children that duplicate the parent state.
 */
class ButtonRowFrameLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Overrides the default dispatch so only children marked to duplicate parent state become
    // pressed; other children keep their own pressed state.
    override fun dispatchSetPressed(pressed: Boolean) {
        for (child in children) {
            if (child.isDuplicateParentStateEnabled) {
                child.isPressed = pressed
            }
        }
    }
}
