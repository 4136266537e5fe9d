/*
 * Base list row holder over a data binding: bind wires the row click, has onBind fill the binding,
 * then sets the lifecycle owner and flushes bindings.
 */
package com.nordetro.common.ui.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T: Any, B: ViewDataBinding>(
    val binding: B,
    protected val lifecycleOwner: LifecycleOwner? = null,
    protected val itemClickListener: OnItemClickListener<T>? = null
): RecyclerView.ViewHolder(binding.root),
    OnItemClickListener<T> {

    override fun onItemClick(view: View, position: Int, item: T) {
        // bindingAdapterPosition is read at click time, not the position argument, so a row that
        // moved since binding reports its current index.
        itemClickListener?.onItemClick(view, bindingAdapterPosition, item)
    }

    fun bind(item: T) {
        itemView.setOnClickListener { view -> onItemClick(view, bindingAdapterPosition, item) }
        // the row's data first: a started owner runs the pending bindings as soon as it is set
        onBind(item)
        binding.lifecycleOwner = lifecycleOwner
        binding.executePendingBindings()
    }

    protected abstract fun onBind(item: T)
}
