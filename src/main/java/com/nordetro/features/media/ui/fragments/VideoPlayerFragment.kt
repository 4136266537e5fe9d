/*
 * Shows a video by binding to MediaPlaybackService, taking the PlayerView from its PlayerBinder
 * and attaching it to playerViewContainer once the fragment is resumed. The connection callback
 * and onResume both try to attach, because the binder may arrive before or after the resume. When
 * the current media item carries an orientation extra, the player container's vertical constraints
 * are rewritten to suit it. In landscape, the header and controls hide themselves five seconds
 * after playback starts or after a tap. Horizontal swipes move to the next or previous item.
 */
package com.nordetro.features.media.ui.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView

import com.calrirex.configurableui.addToParent
import com.calrirex.media.data.VideoOrientation
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.isLandscapeOrientation as isActivityLandscapeOrientation
import com.nordetro.databinding.VideoPlayerFragmentBinding
import com.nordetro.features.media.services.MediaPlaybackService
import com.nordetro.features.media.ui.views.MediaPlayerControlsView
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.OnSwipeTouchListener

import kotlin.properties.Delegates

import timber.log.Timber

class VideoPlayerFragment() :
    MediaPlayerFragment(R.layout.video_player_fragment) {

    companion object {

        /**
         * The orientation is stored as the enum ordinal, so reordering VideoOrientation constants
         * changes how existing arguments decode.
         */
        private const val ARG_VIDEO_ORIENTATION = "video_orientation"

        /**
         * Delay before the header and controls auto-hide, used only in landscape while playing.
         */
        private const val HIDE_MEDIA_CONTROLS_TIMEOUT_MS = 5000L

        @JvmStatic
        fun newInstance(
                contentId: String,
                playWhenReady: Boolean,
                resumePlayback: Boolean,
                launchedFromOnboarding: Boolean,
                isMinimisable: Boolean,
                videoOrientation: VideoOrientation
        ) = VideoPlayerFragment().apply {
            arguments = bundleOf(
                    ARG_CONTENT_ID to contentId,
                    ARG_PLAY_WHEN_READY to playWhenReady,
                    ARG_RESUME_PLAYBACK to resumePlayback,
                    ARG_LAUNCHED_FROM_ONBOARDING to launchedFromOnboarding,
                    ARG_IS_MINIMISABLE to isMinimisable,
                    ARG_VIDEO_ORIENTATION to videoOrientation.ordinal
            )
        }
    }

    override val screenName: String = "Video Player"

    /**
     * The data-binding variables are set once when the view is bound, so isMinimisable and
     * launchedFromOnboarding must already be readable at that point.
     */
    private val binding by FragmentViewBindingDelegate(this) { view ->
        VideoPlayerFragmentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            eventHandler = this@VideoPlayerFragment
            actionHandler = this@VideoPlayerFragment.actionHandler
            stringProcessor = PrayStringProcessor.getInstance(requireContext())
            contentViewModel = this@VideoPlayerFragment.contentViewModel
            isMinimisable = this@VideoPlayerFragment.isMinimisable
            launchedFromOnboarding = this@VideoPlayerFragment.launchedFromOnboarding
        }
    }

    override val mediaControlsView: MediaPlayerControlsView get() = binding.controlsView

    /**
     * True only after a PlayerBinder has actually been delivered, unlike the request flag below.
     */
    private var mediaPlaybackServiceBound = false

    /**
     * Set as soon as bindService is called, even before onServiceConnected, so unbinding still
     * happens if the view is destroyed while the connection is pending.
     */
    private var mediaPlaybackServiceBindRequested = false

    private var playerView: PlayerView? = null

    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException.
     */
    private var currentVideoOrientation by Delegates.notNull<VideoOrientation>()

    /**
     * Lets onServiceConnected know whether to attach the player now or leave that to onResume.
     */
    private var isAtLeastResumed = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * If the argument is missing, getInt returns 0, which selects the first VideoOrientation
     * constant.
     */
    private val initialVideoOrientation get() = VideoOrientation.values()[requireArguments().getInt(ARG_VIDEO_ORIENTATION)]

    private val isLandscapeOrientation get() = requireActivity().isActivityLandscapeOrientation

    private val hideMediaControlsAction = Runnable {
        hideMediaControls()
    }

    private val mediaPlaybackServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Connection callbacks can arrive after the fragment is removed, when touching the
            // binding would fail.
            if (!isAdded) {
                return
            }
            (service as? MediaPlaybackService.PlayerBinder)?.let {
                Timber.d("onServiceConnected(): $name")
                mediaPlaybackServiceBound = true
                playerView = it.playerView
                // If the fragment is not yet resumed, onResume attaches the player view when it
                // runs.
                if (isAtLeastResumed) {
                    playerView?.addToParent(binding.playerViewContainer)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            if (!isAdded) {
                return
            }
            Timber.d("onServiceDisconnected(): $name")
            mediaPlaybackServiceBound = false
            playerView = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any media update reaches updatePlayerViewConstraints, which compares
        // against it.
        currentVideoOrientation = initialVideoOrientation
        bindToMediaPlaybackService()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onResume() {
        super.onResume()
        isAtLeastResumed = true
        playerView?.addToParent(binding.playerViewContainer)
    }

    override fun onPause() {
        super.onPause()
        isAtLeastResumed = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only request code 7 with RESULT_OK switches orientation; every other result is ignored.
        when (requestCode) {
            // Fullscreen request
            7 -> {
                toggleScreenOrientation()
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            binding.minimizeButton -> requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending hide so it cannot run against a destroyed view binding.
        handler.removeCallbacks(hideMediaControlsAction)
        unbindFromMediaPlaybackService()
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.playerViewContainer.setOnTouchListener(swipeTouchListener)
    }

    override fun updateCurrentContent(mediaItem: MediaItem) {
        super.updateCurrentContent(mediaItem)
        // The result is null only when there are no extras at all. A bundle without the key yields
        // 0, which maps to the first constant.
        val videoOrientation = when (val videoOrientation = mediaItem.mediaMetadata.extras?.getInt("com.calrirex.media.metadata.VIDEO_ORIENTATION")) {
            null -> null
            else -> VideoOrientation.values()[videoOrientation]
        }
        videoOrientation?.let {
            updatePlayerViewConstraints(it)
        }
    }

    private fun bindToMediaPlaybackService() {
        // Skips binding again once a binder is held.
        if (mediaPlaybackServiceBound) {
            return
        }
        Timber.d("bindToMediaPlaybackService()")
        Intent(requireActivity(), MediaPlaybackService::class.java)
            .putExtra("com.calrirex.media.playback.extra.PLAYER_BINDER", true)
            .also {
                requireActivity().bindService(it, mediaPlaybackServiceConnection, Context.BIND_AUTO_CREATE)
                mediaPlaybackServiceBindRequested = true
            }
    }

    private fun unbindFromMediaPlaybackService() {
        if (!mediaPlaybackServiceBindRequested) {
            return
        }
        Timber.d("unbindFromMediaPlaybackService()")
        // Unbinding is skipped when never bound, because unbindService throws for a connection
        // that is not registered.
        requireActivity().unbindService(mediaPlaybackServiceConnection)
        mediaPlaybackServiceBindRequested = false
        mediaPlaybackServiceBound = false
        playerView = null
    }

    internal fun showMediaControls() {
        // Any pending hide is cancelled first, so each call restarts the five-second countdown. In
        // portrait, or while paused, the controls then stay visible.
        handler.removeCallbacks(hideMediaControlsAction)
        if (isLandscapeOrientation && isPlaying) {
            handler.postDelayed(hideMediaControlsAction, HIDE_MEDIA_CONTROLS_TIMEOUT_MS)
        }
        binding.headerContainer.isVisible = true
        binding.controlsView.isVisible = true
    }

    private fun hideMediaControls() {
        // INVISIBLE keeps both views in the layout, so the landscape constraints anchored to them
        // still resolve.
        binding.headerContainer.isInvisible = true
        binding.controlsView.isInvisible = true
    }

    private fun toggleScreenOrientation() {
        requireActivity().apply {
            // Example: PORTRAIT becomes SENSOR_LANDSCAPE, and any other value, including
            // unspecified, becomes PORTRAIT.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun updatePlayerViewConstraints(videoOrientation: VideoOrientation) {
        // Avoids rebuilding the constraint set when the orientation has not changed.
        if (currentVideoOrientation == videoOrientation) {
            return
        }
        currentVideoOrientation = videoOrientation
        // The container is nullable in the binding, so when the layout has none no constraints
        // change, though currentVideoOrientation is still updated.
        binding.container?.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            with(constraintSet) {
                // Old top and bottom anchors are cleared first so they cannot combine with the new
                // ones.
                clear(R.id.playerViewContainer, ConstraintSet.TOP)
                clear(R.id.playerViewContainer, ConstraintSet.BOTTOM)
                when (videoOrientation) {
                    // Portrait video spans the whole parent height, under the header and controls.
                    VideoOrientation.PORTRAIT -> {
                        connect(R.id.playerViewContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(R.id.playerViewContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                    // Landscape video sits between the bottom of the header and the top of the
                    // controls.
                    VideoOrientation.LANDSCAPE -> {
                        connect(R.id.playerViewContainer, ConstraintSet.TOP, R.id.headerContainer, ConstraintSet.BOTTOM)
                        connect(R.id.playerViewContainer, ConstraintSet.BOTTOM, R.id.controlsView, ConstraintSet.TOP)
                    }
                }
            }
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun subscribeToMediaPlaybackUpdates() {
        // Every playback state update either schedules a hide (landscape and playing) or shows the
        // controls and resets the timer.
        mediaPlaybackViewModel.playbackState.observe(viewLifecycleOwner) {
            if (isLandscapeOrientation && it.isPlaying) {
                handler.postDelayed(hideMediaControlsAction, HIDE_MEDIA_CONTROLS_TIMEOUT_MS)
            } else {
                showMediaControls()
            }
        }
    }

    /**
     * Lazy because the listener needs an attached activity. It is first read in setUpViews.
     */
    private val swipeTouchListener by lazy {
        object : OnSwipeTouchListener(requireActivity()) {

            override fun onSwipeLeft(): Boolean {
                // Returns false when swiping is off, so the gesture is not consumed.
                return if (swipingEnabled) {
                    playNextMedia()
                    true
                } else {
                    false
                }
            }

            override fun onSwipeRight(): Boolean {
                return if (swipingEnabled) {
                    playPreviousMedia()
                    true
                } else {
                    false
                }
            }

            /**
             * A tap on the player reveals the controls and restarts their hide countdown.
             */
            override fun onClick(): Boolean {
                showMediaControls()
                return true
            }
        }
    }
}
