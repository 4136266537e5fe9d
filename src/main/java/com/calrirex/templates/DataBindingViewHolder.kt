/*
 * Binds each item into its binding's model variable and flushes pending bindings at once, so
 * onBind runs against views already updated; invalidate simply forwards to onInvalidate for
 * subclasses to clear state.
 */
package com.calrirex.templates

import android.content.Context
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class DataBindingViewHolder<T : Any>(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    protected val context: Context
        get() = itemView.context

    fun bind(data: T) {
        binding.apply {
            setVariable(BR.model, data)
        }.also {
            it.executePendingBindings()
            onBind(data)
        }
    }

    fun invalidate() {
        onInvalidate()
    }

    @CallSuper
    protected open fun onBind(data: T) {

    }

    @CallSuper
    protected open fun onInvalidate() {

    }
}
