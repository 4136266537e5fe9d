/*
 * Shows ContentItem entries as audio pages. Each row inflates AudioContentItemBinding and hands
 * its item to the binding's model variable. DIFF_CALLBACK lets list submissions match rows by id
 * and redraw a row only when its item no longer equals the new one.
 */
package com.nordetro.features.media.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.content.ContentItem
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.AudioContentItemBinding

class AudioContentAdapter :
    BaseListAdapter<ContentItem, AudioContentItemBinding, AudioContentAdapter.ViewHolder>(
        diffCallback = DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AudioContentItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: AudioContentItemBinding) :
        BaseViewHolder<ContentItem, AudioContentItemBinding>(binding, this@AudioContentAdapter.lifecycleOwner, itemClickListener) {

        override fun onBind(item: ContentItem) {
            binding.model = item
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentItem>() {

            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                // Matching on id alone means an item whose other data changed keeps its row and is
                // rebound, rather than removed and re-inserted.
                return oldItem.id == newItem.id
            }

            // Whole-object equals decides whether a matched row needs rebinding.
            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
