/*
 * Renders a media player's control bar: title, subtitle, a row of action buttons, transport
 * buttons, a time bar, and toggles for speed, sleep timer, shuffle and repeat. Clicks go out
 * through the inherited playback methods or the two callback properties. State comes back the
 * other way: once the view is attached to a window with a lifecycle owner, it observes the
 * LiveData of a MediaPlaybackViewModel and redraws each control. Content is pushed in through
 * updateCurrentContent, often via the currentContent binding adapter. Positions are kept in whole
 * seconds throughout, so the time bar, the labels and seeks share one unit.
 */
package com.nordetro.features.media.ui.views

import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.media3.common.Player
import androidx.media3.ui.TimeBar
import com.calrirex.media.data.PlaybackState
import com.calrirex.network.features.content.ContentItem
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.ButtonRow
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.button.ButtonViewHolder
import com.calrirex.templates.buttonrow.toButtonRow
import com.nordetro.R
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.layoutInflater
import com.nordetro.databinding.MediaPlayerControlsViewBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.toIconResource
import com.nordetro.features.media.repositories.ContentMenuItemStateRepository
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepository
import com.nordetro.features.media.repositories.ContentMenuItemStateRepositoryDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import java.util.concurrent.TimeUnit

class MediaPlayerControlsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), MediaPlaybackAware, TimeBar.OnScrubListener, DefaultLifecycleObserver {
    // Comes from MediaPlaybackAware and is resolved on first use from this view's context.
    override val client: MediaPlaybackClient by lazy {
        MediaPlaybackClient.getInstance(context)
    }
    var currentContent: ContentItem? = null

    // The view-tree ViewModelStoreOwner must exist when this is first read, or the !! throws. In
    // practice it is first read after attachment. ViewModelProvider returns the instance already
    // held by that owner, so other views under the same owner share it.
    private val mediaPlaybackViewModel: MediaPlaybackViewModel by lazy {
        ViewModelProvider(
            findViewTreeViewModelStoreOwner()!!,
            MediaPlaybackViewModel.Factory(
                client,
                SessionManager.getInstance(context),
                AppDatabase.getInstance(context).mediaPlaybackStateDao
            )
        )
            .get(MediaPlaybackViewModel::class.java)
    }
    private val mediaStorage: MediaStorage by lazy {
        MediaStorage.getInstance(context)
    }
    private val actionHandler: ActionHandler by lazy {
        createActionHandler()
    }
    private val stringProcessor: PrayStringProcessor by lazy {
        PrayStringProcessor.getInstance(context)
    }
    private val contentMenuItemStateRepository: ContentMenuItemStateRepository by lazy {
        ContentMenuItemStateRepositoryDefault()
    }
    private val templatesStateRepository: TemplatesStateRepository by lazy {
        TemplatesStateRepositoryDefault(context)
    }
    // Inflated with attachToParent true, so the layout's views become children of this
    // ConstraintLayout during construction.
    private val binding: MediaPlayerControlsViewBinding = MediaPlayerControlsViewBinding.inflate(
        context.layoutInflater, this, true
    )
    // True while the user drags the time bar; updateProgress returns early then, so playback ticks
    // don't move the thumb away from the finger.
    private var scrubbing = false

    private val mediaControlsState
        get() = mediaPlaybackViewModel.mediaControlsState.value
    // Defaults to true until the view model has published a controls state.
    private val seekingEnabled: Boolean
        get() = mediaControlsState?.seekingEnabled ?: true
    // A snapshot of the LiveData value, false before any value arrives; the observers read it to
    // combine it with other streams.
    private val isPlayingAd
        get() = mediaPlaybackViewModel.isPlayingAd.value ?: false

    // Set by the host; the default does nothing, so the speed and sleep buttons are inert until
    // assigned.
    var onPlaybackSpeedClicked: () -> Unit = {}
    var onSleepTimerClicked: () -> Unit = {}

    // Reading actionHandler here creates it at construction, so the context must already wrap a
    // BaseActivity.
    init {
        binding.stringProcessor = stringProcessor
        binding.templateItemStateProvider = templatesStateRepository
        binding.actionHandler = actionHandler
        // A TextView only scrolls a marquee ellipsize while selected; this keeps a long title
        // moving if the layout uses one.
        binding.titleView.isSelected = true
        binding.titleView.setOnClickListener {
            // Null content or null actions are passed through unchanged to the handler.
            actionHandler.onClick(it, actions = currentContent?.titleActions)
        }
        binding.subtitleView.setOnClickListener {
            actionHandler.onClick(it, actions = currentContent?.subtitleActions)
        }

        binding.playPauseButton.setAnalyticsAwareOnClickListener { togglePlayPause() }
        binding.rewindButton.setAnalyticsAwareOnClickListener { rewind() }
        binding.fastForwardButton.setAnalyticsAwareOnClickListener { fastForward() }
        binding.previousButton.setAnalyticsAwareOnClickListener { playPreviousMedia() }
        binding.nextButton.setAnalyticsAwareOnClickListener { playNextMedia() }
        binding.playbackSpeedButton?.setAnalyticsAwareOnClickListener { onPlaybackSpeedClicked() }
        binding.sleepTimerButton?.setAnalyticsAwareOnClickListener { onSleepTimerClicked() }
        // Toggles from the value held in MediaStorage, not from the button's selected state. The
        // button state is only redrawn when the shuffle LiveData emits.
        binding.shuffleButton?.setAnalyticsAwareOnClickListener { setShuffle(!mediaStorage.shuffle) }
        binding.repeatButton?.setAnalyticsAwareOnClickListener { setRepeatCurrentMedia(!mediaStorage.repeatCurrentMedia) }
        // Makes this view the scrub listener, so onScrubStart/Move/Stop drive the scrubbing flag
        // and seeks.
        binding.timeBar.addListener(this)
    }

    // Builds the handler bound to the hosting activity and wraps its onClick so each click also
    // saves the tapped button's state.
    private fun createActionHandler(): ActionHandler {
        // Walk the context wrappers to find the hosting BaseActivity.
        var currentContext = context
        var activity: BaseActivity? = null
        // Unwraps nested ContextWrapper layers until a BaseActivity is found. If none is found,
        // the !! below throws NullPointerException.
        while (currentContext is ContextWrapper) {
            if (currentContext is BaseActivity) {
                activity = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        return object : ActionHandlerDefault(activity!!) {
            override fun onClick(
                view: View,
                actions: List<Action>?,
                disableAfterTap: Boolean,
                eventParams: Map<String, Any?>?
            ) {
                super.onClick(
                    view = view,
                    actions = actions,
                    disableAfterTap = disableAfterTap,
                    eventParams = eventParams
                )
                // Runs after the default handling, so the model saved in the repository carries
                // whatever checked or tapped values that handling set.
                updateContentMenuItemState(view)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No lifecycle owner in the view tree means no observers are registered, and the controls
        // stay in their inflated state.
        findViewTreeLifecycleOwner()?.let(::onAttachedToLifecycleOwner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.let(::onDetachedFromLifecycleOwner)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing = true
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // The position arrives in the time bar's unit, seconds, so the label follows the thumb
        // without conversion.
        binding.elapsedTimeView.text = formatTime(position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (!canceled) {
            // A canceled drag seeks nowhere. The flag is cleared afterwards either way, so the
            // next progress tick snaps the bar back to the real position.
            seekTo(position, TimeUnit.SECONDS)
        }

        scrubbing = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Rebuilds the action row on each start so that button states saved in the repository
        // while the screen was stopped are shown.
        binding.mediaActions = getMediaActions(currentContent)
    }

    fun updateCurrentContent(content: ContentItem?) {
        // Uses equals, so an equal ContentItem, for example one rebound by data binding, does not
        // redo the binding work.
        if (currentContent == content) {
            return
        }
        currentContent = content
        binding.content = content
        binding.mediaActions = getMediaActions(currentContent)
        binding.titleView.text = currentContent?.title
        binding.subtitleView.text = currentContent?.subtitle
        // Enabled only when a neighbouring id is present. The ad observer later ANDs this with
        // not-playing-ad.
        binding.previousButton.isEnabled = !currentContent?.previousId.isNullOrEmpty()
        binding.nextButton.isEnabled = !currentContent?.nextId.isNullOrEmpty()
    }

    private fun onAttachedToLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        // Gives data binding the owner so LiveData-backed expressions in the layout update.
        binding.lifecycleOwner = owner
        subscribeToMediaPlaybackUpdates(owner)
    }

    private fun onDetachedFromLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    private fun updatePlayPauseButton(playbackState: PlaybackState) {
        // The spinner shows in every player state except STATE_READY, such as buffering, idle or
        // ended.
        binding.loadingView.isVisible = playbackState.playbackState != Player.STATE_READY
        binding.playPauseButton.setIconResource(
            if (playbackState.isPlaying)
                R.drawable.ic_pause
            else
                R.drawable.ic_play
        )
    }

    private fun updatePlaybackSpeedButton(playbackSpeed: Float) {
        // Anything but normal speed marks the button, e.g. 1.5 gives selected and 1.0 gives
        // unselected.
        val selected = playbackSpeed != 1f

        binding.playbackSpeedButton?.apply {
            this.isSelected = selected
            setIconResource(playbackSpeed.toIconResource())
        }
    }

    private fun updateSleepTimerButton(sleepTimeoutMs: Long) {
        // Zero means no timer is set; any other timeout lights the button.
        val selected = sleepTimeoutMs != 0L

        binding.sleepTimerButton?.apply {
            this.isSelected = selected
            setIconResource(
                if (selected)
                    R.drawable.ic_sleep_timer_on
                else
                    R.drawable.ic_sleep_timer_off
            )
        }
    }

    private fun updateRepeatButton(active: Boolean) {
        binding.repeatButton?.apply {
            isSelected = active
            setIconResource(
                if (active)
                    R.drawable.ic_repeat_on
                else
                    R.drawable.ic_repeat_off
            )
        }
    }

    private fun updateShuffleButton(active: Boolean) {
        binding.shuffleButton?.apply {
            isSelected = active
        }
    }

    // Both times arrive in milliseconds and are truncated to whole seconds, e.g. 75,900 ms gives
    // 75, shown as 01:15.
    private fun updateProgress(
        playbackPositionMs: Long,
        mediaDurationMs: Long,
        seekingEnabled: Boolean,
        playingAd: Boolean
    ) {
        if (scrubbing) {
            return
        }
        val currentPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(playbackPositionMs)
        val totalDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaDurationMs)

        binding.let {
            it.elapsedTimeView.text = formatTime(currentPositionSeconds)
            it.timeBar.setDuration(totalDurationSeconds)

            // During an ad, the duration label shows zero time and the bar sits at the start,
            // whatever the reported progress.
            if (playingAd) {
                binding.durationView.text = timeNoneFormatted
                binding.timeBar.setPosition(0)
            } else {
                // With seeking off, the label shows zero time and the bar is drawn full by setting
                // its position to the duration.
                binding.durationView.text =
                    if (seekingEnabled)
                        formatTime(totalDurationSeconds)
                    else
                        timeNoneFormatted
                binding.timeBar.setPosition(
                    if (seekingEnabled) currentPositionSeconds else totalDurationSeconds
                )
            }
        }
    }

    // Decides which controls are visible from the view model's flags. The overload below decides
    // which are enabled, so both must run to reach a full state.
    private fun updateMediaControls(mediaControlsState: MediaControlsState, playingAd: Boolean) {
        binding.run {
            playPauseButton.isEnabled = mediaControlsState.playPauseEnabled
            // Written by both overloads; the one whose LiveData emitted last wins, and each
            // combines its own input with the other's current value.
            timeBar.isEnabled = mediaControlsState.seekingEnabled && !playingAd
            rewindButton.isVisible = mediaControlsState.rewindEnabled
            fastForwardButton.isVisible = mediaControlsState.fastForwardEnabled
            previousButton.isVisible = mediaControlsState.previousEnabled
            nextButton.isVisible = mediaControlsState.nextEnabled
            playbackSpeedButton?.isVisible = mediaControlsState.playbackSpeedEnabled
            sleepTimerButton?.isVisible = mediaControlsState.sleepTimerEnabled
            shuffleButton?.isVisible = mediaControlsState.shuffleEnabled
            repeatButton?.isVisible = mediaControlsState.repeatEnabled
        }

    }

    private fun updateMediaControls(seekingEnabled: Boolean, playingAd: Boolean) {
        binding.run {
            timeBar.isEnabled = seekingEnabled && !playingAd
            rewindButton.isEnabled = !playingAd
            fastForwardButton.isEnabled = !playingAd
            // Repeats the neighbour check from updateCurrentContent, so an ad ending restores the
            // enabled state from the current content.
            previousButton.isEnabled = !currentContent?.previousId.isNullOrEmpty() && !playingAd
            nextButton.isEnabled = !currentContent?.nextId.isNullOrEmpty() && !playingAd
            playbackSpeedButton?.isEnabled = !playingAd
            sleepTimerButton?.isEnabled = !playingAd
            shuffleButton?.isEnabled = !playingAd
            repeatButton?.isEnabled = !playingAd
        }
    }

    private fun updateContentViews(playingAd: Boolean) {
        // Invisible rather than gone, so the layout keeps its size while an ad plays.
        binding.titleView.isInvisible = playingAd
        binding.subtitleView.isInvisible = playingAd
        binding.buttons.buttonRowContainer.isInvisible = playingAd
    }

    private fun updateContentMenuItemState(view: View) {
        (binding.buttons.buttonRowRecyclerview.findContainingViewHolder(view) as? ButtonViewHolder)
            ?.binding?.model?.let {
                contentMenuItemStateRepository.setContentMenuItemState(it)
            }
    }

    // Each observer is bound to the owner's lifecycle, so LiveData delivers updates only while the
    // owner is at least started.
    private fun subscribeToMediaPlaybackUpdates(owner: LifecycleOwner) {
        mediaPlaybackViewModel.run {
            playbackState.observe(owner) { playbackState ->
                updatePlayPauseButton(playbackState)
            }
            // this@MediaPlayerControlsView picks the view's snapshot Boolean, not the view model's
            // LiveData of the same name.
            mediaControlsState.observe(owner) { controlsState ->
                updateMediaControls(controlsState, this@MediaPlayerControlsView.isPlayingAd)
            }
            playbackProgress.observe(owner) { progress ->
                updateProgress(
                    progress.playbackPositionMs,
                    progress.mediaDurationMs,
                    this@MediaPlayerControlsView.seekingEnabled,
                    this@MediaPlayerControlsView.isPlayingAd
                )
            }
            playbackSpeed.observe(owner) { playbackSpeed ->
                updatePlaybackSpeedButton(playbackSpeed)
            }
            sleepTimeoutMs.observe(owner) { sleepTimeoutMs ->
                updateSleepTimerButton(sleepTimeoutMs)
            }
            repeatCurrentMedia.observe(owner) { repeatCurrentMedia ->
                updateRepeatButton(repeatCurrentMedia)
            }
            shuffle.observe(owner) { shuffle ->
                updateShuffleButton(shuffle)
            }
            isPlayingAd.observe(owner) { playingAd ->
                updateMediaControls(this@MediaPlayerControlsView.seekingEnabled, playingAd)
                updateContentViews(playingAd)
            }
        }
    }

    // Writes the stored checked and tapped values onto the content's own Action objects. A null
    // stored value keeps the action's value. Content the user can't access, or null content, gives
    // an empty row.
    private fun getMediaActions(content: ContentItem?): ButtonRow {
        return if (content != null && content.userHasAccess) {
            content.buttons
                ?.onEach { action ->
                    contentMenuItemStateRepository.getContentMenuItemState(action)
                        .run {
                            action.isChecked = checked ?: action.isChecked
                            action.hasTapped = clicked ?: action.hasTapped
                        }
                }
                .toButtonRow()
        } else {
            ButtonRow()
        }
    }

    companion object {
        /**
         * Zero seconds, shown as 00:00; used for the duration label during ads or when seeking is
         * off.
         */
        private val timeNoneFormatted = formatTime(0L)
    }
}

/**
 * Lets layouts bind currentContent on this view, delegating to updateCurrentContent and its
 * equality check.
 */
@BindingAdapter("currentContent")
fun setCurrentContent(view: MediaPlayerControlsView, content: ContentItem?) = view.updateCurrentContent(content)

/**
 * Elapsed-time text for a number of seconds, e.g. 75 gives "01:15" and 3725 gives "1:02:05".
 */
private fun formatTime(seconds: Long): String = DateUtils.formatElapsedTime(seconds)
