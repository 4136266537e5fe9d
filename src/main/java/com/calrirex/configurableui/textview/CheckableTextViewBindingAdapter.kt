/*
 * Hooks CheckableTextView into data binding. android:onCheckedChanged maps to
 * addOnCheckedChangeListener, and android:checked is declared two-way with an empty method name,
 * which leaves data binding to pick the getter by attribute name. The adapter registers a single
 * listener that serves both the user callback and the inverse-binding notification.
 */
package com.calrirex.configurableui.textview

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import kotlin.jvm.JvmStatic

@BindingMethods(
        value = [BindingMethod(
                attribute = "android:onCheckedChanged",
                type = CheckableTextView::class,
                method = "addOnCheckedChangeListener"
        )]
)
@InverseBindingMethods(
        value = [InverseBindingMethod(
                attribute = "android:checked",
                type = CheckableTextView::class,
                method = ""
        )]
)
class CheckableTextViewBindingAdapter {
    companion object {
        @BindingAdapter(
                value = ["android:onCheckedChanged", "android:checkedAttrChanged"],
                requireAll = false
        )
        @JvmStatic
        fun setOnCheckedChangeListeners(
            view: CheckableTextView,
            checkedChangeListener: CheckableTextView.OnCheckedChangeListener?,
            inverseBindingListener: InverseBindingListener?
        ) {
            // With an inverse listener, one wrapper serves both callbacks; without one, the user
            // listener is added directly. With neither, nothing is registered.
            when {
                inverseBindingListener != null -> {
                    view.addOnCheckedChangeListener(
                            object : CheckableTextView.OnCheckedChangeListener {
                                override fun onCheckedChanged(textView: CheckableTextView, isChecked: Boolean) {
                                    checkedChangeListener?.onCheckedChanged(textView, isChecked)
                                    // Called after the user callback, so the bound property reads
                                    // the value that was just set.
                                    inverseBindingListener.onChange()
                                }
                            }
                    )
                }
                checkedChangeListener != null -> {
                    view.addOnCheckedChangeListener(checkedChangeListener)
                }
            }
        }
    }
}
