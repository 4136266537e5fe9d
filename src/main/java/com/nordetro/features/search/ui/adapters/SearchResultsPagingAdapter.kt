/*
 * Shows paged search results, all in one row layout. Items are matched by itemId and rebound when
 * equals differs. Each bind sets the result as the row model and sets a locked flag. The flag is
 * computed at bind time, so a change in subscription shows only on rows bound after it.
 */
package com.nordetro.features.search.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.calrirex.configurableui.layoutInflater
import com.nordetro.common.ui.adapters.BasePagingAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.SearchResultItemBinding
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.search.data.SearchResult

class SearchResultsPagingAdapter(
    private val sessionManager: SessionManager
) : BasePagingAdapter<SearchResult, SearchResultItemBinding, SearchResultsPagingAdapter.ViewHolder>(
    diffCallback = DIFF_CALLBACK
) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchResultItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: SearchResultItemBinding)
        : BaseViewHolder<SearchResult, SearchResultItemBinding>(binding, lifecycleOwner, itemClickListener) {

        override fun onBind(item: SearchResult) {
            binding.model = item
            // Only a premium item seen by a user who is not subscribed is locked. A subscribed
            // user gets false for any item, and an item that is not premium gives false for
            // anyone.
            binding.locked = !sessionManager.currentUserIsSubscribed() && item.isPremium
        }
    }
}
