/*
 * Shows one daily item full screen: a staggered entry animation, optional audio playback through
 * the inherited media playback layer, and close and minimize buttons that run completion actions
 * before finishing the host activity. onCreate reads the item and flags from the arguments.
 * onViewCreated then sets up the views, starts the animation and observes the author LiveData. If
 * the item is playable, it also starts playback and observes the playback, progress, controls and
 * mute streams of the shared media view model. The views and callbacks share a few flags:
 * animationEnded holds back play/pause visibility updates, scrubbing holds back progress updates,
 * and mediaDurationSeconds feeds the label shown while dragging.
 */
package com.nordetro.features.dailies.ui.fragments

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.TimeBar
import com.calrirex.analytics.data.extendWith
import com.calrirex.media.data.PlaybackState
import com.calrirex.network.features.dailies.DailyFullScreen
import com.calrirex.network.features.templates.Action
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.button.actions as buttonActions
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.toast
import com.nordetro.databinding.DailyFragmentBinding
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.dailies.data.enforceClientValues
import com.nordetro.features.dailies.repositories.DailyRepositoryDefault
import com.nordetro.features.dailies.ui.DailyActionHandler
import com.nordetro.features.dailies.viewmodels.DailyViewModel
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.MediaSessionState
import com.nordetro.features.media.data.isPlayable
import com.nordetro.features.media.data.toMediaControlsState
import com.nordetro.features.media.data.toMediaItem
import com.nordetro.features.media.ui.fragments.MediaPlaybackAwareFragment
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import timber.log.Timber

/**
 * Besides showing the item, the fragment receives its own layout click events (bound as
 * eventHandler) and time-bar drag events. All playback commands go through the
 * MediaPlaybackAwareFragment base class.
 */
@OptIn(UnstableApi::class)
class DailyFragment : MediaPlaybackAwareFragment(R.layout.daily_fragment),
    DailyActionHandler,
    TimeBar.OnScrubListener {

    /**
     * This is assigned only in onCreate from the arguments, so screenName, dailyId and the binding
     * throw UninitializedPropertyAccessException if read earlier.
     */
    private lateinit var daily: DailyFullScreen
    /**
     * This is the last media length in whole seconds written by updateProgress. It stays 0 until
     * the first progress event, so onScrubMove leaves the label alone before then.
     */
    private var mediaDurationSeconds = 0L
    /**
     * This flag makes measureDurationView fix the label width only once per fragment instance.
     */
    private var durationViewMeasured = false
    private var launchedFromOnboarding = false
    private var excludeMinimizeActions = false
    /**
     * This becomes true only in the animator set's end callback. Until then, play/pause visibility
     * updates are dropped and a loaded author is not forced visible.
     */
    private var animationEnded = false
    /**
     * This holds the last isPlaying value used to pick the icon. Because it starts false, a first
     * non-playing state leaves the layout's icon as it is.
     */
    private var wasPlaying = false
    /**
     * While true, updateProgress returns early so playback ticks don't move the thumb or label
     * under the user's finger.
     */
    private var scrubbing = false

    override val screenName
        get() = daily.screenName ?: SCREEN_NAME_DEFAULT

    override val screenParams: Map<String, Any?>
        get() = mapOf("daily_item_id" to dailyId).extendWith(daily.metricsProperties)

    private val mediaControlsState
        get() = mediaPlaybackViewModel.mediaControlsState.value

    /**
     * This falls back to true while the view model has not yet published any controls state.
     */
    private val seekingEnabled
        get() = mediaControlsState?.seekingEnabled ?: true

    private val dailyId
        get() = daily.id

    private val isPlayable
        get() = daily.isPlayable

    private val isClosable
        get() = daily.showCloseButton

    private val isMutable
        get() = daily.showMuteButton

    private val showPlayerControls
        get() = daily.showAudioPlayer && isPlayable

    /**
     * The four lazy helpers below are built on first use. They need the fragment attached, because
     * they call requireContext or requireActivity.
     */
    private val actionHandler by lazy { createActionHandler() }
    private val actionProcessor by lazy { createActionProcessor() }
    private val stringProcessor by lazy { PrayStringProcessor.getInstance(requireContext()) }
    private val templatesStateRepository by lazy { TemplatesStateRepositoryDefault(requireContext()) }

    /**
     * The binding reads daily and launchedFromOnboarding when it is created, so it must not be
     * touched before onCreate has run. Later changes to those fields are not pushed into the bound
     * layout.
     */
    private val binding by FragmentViewBindingDelegate(this) { view ->
        DailyFragmentBinding.bind(view).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.eventHandler = this@DailyFragment
            this.actionHandler = this@DailyFragment.actionHandler
            this.stringProcessor = this@DailyFragment.stringProcessor
            this.templateItemStateProvider = this@DailyFragment.templatesStateRepository
            this.daily = this@DailyFragment.daily
            this.launchedFromOnboarding = this@DailyFragment.launchedFromOnboarding
        }
    }

    /**
     * The scope is the activity, so this view model and its author LiveData are shared with other
     * fragments of the same activity. The factory is used only when the view model is first
     * created.
     */
    private val dailyViewModel: DailyViewModel by activityViewModels {
        DailyViewModel.Factory(DailyRepositoryDefault(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // A missing ARG_DAILY argument throws NullPointerException here, because newInstance
            // is the only place shown that builds these arguments.
            daily = it.getParcelable(ARG_DAILY)!!
            launchedFromOnboarding = it.getBoolean(ARG_LAUNCHED_FROM_ONBOARDING)
            excludeMinimizeActions = it.getBoolean(ARG_EXCLUDE_MINIMIZE_ACTIONS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        subscribeToDailyUpdates()

        // If daily is not playable, just don't update the play pause button and don't start playing.
        if (isPlayable.not()) return

        // Playback is started before the playback observers are attached, so the first observed
        // state already refers to this daily.
        playDaily()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onResume() {
        super.onResume()
        // The author is requested on every resume, so returning to the screen triggers a fresh
        // load through the activity-scoped view model.
        loadDailyAuthor()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            // A tap on the background both toggles playback and flips the checked state of any
            // button whose action is the toggle-audio deep link, so that button's look follows the
            // player.
            binding.container -> {
                togglePlayPause()
                togglePlayPauseButton()
            }
            binding.closeButton -> closeDaily()
            binding.minimizeButton -> minimizeDaily(excludeMinimizeActions)
            // isMuted comes from the base class, so the button simply inverts the current mute
            // state.
            binding.muteButton -> setMute(isMuted.not())
        }
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing = true
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // The position is in seconds, because updateProgress sets the time bar's duration and
        // position in seconds. With 300 seconds total and the thumb at 120, the label shows
        // formatElapsedTime(180), which is "03:00".
        if (mediaDurationSeconds > 0L) {
            val remainingTime = mediaDurationSeconds - position
            binding.durationView.text = remainingTime.formatTime()
        }
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // A cancelled drag seeks nowhere. The flag is cleared afterwards in both cases so progress
        // updates resume.
        if (canceled.not()) {
            seekTo(position, TimeUnit.SECONDS)
        }
        scrubbing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are acted on. Codes 1 and 11 close the screen, code 2 toggles
        // playback, and any other code is ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1, 11 -> finishActivity()
            2 -> togglePlayPause()
        }
    }

    // MARK: - Buttons

    fun onBackPressed() {
        // The branches are checked in order. Onboarding always finishes outright, and a closable
        // item closes even if it is also minimizable.
        when {
            launchedFromOnboarding -> {
                finishActivity()
            }
            isClosable -> {
                closeDaily()
            }
            isMinimizable -> {
                minimizeDaily(excludeMinimizeActions)
            }
            else -> {
                finishActivity()
            }
        }
    }

    // MARK: - Manager

    val isMinimizable get() = daily.showMinimizeButton

    private fun createActionHandler(): ActionHandler {
        // After the default handling, this checks whether any tapped action's URL is the
        // minimize-daily deep link. If so, it minimizes with excludeMinimizeActions = true, which
        // just finishes the activity. Otherwise, when the item has no minimize button, playback of
        // this daily is stopped. A null action list counts as no minimize link.
        return object : ActionHandlerDefault(requireActivity() as BaseActivity) {
            override fun onClick(
                view: View,
                actions: List<Action>?,
                disableAfterTap: Boolean,
                eventParams: Map<String, Any?>?
            ) {
                super.onClick(view, actions, disableAfterTap, eventParams)
                val minimizeDaily = actions?.any { DeepLinksModule.isLinkMinimizeDaily(it.url?.toUri()) } ?: false
                if (minimizeDaily) {
                    minimizeDaily(true)
                } else if (!isMinimizable) {
                    forceStopDaily()
                }
            }
        }
    }

    private fun createActionProcessor(): ActionProcessor {
        // The cast throws ClassCastException if the host activity is not a BaseActivity. The
        // processor is tagged with the activity's instance id, screen name and intent extras.
        val baseActivity = requireActivity() as BaseActivity
        return ActionProcessor(
            context = baseActivity,
            callerIdentifier = baseActivity.instanceId.toString(),
            callerScreenName = baseActivity.screenView?.viewName,
            extras = baseActivity.intent.extras
        )
    }

    // MARK: - Setup

    private fun setUpViews() {
        // Selecting the title lets a TextView set up for marquee ellipsizing scroll.
        binding.titleView.isSelected = true
        binding.playPauseButton.setAnalyticsAwareOnClickListener {
            // When another media item is loaded in the shared client, this daily is loaded and
            // started. When this daily is already loaded, the tap only toggles play/pause.
            if (dailyId != client.currentMediaId) {
                playDaily()
            } else {
                togglePlayPause()
            }
        }
        binding.timeBar.addListener(this)
        setUpViewsConstraints()
        setUpViewsAppearance()
    }

    private fun setUpViewsConstraints() {
        val textAlign = daily.body?.styles?.textAlign
        // Only the exact value "left" changes the layout. Any other value or null keeps the
        // constraints from the XML.
        if (textAlign == "left") {
            val constraintLayout = binding.container

            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // The quote's and reference's end edges are anchored to the start of the accessory
            // list, so left-aligned text stops where that list begins.
            constraintSet.connect(R.id.quoteView, ConstraintSet.END, R.id.accessoryTemplatesListView, ConstraintSet.START)
            constraintSet.connect(R.id.referenceView, ConstraintSet.END, R.id.accessoryTemplatesListView, ConstraintSet.START)
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun setUpViewsAppearance() {
        // This array contains all the animations that are to be played in synchronized manner.
        val viewSequenceAnimator = mutableListOf<Animator>()

        // Quote (fade in + translation Y).
        binding.quoteView.apply {
            // Alpha and offset are set before the set starts, so the views stay hidden during the
            // delays instead of flashing at full opacity.
            alpha = 0f
            translationY = INITIAL_TRANSLATION_Y

            val fadeInAnimator = this.createFadeInAnimator(startDelay = ANIMATION_DELAY_MS)
            viewSequenceAnimator.add(fadeInAnimator)

            val translationYAnimator = this.createTranslationYAnimator(
                startDelay = ANIMATION_DELAY_MS
            )
            viewSequenceAnimator.add(translationYAnimator)
        }

        // Reference (fade in + translation Y).
        binding.referenceView.apply {
            alpha = 0f
            translationY = INITIAL_TRANSLATION_Y

            val fadeInAnimator = this.createFadeInAnimator(
                startDelay = ANIMATION_DELAY_MS * 2
            )
            viewSequenceAnimator.add(fadeInAnimator)

            val translationYAnimator = this.createTranslationYAnimator(
                startDelay = ANIMATION_DELAY_MS * 2
            )
            viewSequenceAnimator.add(translationYAnimator)
        }

        // Title (fade in).
        binding.titleView.apply {
            alpha = 0f

            val fadeInAnimator = this.createFadeInAnimator(
                startDelay = ANIMATION_DELAY_MS * 3
            )
            viewSequenceAnimator.add(fadeInAnimator)
        }

        // Accessory templates (fade in).
        if (daily.accessoryTemplates.isNullOrEmpty().not()) {
            binding.accessoryTemplatesListView.apply {
                alpha = 0f

                val fadeInAnimator = binding.accessoryTemplatesListView.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 3,
                    fromAlpha = 0f,
                    toAlpha = 1f
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
        } else {
            binding.accessoryTemplatesListView.isVisible = false
        }

        // Buttons.
        if (daily.buttons.isNullOrEmpty().not()) {
            binding.buttons.root.apply {
                alpha = 0f

                val fadeInAnimator = binding.buttons.root.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 3,
                    fromAlpha = 0f,
                    toAlpha = 1f
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
        } else {
            binding.buttons.root.isVisible = false
        }

        // Author (fade in).
        val authorUrl = daily.authorUrl
        // Without an author URL the author block is GONE. A later successful author load can still
        // show it, because subscribeToDailyUpdates sets it visible once the animation has ended.
        if (authorUrl.isNullOrEmpty().not()) {
            binding.authorView.root.apply {
                alpha = 0f

                val fadeInAnimator = this.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 3
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
        } else {
            binding.authorView.root.isVisible = false
        }

        when {
            // During onboarding, all three buttons become INVISIBLE rather than GONE, so the
            // layout keeps their space. No close, minimize or mute animator is added.
            launchedFromOnboarding -> {
                binding.closeButton.isInvisible = true
                binding.minimizeButton.isInvisible = true
                binding.muteButton.isInvisible = true
            }
            // Close takes priority over minimize, and only one of the two buttons is ever shown.
            // If neither flag is set, both keep their XML visibility and get no animator.
            isClosable -> {
                binding.minimizeButton.isVisible = false

                // Close button (fade in).
                binding.closeButton.apply {
                    alpha = 0f

                    val fadeInAnimator = this.createFadeInAnimator(
                        startDelay = ANIMATION_DELAY_MS * 3
                    )
                    viewSequenceAnimator.add(fadeInAnimator)
                }
            }
            isMinimizable -> {
                binding.closeButton.isVisible = false

                // Minimize button (fade in).
                binding.minimizeButton.apply {
                    alpha = 0f

                    val fadeInAnimator = this.createFadeInAnimator(
                        startDelay = ANIMATION_DELAY_MS * 3
                    )
                    viewSequenceAnimator.add(fadeInAnimator)
                }
            }
        }
        // Mute button (fade in).
        if (launchedFromOnboarding.not()) {
            // The mute button appears only for playable items that allow muting. It is made
            // invisible otherwise, and during onboarding it is already invisible from above.
            if (isMutable && isPlayable) {
                binding.muteButton.apply {
                    alpha = 0f

                    val fadeInAnimator = this.createFadeInAnimator(
                        startDelay = ANIMATION_DELAY_MS * 3
                    )
                    viewSequenceAnimator.add(fadeInAnimator)
                }
            } else {
                binding.muteButton.isInvisible = true
            }
        }

        if (showPlayerControls) {
            // The play button starts hidden and the loading spinner fades in in its place. After
            // the animation, updatePlayPauseButtonVisibility swaps them once the player reports
            // STATE_READY.
            binding.playPauseButton.isInvisible = true

            // Media loading view (fade in).
            binding.mediaLoadingView.apply {
                alpha = 0f

                val fadeInAnimator = this.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 4
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
            // Time bar (progress bar) (fade in).
            binding.timeBar.apply {
                alpha = 0f

                val fadeInAnimator = this.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 4
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
            // Duration view (fade in).
            binding.durationView.apply {
                alpha = 0f

                val fadeInAnimator = this.createFadeInAnimator(
                    startDelay = ANIMATION_DELAY_MS * 4
                )
                viewSequenceAnimator.add(fadeInAnimator)
            }
        } else {
            binding.mediaLoadingView.isVisible = false
            binding.playPauseButton.isVisible = false
            binding.timeBar.isVisible = false
            binding.durationView.isVisible = false
        }

        // Run the animations.
        AnimatorSet().let {
            it.startDelay = INITIAL_ANIMATION_DELAY_MS
            it.playTogether(viewSequenceAnimator)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Do nothing.
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Playback states that arrived during the animation were skipped. Replaying
                    // the latest value here brings the play/pause button up to date as soon as the
                    // views are shown.
                    animationEnded = true
                    // Apply the latest playback state once the views are fully shown.
                    mediaPlaybackViewModel.playbackState.value?.let {
                        onPlaybackStateChanged(it)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Do nothing.
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Do nothing.
                }
            })
            it.start()
        }
    }

    // MARK: - Media Base

    private fun playDaily() {
        Timber.d("playDaily(): dailyId = $dailyId; currentMediaId = ${client.currentMediaId}")
        // When a different media item is current, it is stopped first. The controls state for this
        // daily is published before playMedia, and the item's autoPlay flag decides whether it
        // starts at once. If this daily is already current, it just resumes.
        if (dailyId != client.currentMediaId) {
            forceStop()
            setMediaControlsState(daily.toMediaControlsState())
            val mediaItem = daily.toMediaItem()
            playMedia(mediaItem, daily.autoPlay)
        } else {
            play()
        }
    }

    // MARK: - Pray

    private fun closeDaily() {
        // Playback is stopped before the close completion actions run, and those actions end by
        // finishing the activity.
        forceStopDaily()
        processCompletionActions(daily.closeButtonCompletionActions)
    }

    /**
     * The parameter shadows the field of the same name. Callers pass true to skip the minimize
     * completion actions and finish at once.
     */
    fun minimizeDaily(excludeMinimizeActions: Boolean) {
        if (excludeMinimizeActions.not()) {
            processCompletionActions(daily.minimizeButtonCompletionActions)
        } else {
            finishActivity()
        }
    }

    private fun loadDailyAuthor() {
        Timber.d("loadDailyAuthor(): dailyId = $dailyId; authorUrl = ${daily.authorUrl}")
        dailyViewModel.loadDailyAuthor(daily.authorUrl)
    }

    private fun finishActivity() {
        requireActivity().apply {
            // When this activity is the only one in its task and first launch has been completed,
            // HomeActivity is started before finishing, so the task does not end with an empty
            // back stack.
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                HomeActivity.createIntent(this).let { startActivity(it) }
            }
            finish()
        }
    }

    fun forceStopDaily() {
        // Stopping happens only when this daily is the media currently loaded, so other audio
        // started elsewhere keeps playing.
        if (isPlayable && dailyId == client.currentMediaId) {
            forceStop()
        }
    }

    private fun togglePlayPauseButton() {
        // The index passed to notifyItemChanged is the button's position in daily.buttons, which
        // assumes the row adapter lists the buttons in the same order.
        daily.buttons?.forEachIndexed { index, button ->
            val isTogglePlayerLink =
                button.buttonActions?.firstOrNull { DeepLinksModule.isLinkToggleAudioPlayer(it.url?.toUri()) }
            if (isTogglePlayerLink != null) {
                button.isChecked = button.isChecked.not()
                (binding.buttons.buttonRowRecyclerview.adapter)?.notifyItemChanged(index)
            }
        }
    }

    // MARK: - Media Observers

    private fun updatePlayPauseButton(playbackState: PlaybackState) {
        // Visibility is refreshed on every state, but the icon is reset only when isPlaying
        // changes, which avoids redundant icon updates.
        updatePlayPauseButtonVisibility(playbackState)
        val isPlaying = playbackState.isPlaying
        if (wasPlaying == isPlaying) return
        binding.playPauseButton.setIconResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
        wasPlaying = isPlaying
    }

    private fun updatePlayPauseButtonVisibility(playbackState: PlaybackState) {
        // Skip events until the animation is complete.
        if (animationEnded.not()) {
            return
        }
        // Exactly one of the two views is visible. The spinner shows for every state other than
        // STATE_READY, and the play/pause button shows only in STATE_READY.
        binding.mediaLoadingView.isInvisible = playbackState.playbackState == Player.STATE_READY
        binding.playPauseButton.isInvisible = playbackState.playbackState != Player.STATE_READY
    }

    private fun updateMuteButton(isMuted: Boolean) {
        binding.muteButton.setIconResource(
            if (isMuted) R.drawable.ic_speaker_off else R.drawable.ic_speaker_on
        )
    }

    private fun updateProgress(
        mediaPositionMs: Long,
        mediaDurationMs: Long,
        seekingEnabled: Boolean
    ) {
        if (scrubbing) return

        measureDurationView(mediaDurationMs)

        // The millisecond-to-second conversion truncates. A position of 61,999 ms becomes 61 s,
        // and a duration of 300,500 ms becomes 300 s, so the label shows 239 s as "03:59". Without
        // seeking, the label shows TIME_NONE_FORMATTED and the thumb sits at the end.
        val timeBarPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaPositionMs)
        val timeBarMaximumSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaDurationMs)
        binding.durationView.text =
            if (seekingEnabled) (timeBarMaximumSeconds - timeBarPositionSeconds).formatTime() else TIME_NONE_FORMATTED
        binding.timeBar.apply {
            setDuration(timeBarMaximumSeconds)
            setPosition(if (seekingEnabled) timeBarPositionSeconds else timeBarMaximumSeconds)
        }

        // Saved so onScrubMove can compute the remaining time against the same seconds scale as
        // the bar.
        mediaDurationSeconds = timeBarMaximumSeconds
    }

    private fun updateMediaControls(mediaControlsState: MediaControlsState) {
        binding.playPauseButton.isEnabled = mediaControlsState.playPauseEnabled
        binding.timeBar.isEnabled = mediaControlsState.seekingEnabled
    }

    private fun measureDurationView(mediaDurationMs: Long) {
        // The label width is fixed from a template string the first time a positive duration
        // arrives, so it does not jitter as the digits change. For 3,600,000 ms toHours() is 1, so
        // the wider "00:00:00" template is measured.
        if (mediaDurationMs > 0L && durationViewMeasured.not()) {
            val textPaint = binding.durationView.paint
            val duration =
                Duration.ofMillis(mediaDurationMs)
            val measuredWidth = textPaint.measureText(duration.toFormattedTimeTemplate())
            binding.durationView.layoutParams =
                binding.durationView.layoutParams.apply { this.width = measuredWidth.toInt() }
            durationViewMeasured = true
        }
    }

    // MARK: - Private

    private fun processCompletionActions(actions: List<Action>?) {
        // finishActivity runs only after process returns. The coroutine is tied to the fragment's
        // lifecycle, so if the fragment is destroyed first, the activity is not finished from
        // here.
        lifecycleScope.launch {
            actionProcessor.process(actions)
            finishActivity()
        }
    }

    // MARK: - Observers

    private fun subscribeToDailyUpdates() {
        dailyViewModel.dailyAuthor.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                binding.authorView.model = resource.data.enforceClientValues()
                if (animationEnded) {
                    binding.authorView.root.isVisible = true
                }
            } else if (resource is Resource.Error) {
                // An error hides the block only when no author was ever shown, so a failed refresh
                // on resume keeps the earlier author.
                if (binding.authorView.model == null) {
                    binding.authorView.root.isInvisible = true
                }
            }
        }
    }

    private fun subscribeToMediaPlaybackUpdates() {
        mediaPlaybackViewModel.mediaSessionState.observe(viewLifecycleOwner) {
            // Each session event is consumed once. During onboarding, events are still consumed
            // but ignored, so neither completion actions nor error toasts occur.
            it.getContentIfNotHandled()?.let { mediaSessionState ->
                if (launchedFromOnboarding) {
                    return@observe
                }
                when (mediaSessionState) {
                    is MediaSessionState.NoPlayableContent -> {
                        // Process completion actions if media content is not playable.
                        processCompletionActions(daily.audioPlayerCompleteActions)
                    }
                    is MediaSessionState.PlaybackError -> {
                        toast(R.string.unable_to_connect_to_pray_com_at_this_time_try_again_later)
                        forceStop()
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
        // The same handler is replayed from the animator end callback, where the latest state may
        // already have been skipped.
        mediaPlaybackViewModel.playbackState.observe(viewLifecycleOwner, ::onPlaybackStateChanged)
        mediaPlaybackViewModel.mediaControlsState.observe(viewLifecycleOwner) {
            // Controls and progress events for other media items are dropped, because the view
            // model is shared with the rest of the app.
            if (dailyId != it.mediaId) return@observe
            updateMediaControls(it)
        }
        mediaPlaybackViewModel.playbackProgress.observe(viewLifecycleOwner) {
            if (dailyId != it.mediaId) return@observe
            updateProgress(it.playbackPositionMs, it.mediaDurationMs, seekingEnabled)
        }
        mediaPlaybackViewModel.mute.observe(viewLifecycleOwner) {
            updateMuteButton(it)
        }
    }

    private fun onPlaybackStateChanged(playbackState: PlaybackState) {
        // The isAdded check guards the call from the animator end callback, which can fire after
        // the fragment is detached.
        if (isAdded && showPlayerControls && dailyId == playbackState.mediaId) {
            updatePlayPauseButton(playbackState)
        }
    }

    companion object {

        val TAG: String = DailyFragment::class.java.simpleName

        private const val SCREEN_NAME_DEFAULT = "Daily Devotional"

        private const val ARG_DAILY = "daily"
        private const val ARG_LAUNCHED_FROM_ONBOARDING = "launched_from_onboarding"
        private const val ARG_EXCLUDE_MINIMIZE_ACTIONS = "exclude_minimize_actions"

        /**
         * This is the label shown when seeking is disabled. It is formatted once, from zero
         * seconds, which gives "00:00".
         */
        private val TIME_NONE_FORMATTED = 0L.formatTime()

        /**
         * This is the starting downward offset, in pixels, for the quote and reference before they
         * slide to 0.
         */
        private const val INITIAL_TRANSLATION_Y = 20f
        private const val INITIAL_ANIMATION_DELAY_MS = 300L
        private const val ANIMATION_DELAY_MS = 500L
        private const val ANIMATION_DURATION_MS = 500L

        @JvmStatic
        fun newInstance(
            daily: DailyFullScreen,
            launchedFromOnboarding: Boolean,
            excludeMinimizeActions: Boolean
        ) = DailyFragment().apply {
            arguments = bundleOf(
                ARG_DAILY to daily,
                ARG_LAUNCHED_FROM_ONBOARDING to launchedFromOnboarding,
                ARG_EXCLUDE_MINIMIZE_ACTIONS to excludeMinimizeActions
            )
        }

        /**
         * This builds a single alpha animation whose duration defaults to ANIMATION_DURATION_MS.
         * Its startDelay is added to the AnimatorSet's own delay.
         */
        private fun View.createFadeInAnimator(
            startDelay: Long = 0L,
            fromAlpha: Float = 0f,
            toAlpha: Float = 1f,
            duration: Long = ANIMATION_DURATION_MS
        ): ObjectAnimator {
            return ObjectAnimator.ofFloat(this, View.ALPHA, fromAlpha, toAlpha).apply {
                this.duration = duration
                this.startDelay = startDelay
            }
        }

        /**
         * This slides a view from INITIAL_TRANSLATION_Y back to its laid-out position, with the
         * same default duration as the fade.
         */
        private fun View.createTranslationYAnimator(
            startDelay: Long = 0L,
            fromTranslationY: Float = INITIAL_TRANSLATION_Y,
            toTranslationY: Float = 0f,
            duration: Long = ANIMATION_DURATION_MS
        ): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                this,
                View.TRANSLATION_Y,
                fromTranslationY,
                toTranslationY
            ).apply {
                this.duration = duration
                this.startDelay = startDelay
            }
        }
    }
}

/**
 * Formats a count of seconds as an elapsed time, "MM:SS" below one hour and "H:MM:SS" from one
 * hour up.
 */
private fun Long.formatTime(): String =
        DateUtils.formatElapsedTime(this)

/**
 * The template is used only to measure text width: any media of at least one hour gets the
 * three-field form, and shorter media gets the two-field form.
 */
private fun Duration.toFormattedTimeTemplate(): String =
        if (this.toHours() > 0) "00:00:00" else "00:00"
