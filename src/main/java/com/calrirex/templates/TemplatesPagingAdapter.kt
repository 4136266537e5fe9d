/*
 * Presents paged TemplateItemDataHolder data in a RecyclerView, diffing pages by id and then by
 * equality. Rows are built through TemplateItemViewHolderFactory from each item's viewType, and
 * recycle, attach and detach events are forwarded to the holders. Positions whose item is not
 * loaded get view type -1 and are left unbound. An observer on the adapter rebuilds
 * sectionsHandler from a snapshot of the loaded items after each change and notifies for inserts
 * and for SectionPayload changes that ask for it. A load state listener records in the handler
 * whether appending has reached the end.
 */
package com.calrirex.templates

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.analytics.Analytics
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider
import com.calrirex.configurableui.textview.TextSizeMultiplierProviderDefault
import com.calrirex.configurableui.viewspaces.SectionPayload
import com.calrirex.configurableui.viewspaces.SectionsHandler
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.calrirex.network.features.templates.TemplateItem

class TemplatesPagingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val actionHandler: ActionHandler,
    private val stringProcessor: StringProcessor,
    private val templateItemStateProvider: TemplateItemStateProvider,
    private val textSizeMultiplierProvider: TextSizeMultiplierProvider = TextSizeMultiplierProviderDefault(),
    private val analytics: Analytics? = null,
    private val mediaPlaybackStateProvider: MediaPlaybackStateProvider? = null
) : PagingDataAdapter<TemplateItemDataHolder, TemplateItemViewHolder<TemplateItem>>(DIFF_CALLBACK),
    TemplatesSectionsAdapter {

    companion object {
        /**
         * Returned for positions whose item is null, and then handed to the factory as the view
         * type.
         */
        private const val VIEW_TYPE_UNKNOWN = -1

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

    /**
     * Taken from snapshot(), which copies the loaded items at call time and, unlike getItem, does
     * not trigger page loads.
     */
    val currentList: List<TemplateItemDataHolder>
        get() = snapshot().items

    val items: List<TemplateItem>
        get() = currentList.map { it.item }

    init {
        addLoadStateListener {
            // Only a settled append state updates the flag; while appending is Loading or has
            // failed, the last recorded value is kept, e.g. true after the final page stays true
            // until another NotLoading state says otherwise.
            if (it.append is LoadState.NotLoading) {
                sectionsHandler.endOfPaginationReached = it.append.endOfPaginationReached
            }
        }
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Sections are rebuilt from the whole snapshot on every change; the payload only
            // decides whether the handler is also asked to notify, and only a SectionPayload can
            // ask.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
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
                // fromPosition is dropped, so a move reports only its destination range and never
                // notifies.
                updateSections(toPosition, itemCount, false)
            }
        })
    }

    override fun getItemViewType(position: Int) =
        getItem(position)?.item?.viewType ?: VIEW_TYPE_UNKNOWN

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
        // getItem also reports this position to Paging, which can start loading nearby pages; a
        // null item leaves the holder unbound.
        getItem(position)?.item?.let { holder.bind(it) }
    }

    override fun onViewRecycled(holder: TemplateItemViewHolder<TemplateItem>) {
        // The holder is invalidated before the base class handles recycling, so its bound state is
        // cleared before reuse.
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
     * Returns null for a position that is not loaded yet, and counts as an access that can trigger
     * page loads.
     */
    fun getItemAt(position: Int) = getItem(position)

    private fun updateSections(positionStart: Int, itemCount: Int, notifySectionsChanged: Boolean) {
        sectionsHandler.updateSections(items)
        if (notifySectionsChanged) {
            sectionsHandler.notifySectionsChanged(this, positionStart, itemCount)
        }
    }
}
