package com.calrirex.configurations.views

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Modifies the constraints of this [ConstraintLayout] via the given [block].
 *
 * This will update the view's layout params.
 */
inline fun ConstraintLayout.updateConstraints(block: ConstraintSet.() -> Unit) = with(ConstraintSet()) {
    // The set must be cloned from this layout first; otherwise applyTo would drop every constraint
    // the block does not restate.
    clone(this@updateConstraints)
    block()
    applyTo(this@updateConstraints)
}
