package com.nordetro.common.ui.adapters

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging adapter whose rows are data-bound [BaseViewHolder]s, like [BaseListAdapter]. Placeholders
 * (null items) are left unbound.
 */
abstract class BasePagingAdapter<T : Any, B : ViewDataBinding, VH : BaseViewHolder<T, B>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(diffCallback) {

    var itemClickListener: OnItemClickListener<T>? = null

    protected var lifecycleOwner: LifecycleOwner? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // As in BaseListAdapter, the owner is looked up once, on attach, and may be null.
        lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem returns null for placeholders, which are skipped. The call also tells Paging
        // which position is in view, so it can load more.
        getItem(position)?.let { holder.bind(it) }
    }
}
