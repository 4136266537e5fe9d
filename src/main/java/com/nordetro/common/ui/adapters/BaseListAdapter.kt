package com.nordetro.common.ui.adapters

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are data-bound [BaseViewHolder]s. Rows get the lifecycle owner of the
 * RecyclerView they are shown in, and report clicks to [itemClickListener].
 */
abstract class BaseListAdapter<T : Any, B : ViewDataBinding, VH : BaseViewHolder<T, B>>(
    diffCallback: DiffUtil.ItemCallback<T> = EqualityItemCallback()
) : ListAdapter<T, VH>(diffCallback) {

    var itemClickListener: OnItemClickListener<T>? = null

    protected var lifecycleOwner: LifecycleOwner? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The owner is looked up once, on attach, so rows can observe data with the RecyclerView's
        // owner. It stays null if the view tree has no owner at that moment.
        lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}

/** Items are the same, and unchanged, when they are equal. */
internal class EqualityItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Equality also decides identity, so an edited item is diffed as a removal plus an insertion,
     * not a change. T needs a meaningful equals.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
