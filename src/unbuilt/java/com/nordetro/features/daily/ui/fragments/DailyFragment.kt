/*
 * Shows one full-screen daily item passed in as arguments, plays its audio through the inherited
 * media client and mirrors playback into the views. onCreate reads the item and two flags.
 * onViewCreated binds the views and, only for playable items, starts playback and subscribes to
 * the author LiveData and to the session, playback, controls, progress and mute streams of the
 * media playback view model. Close, minimize and back paths all end in finishActivity, some only
 * after completion actions run in lifecycleScope. The scrub callbacks and updateProgress share the
 * scrubbing flag, and the time bar works in seconds rather than milliseconds.
 */
package com.nordetro.features.daily.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.ui.TimeBar
import com.calrirex.analytics.data.extendWith
import com.calrirex.media.data.PlaybackState
import com.calrirex.network.features.dailies.DailyFullScreen
import com.calrirex.network.features.templates.Action
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.button.getActions
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.DailyFragmentBinding
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.daily.data.enforceClientValues
import com.nordetro.features.daily.repositories.DailyRepositoryDefault
import com.nordetro.features.daily.ui.DailyActionHandler
import com.nordetro.features.daily.viewmodels.DailyViewModel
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
import com.nordetro.features.templates.repositories.TemplatesStateRepository
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The layout binding uses this fragment as its event handler, and setUpViews registers it as the
 * time bar's scrub listener.
 */
class DailyFragment : MediaPlaybackAwareFragment(R.layout.daily_fragment), DailyActionHandler,
    TimeBar.OnScrubListener {

    /**
     * Set in onCreate. The binding, screenName, screenParams and dailyId all read it, so touching
     * any of them earlier throws.
     */
    private lateinit var daily: DailyFullScreen

    private var launchedFromOnboarding: Boolean = false
    private var excludeMinimizeActions: Boolean = false

    /**
     * The duration label's width is fixed once per fragment instance, the first time a positive
     * duration arrives.
     */
    private var durationViewMeasured: Boolean = false
    /**
     * The last duration in seconds seen by updateProgress, used by onScrubMove. It stays 0 until
     * the first progress update, so scrubbing before that leaves the label untouched.
     */
    private var mediaDurationSeconds: Long = 0L
    private var scrubbing: Boolean = false

    /**
     * The icon state last applied. Because it starts false, a first playing state switches the
     * icon to pause, while a first non-playing state leaves the layout's icon as it is.
     */
    private var wasPlaying: Boolean = false

    /**
     * Both are lazy because they call requireActivity and must be built after the fragment is
     * attached.
     */
    private val actionHandler by lazy { createActionHandler() }
    private val actionProcessor by lazy { createActionProcessor() }

    private val stringProcessor by lazy { PrayStringProcessor.getInstance(requireContext()) }

    private val templatesStateRepository: TemplatesStateRepository by lazy {
        TemplatesStateRepositoryDefault(requireContext())
    }
    /**
     * The bind lambda reads daily and launchedFromOnboarding, so the first binding access must
     * come after onCreate. It also forces creation of the lazy action handler.
     */
    private val binding: DailyFragmentBinding by FragmentViewBindingDelegate(this) { view ->
        DailyFragmentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner

            eventHandler = this@DailyFragment
            actionHandler = this@DailyFragment.actionHandler
            stringProcessor = this@DailyFragment.stringProcessor
            templateItemStateProvider = templatesStateRepository
            daily = this@DailyFragment.daily
            launchedFromOnboarding = this@DailyFragment.launchedFromOnboarding
        }
    }

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share the
     * loaded author.
     */
    private val dailyViewModel: DailyViewModel by activityViewModels {
        DailyViewModel.Factory(DailyRepositoryDefault(requireContext()))
    }

    override val screenName: String
        get() = daily.screenName ?: "Daily Devotional"

    /**
     * The map holds the daily id, passed through extendWith with the item's metricsProperties.
     */
    override val screenParams: Map<String, Any>
        get() = mapOf(
            "daily_item_id" to dailyId
        ).extendWith(daily.metricsProperties)

    private val dailyId: String
        get() = daily.id

    /**
     * Suppresses the deprecation warning for the untyped Bundle.getParcelable overload.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().let {
            // The !! throws if the fragment was created without newInstance, which always puts
            // this key.
            daily = it.getParcelable(ARG_DAILY)!!
            launchedFromOnboarding = it.getBoolean(ARG_LAUNCHED_FROM_ONBOARDING)
            excludeMinimizeActions = it.getBoolean(ARG_EXCLUDE_MINIMIZE_ACTIONS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()

        // For non-playable items no observers are attached, so the author that onResume requests
        // is never shown.
        if (!isPlayable) {
            return
        }

        playDaily()

        subscribeToDailyUpdates()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the author is requested again each time the screen returns to
        // the foreground.
        loadDailyAuthor()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // A tap on the container toggles playback and flips the checked state of every button
        // whose action toggles the audio player, keeping those buttons in step.
        when (view) {
            binding.container -> {
                togglePlayPause()
                togglePlayPauseButton()
            }
            binding.closeButton -> closeDaily()
            binding.minimizeButton -> minimizeDaily(excludeMinimizeActions)
            binding.muteButton -> setMute(!isMuted)
        }
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing = true
    }

    /**
     * The position is in seconds because updateProgress sets the bar's duration in seconds. For
     * example, duration 300 and position 120 shows formatTime(180).
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        if (mediaDurationSeconds > 0L) {
            binding.durationView.text = formatTime(mediaDurationSeconds - position)
        }
    }

    /**
     * A canceled drag seeks nowhere. The flag is cleared either way so updateProgress resumes.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (!canceled) {
            seekTo(position, TimeUnit.SECONDS)
        }
        scrubbing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results act. Request codes 1 and 11 finish the activity, 2 toggles
        // playback, and any other code is ignored.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1, 11 -> {
                finishActivity()
            }
            2 -> {
                togglePlayPause()
            }
        }
    }

    /**
     * Called from outside rather than overridden. From onboarding it always finishes; otherwise
     * close wins over minimize, and an item with neither simply finishes.
     */
    fun onBackPressed() {
        if (launchedFromOnboarding) {
            finishActivity()
        } else {
            when {
                isClosable -> closeDaily()
                isMinimizable -> minimizeDaily(excludeMinimizeActions)
                else -> finishActivity()
            }
        }
    }

    private fun createActionHandler(): ActionHandler {
        val activity = requireActivity() as BaseActivity
        // Wraps the default handler. After the default handling, a tap whose actions include a
        // minimize-daily link finishes at once and skips the minimize completion actions.
        // Otherwise, an item that cannot be minimized has its audio stopped. Null actions count as
        // no minimize link.
        return object : ActionHandlerDefault(activity) {

            override fun onClick(
                view: View,
                actions: List<Action>?,
                disableAfterTap: Boolean,
                eventParams: Map<String, Any>?
            ) {
                super.onClick(view, actions, disableAfterTap, eventParams)

                val minimize = actions
                    ?.any { DeepLinksModule.isLinkMinimizeDaily(it.url?.toUri()) } ?: false
                if (minimize) {
                    minimizeDaily(excludeMinimizeActions = true)
                } else if (!isMinimizable) {
                    forceStopDaily()
                }
            }
        }
    }

    private fun createActionProcessor(): ActionProcessor {
        val activity = requireActivity() as BaseActivity
        return ActionProcessor(
            context = activity,
            instanceId = activity.getInstanceId(),
            screenName = activity.screenView?.viewName,
            launchExtras = activity.intent.extras,
        )
    }

    private fun setUpViews() {
        binding.titleView.apply {
            // Puts the title into the selected state, which a marquee-ellipsized TextView needs
            // before it scrolls.
            isSelected = true
        }
        binding.playPauseButton.setAnalyticsAwareOnClickListener {
            // If other media is loaded in the client, this item is started fresh; otherwise the
            // current playback is toggled.
            if (dailyId != client.currentMediaId) {
                playDaily()
            } else {
                togglePlayPause()
            }
        }
        binding.timeBar.addListener(this)
        // With left-aligned body text, the quote and reference get their end edges pinned to the
        // accessory list's start. clone copies every existing constraint, so only these two
        // connections change.
        if (daily.body?.styles?.textAlign == "left") {
            val container = binding.container
            ConstraintSet().apply {
                clone(container)
                connect(R.id.quoteView, ConstraintSet.END, R.id.accessoryTemplatesListView, ConstraintSet.START)
                connect(R.id.referenceView, ConstraintSet.END, R.id.accessoryTemplatesListView, ConstraintSet.START)
                applyTo(container)
            }
        }
    }

    private fun playDaily() {
        Timber.d("playDaily(): dailyId = $dailyId; currentMediaId = ${client.currentMediaId}")
        // Switching media stops whatever is loaded, pushes this item's control state, then loads
        // it and lets daily.autoPlay decide whether playback starts. The same media just resumes.
        if (dailyId != client.currentMediaId) {
            forceStop()
            setMediaControlsState(daily.toMediaControlsState())
            playMedia(daily.toMediaItem(), daily.autoPlay)
        } else {
            play()
        }
    }

    /**
     * Audio is stopped before the close completion actions run, and those actions end by finishing
     * the activity.
     */
    private fun closeDaily() {
        forceStopDaily()
        processCompletionActions(daily.closeButtonCompletionActions)
    }

    /**
     * With the exclusion set, the activity finishes straight away. Neither branch stops audio
     * here.
     */
    internal fun minimizeDaily(excludeMinimizeActions: Boolean) {
        if (!excludeMinimizeActions) {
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
        with(requireActivity()) {
            // When this activity is the task root and first launch is completed, HomeActivity is
            // started before finish so the task still holds a screen. Before first launch
            // completes, it only finishes.
            if (isTaskRoot) {
                if (SessionStorage.getInstance(this).firstLaunchCompleted) {
                    startActivity(
                        HomeActivity.createIntent(this)
                    )
                }
            }
            finish()
        }
    }

    internal fun forceStopDaily() {
        // Stops only when this item is the client's current media, so another item's playback is
        // left running.
        if (isPlayable && dailyId == client.currentMediaId) {
            forceStop()
        }
    }

    private fun togglePlayPauseButton() {
        // Adapter positions are taken to match indices in daily.buttons. Buttons without actions
        // are skipped.
        daily.buttons?.forEachIndexed { position, buttonModel ->
            val actions = buttonModel.getActions() ?: return@forEachIndexed
            actions.find { action -> DeepLinksModule.isLinkToggleAudioPlayer(action.url?.toUri()) }?.let {
                buttonModel.isChecked = !buttonModel.isChecked
                binding.buttons.buttonRowRecyclerview.adapter?.notifyItemChanged(position)
            }
        }
    }

    private fun updatePlayPauseButton(playbackState: PlaybackState) {
        // Visibility is refreshed on every state, but the icon only changes when the playing flag
        // flips.
        updatePlayPauseButtonVisibility(playbackState)
        val isPlaying = playbackState.isPlaying
        if (wasPlaying == isPlaying) {
            return
        }
        binding.playPauseButton.setIconResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        wasPlaying = isPlaying
    }

    private fun updatePlayPauseButtonVisibility(playbackState: PlaybackState) {
        // The loader and the button never show together: the button shows only in STATE_READY, and
        // every other state shows the loader.
        binding.loadingView.isInvisible = playbackState.playbackState == Player.STATE_READY
        binding.playPauseButton.isInvisible = playbackState.playbackState != Player.STATE_READY
    }

    private fun updateMuteButton(isMuted: Boolean) {
        binding.muteButton.setIconResource(
            if (isMuted) R.drawable.ic_speaker_off else R.drawable.ic_speaker_on
        )
    }

    private fun updateProgress(
        playbackPositionMs: Long,
        mediaDurationMs: Long,
        seekingEnabled: Boolean
    ) {
        // Skipped while the user drags, so incoming progress does not pull the thumb away.
        if (scrubbing) {
            return
        }
        measureDurationView(mediaDurationMs)
        // Example: 61,500 ms into a 300,000 ms item gives 61 and 300 seconds and the label
        // formatTime(239). When seeking is disabled, the label shows the zero time and the bar is
        // drawn full.
        val positionSeconds = TimeUnit.MILLISECONDS.toSeconds(playbackPositionMs)
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaDurationMs)
        binding.durationView.text = if (seekingEnabled) {
            formatTime(durationSeconds - positionSeconds)
        } else {
            TIME_NONE_FORMATTED
        }
        binding.timeBar.apply {
            setDuration(durationSeconds)
            setPosition(
                if (seekingEnabled) positionSeconds else durationSeconds
            )
        }
        mediaDurationSeconds = durationSeconds
    }

    private fun updateMediaControls(mediaControlsState: MediaControlsState) {
        binding.playPauseButton.isEnabled = mediaControlsState.playPauseEnabled
        binding.timeBar.isEnabled = mediaControlsState.seekingEnabled
    }

    private fun measureDurationView(mediaDurationMs: Long) {
        // The width comes from the text toFormattedTimeTemplate builds for the full duration.
        // Fixing it once keeps the label steady as the countdown digits change.
        if (mediaDurationMs > 0L && !durationViewMeasured) {
            binding.durationView.apply {
                val durationWidth = paint.measureText(
                    toFormattedTimeTemplate(Duration.ofMillis(mediaDurationMs))
                )
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = durationWidth.toInt()
                }
            }
            durationViewMeasured = true
        }
    }

    private fun processCompletionActions(actions: List<Action>) {
        // Runs in the fragment's lifecycleScope: the activity finishes only after process returns,
        // and nothing happens if the fragment is destroyed first.
        lifecycleScope.launch {
            actionProcessor.process(actions)
            finishActivity()
        }
    }

    private fun subscribeToDailyUpdates() {
        dailyViewModel.apply {
            // Each emission sets the author model from its data after enforceClientValues. Null
            // data sets a null model.
            dailyAuthor.observe(viewLifecycleOwner) {
                binding.authorView.setModel(
                    it.data?.enforceClientValues()
                )
            }
        }
    }

    private fun subscribeToMediaPlaybackUpdates() {
        mediaPlaybackViewModel.apply {
            mediaSessionState.observe(viewLifecycleOwner) { state ->
                val sessionState = state.getContentIfNotHandled() ?: return@observe
                // From onboarding, session outcomes are ignored, so the completion actions never
                // run there.
                if (launchedFromOnboarding) {
                    return@observe
                }
                // When the session reports no playable content, the audio-player completion
                // actions run and then the activity finishes.
                if (sessionState == MediaSessionState.NoPlayableContent) {
                    processCompletionActions(daily.audioPlayerCompleteActions)
                }
            }
            playbackState.observe(viewLifecycleOwner) { playbackState ->
                if (dailyId == playbackState.mediaId && isPlayable) {
                    if (daily.showAudioPlayer) {
                        updatePlayPauseButton(playbackState = playbackState)
                    }
                }
            }
            mediaControlsState.observe(viewLifecycleOwner) {
                with(it) {
                    if (dailyId != mediaId) {
                        return@observe
                    }
                    updateMediaControls(mediaControlsState = it)
                }
            }
            // Progress for other media is dropped. seekingEnabled is read from the current
            // controls value at that moment.
            playbackProgress.observe(viewLifecycleOwner) {
                if (dailyId != it.mediaId) {
                    return@observe
                }
                updateProgress(
                    playbackPositionMs = it.playbackPositionMs,
                    mediaDurationMs = it.mediaDurationMs,
                    seekingEnabled = seekingEnabled,
                )
            }
            // Mute is not filtered by media id; every change updates the icon.
            mute.observe(viewLifecycleOwner) { isMuted ->
                updateMuteButton(isMuted)
            }
        }
    }

    private val mediaControlsState: MediaControlsState?
        get() = mediaPlaybackViewModel.mediaControlsState.value

    /**
     * Defaults to true when no controls state has been published yet.
     */
    private val seekingEnabled: Boolean
        get() = mediaControlsState?.seekingEnabled ?: true

    private val isPlayable: Boolean
        get() = daily.isPlayable

    private val isClosable: Boolean
        get() = daily.showCloseButton

    internal val isMinimizable: Boolean
        get() = daily.showMinimizeButton

    companion object {
        val TAG: String = DailyFragment::class.java.simpleName

        private const val ARG_DAILY: String = "daily"
        private const val ARG_LAUNCHED_FROM_ONBOARDING: String = "launched_from_onboarding"
        private const val ARG_EXCLUDE_MINIMIZE_ACTIONS: String = "exclude_minimize_actions"

        /**
         * The label shown in place of the countdown when seeking is disabled.
         */
        private val TIME_NONE_FORMATTED: String = formatTime(0L)

        @JvmStatic
        fun newInstance(
            daily: DailyFullScreen,
            launchedFromOnboarding: Boolean,
            excludeMinimizeActions: Boolean
        ): DailyFragment {
            return DailyFragment().apply {
                // The bundle's keys match those read in onCreate, so the item must be Parcelable
                // for bundleOf to accept it.
                arguments = bundleOf(
                    ARG_DAILY to daily,
                    ARG_LAUNCHED_FROM_ONBOARDING to launchedFromOnboarding,
                    ARG_EXCLUDE_MINIMIZE_ACTIONS to excludeMinimizeActions,
                )
            }
        }

    }
}
