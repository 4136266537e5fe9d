/*
 * Shows a content row whose entity image, button and nested template list switch among default,
 * playing and completed variants as media playback changes. Each bind resets the default variant,
 * then subscribes with observeForever to the provider's global playback state and to the stored
 * last progress for the row's contentId. Those observers and the current item pick the variant,
 * and every variant ends by submitting its rows to the inner TemplatesAdapter. observeForever is
 * not tied to a lifecycle, so onInvalidate must remove both observers before the holder is reused.
 */
package com.calrirex.templates.contentrow

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.media.data.PlaybackProgress
import com.calrirex.media.data.PlaybackState
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.calrirex.network.features.templates.ContentRow
import com.calrirex.network.features.templates.MediaProgress
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.ContentRowBinding

internal class ContentRowViewHolder private constructor(
    private val binding: ContentRowBinding,
    private val actionHandler: ActionHandler,
    private val stringProcessor: StringProcessor,
    private val templateItemStateProvider: TemplateItemStateProvider,
    private val mediaPlaybackStateProvider: MediaPlaybackStateProvider
) : TemplateItemViewHolder<ContentRow>(binding) {

    /**
     * Created during construction, so binding.lifecycleOwner must already be set; newInstance does
     * this before calling the constructor, otherwise the !! throws.
     */
    private val adapter = TemplatesAdapter(
        lifecycleOwner = binding.lifecycleOwner!!,
        actionHandler = actionHandler,
        stringProcessor = stringProcessor,
        templateItemStateProvider = templateItemStateProvider,
        mediaPlaybackStateProvider = mediaPlaybackStateProvider
    )

    /**
     * Keeps the exact LiveData returned for the item's contentId so that same instance can later
     * have its observer removed.
     */
    private var storedPlaybackProgressLiveData: LiveData<PlaybackProgress?>? = null

    init {
        binding.contentRowRecyclerview.adapter = adapter
    }

    override fun onBind(contentRow: ContentRow) {
        super.onBind(contentRow)

        binding.contentRowRecyclerview.run {
            // With no item animator, swapping the whole row list between variants redraws at once
            // with no change animations.
            itemAnimator = null
            // The holder is rebound for each recycled item, so this check keeps one spacing
            // decoration instead of adding another on every bind.
            if (itemDecorationCount < 1) {
                val context = context
                addItemDecoration(
                    SpaceItemDecoration(
                        context,
                        R.dimen.space_minuscule,
                        R.dimen.space_none,
                        R.dimen.space_none
                    )
                )
            }
        }

        // Defaults are drawn first; observeForever then delivers any value the LiveData already
        // holds, which can replace them with the playing or completed variant.
        showDefaultValues()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onInvalidate() {
        // Observers are removed first so no late callback refills the adapter after the null list
        // clears it.
        unsubscribeFromMediaPlaybackUpdates()
        adapter.submitList(null)
        super.onInvalidate()
    }

    private fun subscribeToMediaPlaybackUpdates() {
        mediaPlaybackStateProvider.playbackState.observeForever(playbackStateObserver)

        // Stored progress is only looked up when the item has a contentId.
        item?.contentId?.let { contentId ->
            mediaPlaybackStateProvider.getLastPlaybackProgress(contentId).apply {
                observeForever(storedPlaybackProgressObserver)
                storedPlaybackProgressLiveData = this
            }
        }
    }

    private fun unsubscribeFromMediaPlaybackUpdates() {
        mediaPlaybackStateProvider.playbackState.removeObserver(playbackStateObserver)
        storedPlaybackProgressLiveData?.removeObserver(storedPlaybackProgressObserver)
    }

    /**
     * Reacts only to a completed stored progress; null or unfinished progress leaves the current
     * variant. If this content is also playing now, the playing variant is shown with its progress
     * rows marked complete, otherwise the completed variant.
     */
    private val storedPlaybackProgressObserver: Observer<PlaybackProgress?> = Observer {
        if (it?.isCompleted == true) {
            if (item != null && isPlaying(item!!)) {
                showPlayingValues(true)
            } else {
                showCompletedValues()
            }
        }
    }

    /**
     * For example, state mediaId A while the row holds B gives defaults; A playing on row A gives
     * the playing variant, marked complete if the live progress for A is; A paused gives defaults
     * again.
     */
    private val playbackStateObserver: Observer<PlaybackState> = Observer {
        if (it.mediaId != item?.contentId) {
            showDefaultValues()
        } else {
            if (it.isPlaying) {
                val isCompleted = item?.let { item ->
                    isCompleted(item)
                } ?: false
                showPlayingValues(isCompleted)
            } else {
                showDefaultValues()
            }
        }
    }

    private fun showDefaultValues() {
        binding.contentRowEntityImage.model =
            item?.entityImage?.default
        binding.contentRowButton.model =
            item?.button?.default
        updateRows(item?.rows?.default)
    }

    private fun showPlayingValues(completed: Boolean = false) {
        binding.contentRowEntityImage.model =
            item?.entityImage?.playing
        binding.contentRowButton.model =
            item?.button?.playing

        // Sets the flag in place on the item's MediaProgress objects before the list is submitted,
        // so those nested rows render as completed.
        if (completed) {
            item?.rows?.playing?.filterIsInstance<MediaProgress>()?.forEach {
                it.completed = true
            }
        }

        updateRows(item?.rows?.playing)
    }

    private fun showCompletedValues() {
        binding.contentRowEntityImage.model =
            item?.entityImage?.completed
        binding.contentRowButton.model =
            item?.button?.completed

        item?.rows?.completed?.filterIsInstance<MediaProgress>()?.forEach {
            it.completed = true
        }

        updateRows(item?.rows?.completed)
    }

    private fun updateRows(templates: List<TemplateItem>?) {
        // Each template is paired with its own id; a null list clears the nested adapter.
        val payload = templates?.map { TemplateItemDataHolder(it.id, it) }
        adapter.submitList(payload)
    }

    private fun isPlaying(contentRow: ContentRow): Boolean =
        mediaPlaybackStateProvider.playbackState.value.let {
            it?.mediaId == contentRow.contentId && it?.isPlaying == true
        }

    private fun isCompleted(contentRow: ContentRow): Boolean =
        mediaPlaybackStateProvider.playbackProgress.value.let {
            (it?.mediaId == contentRow.contentId) && it?.isCompleted == true
        }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider,
            mediaPlaybackStateProvider: MediaPlaybackStateProvider
        ): ContentRowViewHolder {
            val binding = ContentRowBinding.inflate(parent.layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner
            return ContentRowViewHolder(
                binding, actionHandler,
                stringProcessor, templateItemStateProvider, mediaPlaybackStateProvider
            )
        }
    }
}
