/*
 * Shows a paged list of recent searches made of header, result and footer rows. getItemViewType
 * turns each item's subtype into a layout resource id, and that id is also the view type.
 * onCreateViewHolder picks the holder from it, and onBindViewHolder binds only when the holder and
 * the item have matching types. Taps are passed on through three mutable listener fields. They are
 * read when the tap happens, so they can be set or replaced after rows are bound.
 */
package com.nordetro.features.search.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.layoutInflater
import com.nordetro.R
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.databinding.RecentSearchFooterItemBinding
import com.nordetro.databinding.RecentSearchHeaderItemBinding
import com.nordetro.databinding.RecentSearchResultItemBinding
import com.nordetro.features.search.data.RecentSearch

class RecentSearchesPagingAdapter : PagingDataAdapter<RecentSearch, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by itemId, and a matched row is rebound only when equals reports a
         * change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecentSearch>() {
            override fun areItemsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * All three listeners may stay null; a tap then does nothing. They are looked up inside the
     * click lambdas, not copied at bind time.
     */
    var itemClickListener: OnItemClickListener<RecentSearch>? = null
    var removeItemClickListener: OnItemClickListener<RecentSearch>? = null
    var footerClickListener: View.OnClickListener? = null

    /**
     * True when no recent search result is loaded; the header and footer rows do not count.
     */
    fun isEmpty(): Boolean = snapshot().none { it is RecentSearch.Result }

    /**
     * A not-yet-loaded placeholder has a null item, so super.getItemViewType gives 0. No layout id
     * matches 0, so onCreateViewHolder gives it a ResultViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.let {
        when (it) {
            is RecentSearch.Header -> R.layout.recent_search_header_item
            is RecentSearch.Footer -> R.layout.recent_search_footer_item
            else -> R.layout.recent_search_result_item
        }
    } ?: super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.recent_search_header_item -> {
                HeaderViewHolder(RecentSearchHeaderItemBinding.inflate(parent.layoutInflater, parent, false))
            }
            R.layout.recent_search_footer_item -> {
                FooterViewHolder(RecentSearchFooterItemBinding.inflate(parent.layoutInflater, parent, false))
            }
            else -> {
                ResultViewHolder(RecentSearchResultItemBinding.inflate(parent.layoutInflater, parent, false))
            }
        }
    }

    /**
     * The holder type and the item type must both agree before bind is called. A null placeholder
     * or a mismatch falls to the empty branch, so nothing new is bound into that row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is HeaderViewHolder && item is RecentSearch.Header -> {
                holder.bind(item)
            }
            holder is FooterViewHolder && item is RecentSearch.Footer -> {
                holder.bind(item)
            }
            holder is ResultViewHolder && item is RecentSearch.Result -> {
                holder.bind(item)
            }
            else -> {
            }
        }
    }

    inner class HeaderViewHolder(binding: RecentSearchHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentSearch.Header) {
            // Nothing to bind
        }
    }

    inner class FooterViewHolder(private val binding: RecentSearchFooterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentSearch.Footer) {
            // The button's listener is set again on every bind, and footerClickListener is read at
            // click time, so a listener assigned later still fires.
            binding.clearAllButton.setOnClickListener {
                footerClickListener?.onClick(it)
            }
        }
    }

    inner class ResultViewHolder(private val binding: RecentSearchResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentSearch.Result) {
            binding.model = item
            binding.removeButton.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the row is bound.
                // It gives the row's current position, or RecyclerView.NO_POSITION (-1) while the
                // row is no longer in the adapter.
                removeItemClickListener?.onItemClick(it, bindingAdapterPosition, item)
            }
            // The whole row reports itemClickListener, while taps on the remove button go only to
            // removeItemClickListener.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, bindingAdapterPosition, item)
            }
        }
    }
}
