/*
 * Presents a list of TemplateItemDataHolder entries in a RecyclerView. Submitted lists are diffed
 * by id and then by equality. Each row is built through TemplateItemViewHolderFactory from the
 * item's viewType and the dependencies passed to the constructor, and holders are told when they
 * are recycled, attached or detached. An observer registered on the adapter itself rebuilds
 * sectionsHandler from the whole item list after every insert, change, removal or move. It asks
 * the handler to notify section changes for inserts, and for changes whose SectionPayload requests
 * it.
 */
package com.calrirex.templates

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.analytics.Analytics
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider
import com.calrirex.configurableui.textview.TextSizeMultiplierProviderDefault
import com.calrirex.configurableui.viewspaces.SectionPayload
import com.calrirex.configurableui.viewspaces.SectionsHandler
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.calrirex.network.features.templates.TemplateItem

class TemplatesAdapter constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val actionHandler: ActionHandler,
    private val stringProcessor: StringProcessor,
    private val templateItemStateProvider: TemplateItemStateProvider,
    private val textSizeMultiplierProvider: TextSizeMultiplierProvider = TextSizeMultiplierProviderDefault(),
    private val analytics: Analytics? = null,
    private val mediaPlaybackStateProvider: MediaPlaybackStateProvider? = null
) : ListAdapter<TemplateItemDataHolder, TemplateItemViewHolder<TemplateItem>>(DIFF_CALLBACK),
    TemplatesSectionsAdapter {

    companion object {
        /**
         * Matching ids mark the same entry across two lists, so DiffUtil can report moves and
         * in-place updates rather than a removal plus an insertion; full equality then decides
         * whether the row needs rebinding.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<TemplateItemDataHolder> =
            object : DiffUtil.ItemCallback<TemplateItemDataHolder>() {
                override fun areItemsTheSame(
                    oldItem: TemplateItemDataHolder,
                    newItem: TemplateItemDataHolder
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: TemplateItemDataHolder,
                    newItem: TemplateItemDataHolder
                ) = oldItem == newItem
            }
    }

    override val sectionsHandler = SectionsHandler()

    init {
        // Registered on the adapter itself, so every notification it dispatches, including those
        // produced by the submitList diff, reaches updateSections.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                // Only a SectionPayload can request notification on a change; a null or any other
                // payload rebuilds sections without notifying.
                if (payload is SectionPayload) {
                    updateSections(positionStart, itemCount, payload.notifySectionsChanged)
                } else {
                    updateSections(positionStart, itemCount, false)
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateSections(positionStart, itemCount, true)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateSections(positionStart, itemCount, false)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Only the destination is passed on: moving 2 items from 0 to 4 rebuilds sections
                // with range start 4 and count 2, and never notifies.
                updateSections(toPosition, itemCount, false)
            }
        })
    }

    /**
     * Built again on each read by mapping the whole current list, so every data change costs one
     * pass over all items.
     */
    val items: List<TemplateItem>
        get() = currentList.map { it.item }

    override fun getItemViewType(position: Int) = getItem(position).item.viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateItemViewHolder<TemplateItem> =
        TemplateItemViewHolderFactory.createViewHolder(
            parent,
            lifecycleOwner,
            viewType,
            actionHandler,
            stringProcessor,
            templateItemStateProvider,
            textSizeMultiplierProvider,
            analytics,
            mediaPlaybackStateProvider
        )

    override fun onBindViewHolder(holder: TemplateItemViewHolder<TemplateItem>, position: Int) {
        holder.bind(getItem(position).item)
    }

    override fun onViewRecycled(holder: TemplateItemViewHolder<TemplateItem>) {
        // The holder is invalidated before the base class handles recycling, so it drops its bound
        // state before it can be reused.
        holder.invalidate()
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: TemplateItemViewHolder<TemplateItem>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: TemplateItemViewHolder<TemplateItem>) {
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Returns the holder rather than only its item; the position must lie within the current list.
     */
    fun getItemAt(position: Int): TemplateItemDataHolder = getItem(position)

    private fun updateSections(positionStart: Int, itemCount: Int, notifySectionsChanged: Boolean) {
        sectionsHandler.updateSections(items)
        if (notifySectionsChanged) {
            sectionsHandler.notifySectionsChanged(this, positionStart, itemCount)
        }
    }
}
