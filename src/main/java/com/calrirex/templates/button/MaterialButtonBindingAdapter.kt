/*
 * Connects MaterialButton's checked state to data binding. The class annotations route the
 * onCheckedChanged attribute to addOnCheckedChangeListener and allow two-way binding of
 * android:checked. The adapter merges a caller's listener and the inverse-binding notifier into a
 * single listener.
 */
package com.calrirex.templates.button

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButton.OnCheckedChangeListener

@BindingMethods(
    BindingMethod(
        type = MaterialButton::class,
        attribute = "android:onCheckedChanged",
        method = "addOnCheckedChangeListener"
    )
)
@InverseBindingMethods(
    InverseBindingMethod(
        type = MaterialButton::class,
        attribute = "android:checked"
    )
)
class MaterialButtonBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter(
            value = ["android:onCheckedChanged", "android:checkedAttrChanged"],
            requireAll = false
        )
        /**
         * Either attribute may be left out (requireAll = false), so either listener can be null,
         * and when both are null nothing is added.
         */
        fun setOnCheckedChangeListeners(
            view: MaterialButton,
            checkedChangeListener: OnCheckedChangeListener?,
            inverseBindingListener: InverseBindingListener?
        ) {
            if (inverseBindingListener != null) {
                // The caller's callback runs first, and then onChange tells data binding to read
                // the checked value back.
                view.addOnCheckedChangeListener { button, isChecked ->
                    checkedChangeListener?.onCheckedChanged(button, isChecked)
                    inverseBindingListener.onChange()
                }
            } else if (checkedChangeListener != null) {
                // Listeners are added, not replaced, so listeners from earlier calls stay
                // attached.
                view.addOnCheckedChangeListener(checkedChangeListener)
            }
        }
    }
}
