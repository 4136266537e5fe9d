/*
 * Shows a list of ShareOption items in a RecyclerView, inflating share_option_item through
 * DataBindingViewHolder and binding each item into it. ListAdapter compares the old and new lists
 * on a background thread using DIFF_CALLBACK and then applies only the changes.
 */
package com.nordetro.features.share.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.nordetro.R
import com.nordetro.databinding.DataBindingViewHolder
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.share.data.ShareOption

/**
 * itemClickListener is read only when a holder is created, so a listener set later reaches only
 * holders created after that.
 */
class ShareOptionAdapter(var itemClickListener: OnItemClickListener? = null) : ListAdapter<ShareOption,
        DataBindingViewHolder>(DIFF_CALLBACK) {
    interface OnItemClickListener {
        fun onItemClick(view: View, sharableData: SharableData)
    }

    // 13 and 26 are generated data binding variable ids
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return DataBindingViewHolder.createViewHolder(parent, R.layout.share_option_item, 13, itemClickListener)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.bind(26, getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShareOption>() {
            override fun areItemsTheSame(oldItem: ShareOption, newItem: ShareOption) = oldItem == newItem
            // Contents use the same equality as identity, so any changed item is treated as a
            // removal plus an insertion rather than being rebound in place.
            override fun areContentsTheSame(oldItem: ShareOption, newItem: ShareOption) = areItemsTheSame(oldItem, newItem)
        }
    }
}
