/*
 * Shows paged search suggestions as header rows and query rows. As in the other paged lists, a
 * layout resource id serves as the view type, which picks the holder. A holder is bound only when
 * its type matches the item. Query rows send taps to itemClickListener, which is read at click
 * time.
 */
package com.nordetro.features.search.ui.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.layoutInflater
import com.nordetro.R
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.databinding.SearchSuggestionHeaderItemBinding
import com.nordetro.databinding.SearchSuggestionQueryItemBinding
import com.nordetro.features.search.data.SearchSuggestion

class SearchSuggestionsPagingAdapter : PagingDataAdapter<SearchSuggestion, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items count as the same whenever their runtime classes match, so any two queries are the
         * same item and only equals decides a rebind. Old [Header, Query a] against new [Header,
         * Query b] yields one change at position 1, not a removal plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchSuggestion>() {
            override fun areItemsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion): Boolean {
                return oldItem.javaClass == newItem.javaClass
            }

            override fun areContentsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * While this is null, tapping a query row does nothing.
     */
    var itemClickListener: OnItemClickListener<SearchSuggestion>? = null

    /**
     * True when no query suggestion is loaded; the header row does not count.
     */
    fun isEmpty(): Boolean = snapshot().none { it is SearchSuggestion.Query }

    /**
     * A null placeholder gets 0 from super, which onCreateViewHolder sends to the else branch,
     * giving a QueryViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.let {
        when (it) {
            is SearchSuggestion.Header -> R.layout.search_suggestion_header_item
            else -> R.layout.search_suggestion_query_item
        }
    } ?: super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.search_suggestion_header_item -> {
                HeaderViewHolder(SearchSuggestionHeaderItemBinding.inflate(parent.layoutInflater, parent, false))
            }
            else -> {
                QueryViewHolder(SearchSuggestionQueryItemBinding.inflate(parent.layoutInflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A placeholder or a type mismatch reaches the empty branch, so that row is left unbound.
        when {
            holder is HeaderViewHolder && item is SearchSuggestion.Header -> {
                holder.bind(item)
            }
            holder is QueryViewHolder && item is SearchSuggestion.Query -> {
                holder.bind(item)
            }
            else -> {
            }
        }
    }

    inner class HeaderViewHolder(binding: SearchSuggestionHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchSuggestion.Header) {
            // Nothing to bind
        }
    }

    inner class QueryViewHolder(private val binding: SearchSuggestionQueryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchSuggestion.Query) {
            binding.model = item
            // The click lambda reads bindingAdapterPosition when the tap happens, so the position
            // may be NO_POSITION (-1) if the row has just been removed.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, bindingAdapterPosition, item)
            }
        }
    }
}
