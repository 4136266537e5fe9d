/*
 * Shows a media item's progress line, which is the item's text joined with either a completed
 * label or the remaining time, along with a progress bar and a completed icon. On bind it first
 * draws defaults from the item's own duration and completed flag. It then observes two LiveData
 * sources with no lifecycle: the provider's live playback progress, filtered to this item's
 * content id, and the last stored progress for that id. Both observers feed updateProgress, which
 * picks the completed, time-left or default display. Because the observers are not tied to a
 * lifecycle, onInvalidate must remove them before the holder is reused.
 */
package com.calrirex.templates.mediaprogress

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.calrirex.configurableui.layoutInflater
import com.calrirex.media.data.PlaybackProgress
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.calrirex.network.features.templates.MediaProgress
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.MediaProgressBinding
import kotlin.math.max
import kotlin.math.roundToInt
import org.threeten.bp.Duration

class MediaProgressViewHolder private constructor(
    private val binding: MediaProgressBinding,
    private val mediaPlaybackStateProvider: MediaPlaybackStateProvider
) : TemplateItemViewHolder<MediaProgress>(binding) {

    /**
     * Kept so the per-item stored-progress source can be unsubscribed later; it is set only when
     * the item has a content id.
     */
    private var storedPlaybackProgressLiveData: LiveData<PlaybackProgress?>? = null

    private val storedPlaybackProgressObserver = Observer<PlaybackProgress?> {
        it ?: return@Observer
        // A stored duration of zero or less falls back to the item's own duration, converted from
        // seconds. Completion from either the item or the stored record is shown as completed.
        val mediaDurationMs = if (it.mediaDurationMs > 0) {
            it.mediaDurationMs
        } else {
            item.mediaDurationMs
        }
        updateProgress(
            playbackPositionMs = it.playbackPositionMs,
            mediaDurationMs = mediaDurationMs,
            completed = item?.completed == true || it.isCompleted
        )
    }

    private val currentPlaybackProgressObserver = Observer<PlaybackProgress> {
        // The shared live stream reports whatever media is playing, so updates for other content
        // ids are dropped.
        if (it.mediaId != item?.contentId) {
            return@Observer
        }

        updateProgress(
            playbackPositionMs = it.playbackPositionMs,
            mediaDurationMs = it.mediaDurationMs,
            completed = it.isCompleted
        )
    }

    override fun onBind(mediaProgress: MediaProgress) {
        super.onBind(mediaProgress)

        // Defaults are drawn before subscribing because observeForever delivers an already-set
        // value at once, and that value then replaces them.
        showDefaultValues()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onInvalidate() {
        // Removal is required because observeForever keeps the observers registered, and a reused
        // holder would otherwise keep receiving this item's updates.
        unsubscribeFromMediaPlaybackUpdates()
        super.onInvalidate()
    }

    private fun subscribeToMediaPlaybackUpdates() {
        mediaPlaybackStateProvider.playbackProgress.observeForever(currentPlaybackProgressObserver)
        item?.contentId?.let { contentId ->
            storedPlaybackProgressLiveData = mediaPlaybackStateProvider.getLastPlaybackProgress(contentId).apply {
                observeForever(storedPlaybackProgressObserver)
            }
        }
    }

    private fun unsubscribeFromMediaPlaybackUpdates() {
        mediaPlaybackStateProvider.playbackProgress.removeObserver(currentPlaybackProgressObserver)
        storedPlaybackProgressLiveData?.removeObserver(storedPlaybackProgressObserver)
    }

    private fun updateProgress(
        playbackPositionMs: Long,
        mediaDurationMs: Long,
        completed: Boolean
    ) {
        // Completion takes priority over duration. Without a positive duration no remaining time
        // can be worked out, so the defaults are shown instead.
        when {
            completed -> {
                showCompleted()
            }
            mediaDurationMs > 0 -> {
                showTimeLeft(
                    playbackPositionMs = playbackPositionMs,
                    mediaDurationMs = mediaDurationMs
                )
            }
            else -> {
                showDefaultValues()
            }
        }
    }

    private fun showCompleted() {
        binding.mediaProgressTextview.text = "${item?.text} • ${item?.completedText ?: itemView.context.getString(R.string.completed)}"
        binding.mediaProgressBar.visibility = View.GONE
        binding.mediaProgressCompletedIcon.visibility = View.VISIBLE
    }

    private fun showTimeLeft(
        playbackPositionMs: Long,
        mediaDurationMs: Long
    ) {
        binding.mediaProgressTextview.text = when {
            // When there is no position yet, the text shows the full length without the
            // remaining-time wording, and the duration is raised to at least one second.
            playbackPositionMs > 0 -> {
                "${item?.text} • ${itemView.context.getString(R.string.left, formatTimeRemaining(itemView.context, playbackPositionMs, mediaDurationMs))}"
            }
            else -> {
                "${item?.text} • ${formatTimeRemaining(itemView.context, playbackPositionMs, max(1000L, mediaDurationMs))}"
            }
        }

        // Percentage of the duration already played; for example, a position of 30000 ms in a
        // 120000 ms item gives 25.
        binding.mediaProgressBar.progress = ((playbackPositionMs / mediaDurationMs.toDouble()) * 100).roundToInt()
        // The bar shows only once playback has started.
        binding.mediaProgressBar.isGone = (playbackPositionMs > 0).not()
        binding.mediaProgressCompletedIcon.visibility = View.INVISIBLE
    }

    private fun showDefaultValues() {
        // Here only the item itself decides completion, and the bar always stays hidden.
        val completed = item?.completed ?: false
        binding.mediaProgressTextview.text = when {
            completed -> {
                val completedText = item?.completedText ?: itemView.context.getString(R.string.completed)
                "${item?.text} • $completedText"
            }
            else -> {
                "${item?.text} • ${formatTimeRemaining(itemView.context, 0L, max(1000L, item.mediaDurationMs))}"
            }
        }
        binding.mediaProgressBar.visibility = View.GONE
        binding.mediaProgressCompletedIcon.isInvisible = !completed
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            mediaPlaybackStateProvider: MediaPlaybackStateProvider
        ): MediaProgressViewHolder {
            val binding = MediaProgressBinding.inflate(parent.layoutInflater, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            return MediaProgressViewHolder(binding, mediaPlaybackStateProvider)
        }

        private fun formatTimeRemaining(
            context: Context,
            playbackPositionMs: Long,
            mediaDurationMs: Long
        ): String {
            // The remaining time is split into whole hours and leftover minutes. For example, a
            // duration of 5400000 ms at position 0 gives 1 hour and 30 minutes; anything under an
            // hour shows minutes only.
            val timeRemaining = Duration.ofMillis(mediaDurationMs) - Duration.ofMillis(playbackPositionMs)
            val hours = timeRemaining.toHours()
            val minutes = timeRemaining.toMinutes() % 60
            return if (hours > 0L) {
                "${context.getString(R.string.hour_abbreviation, hours)}, ${context.getString(R.string.minute_abbreviation, minutes)}"
            } else {
                context.getString(R.string.minute_abbreviation, minutes)
            }
        }
    }
}
