/*
 * Binding adapters that set a view's horizontal or vertical bias when its parent is a
 * ConstraintLayout; other parents are ignored. They clone the layout's current constraints, change
 * the bias for this view's id and apply the set back.
 */
package com.calrirex.configurations.bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter

@BindingAdapter("layout_constraintHorizontal_bias")
fun View.setHorizontalBias(bias: Float) {
    val layout = parent as? ConstraintLayout
    layout?.run {
        val set = ConstraintSet()
        set.clone(layout)
        // The set is keyed by view id, so the view needs an id.
        set.setHorizontalBias(this@setHorizontalBias.id, bias)
        set.applyTo(layout)
    }
}

@BindingAdapter("layout_constraintVertical_bias")
fun View.setVerticalBias(bias: Float) {
    val layout = parent as? ConstraintLayout
    layout?.run {
        val set = ConstraintSet()
        set.clone(layout)
        set.setVerticalBias(this@setVerticalBias.id, bias)
        set.applyTo(layout)
    }
}
