package com.nordetro.features.media.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem

import com.calrirex.analytics.data.extendWith
import com.calrirex.media.data.ContentType
import com.calrirex.network.features.content.ContentItem
import com.calrirex.templates.ActionHandler
import com.nordetro.R
import com.nordetro.common.ui.toast
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.isEmpty
import com.nordetro.features.media.data.MediaSessionState
import com.nordetro.features.media.repositories.ContentRepositoryDefault
import com.nordetro.features.media.ui.activities.PlaybackSpeedActivity
import com.nordetro.features.media.ui.activities.SleepTimerActivity
import com.nordetro.features.media.ui.views.MediaPlayerControlsView
import com.nordetro.features.media.viewmodels.ContentViewModel
import com.nordetro.features.templates.ActionHandlerDefault

import timber.log.Timber

/**
 * Base [Fragment] for the media player fragments & screens.
 */
abstract class MediaPlayerFragment(@LayoutRes contentLayoutId: Int = 0) :
    MediaPlaybackAwareFragment(contentLayoutId), MediaPlayerActionHandler {

    /**
     * The view model is scoped to the activity, so content survives configuration changes and is
     * shared with other fragments in the same activity.
     */
    protected val contentViewModel by activityViewModels<ContentViewModel> {
        ContentViewModel.Factory(ContentRepositoryDefault(requireContext()))
    }

    /**
     * Created on first use, because requireActivity throws before the fragment is attached.
     */
    protected val actionHandler: ActionHandler by lazy {
        // It should be safe to assume this fragment will always be attached to a base activity.
        ActionHandlerDefault(requireActivity() as BaseActivity)
    }

    /**
     * Missing boolean arguments read as false.
     */
    protected val isMinimisable: Boolean
        get() = requireArguments().getBoolean(ARG_IS_MINIMISABLE)

    protected val launchedFromOnboarding: Boolean
        get() = requireArguments().getBoolean(ARG_LAUNCHED_FROM_ONBOARDING)

    protected val currentContent: ContentItem?
        get() = contentViewModel.currentContent.value?.data
    /**
     * Swiping is off during onboarding and while no content has loaded, because a null item does
     * not equal true.
     */
    protected val swipingEnabled: Boolean
        get() = !launchedFromOnboarding && currentContent?.playerControlFlags?.allowSwiping == true

    protected abstract val mediaControlsView: MediaPlayerControlsView

    /**
     * The ID for the content to play initially. It is possible that this initial ID will not be
     * the playing content ID since the user can swipe to navigate in the UI.
     *
     * The precedence for this ID is:
     * 1. Current content item.
     * 2. Arguments that launched the fragment.
     */
    private val initialContentId: String
        get() = currentContent?.id ?: requireArguments().getString(ARG_CONTENT_ID)!!

    private val playWhenReady: Boolean
        get() = requireArguments().getBoolean(ARG_PLAY_WHEN_READY)

    private val resumePlayback: Boolean
        get() = requireArguments().getBoolean(ARG_RESUME_PLAYBACK)

    // Store the current content ID displayed on the UI to be able to detect when the
    // content has changed.
    private var currentContentId: String? = null

    /**
     * Returns null until content has loaded.
     */
    override val screenParams: Map<String, Any?>?
        get() = currentContent?.toEventParams()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews()
        val currentMediaId = client.currentMediaId
        val currentContentType = client.currentContentType
        Timber.d(
            "onViewCreated(): currentMediaId = $currentMediaId; initialContentId = $initialContentId"
        )
        // Use the client's current media ID if it is playing content; otherwise fall back to the
        // initial content ID.
        currentContentId = if (!currentMediaId.isNullOrEmpty() &&
            currentContentType == ContentType.CONTENT
        ) {
            currentMediaId
        } else {
            initialContentId
        }
        // The ID comes from initialContentId, which prefers content already loaded in the
        // activity-scoped view model. After recreation, playback continues with whatever the user
        // swiped to rather than the launch argument. It throws if there is neither loaded content
        // nor an ARG_CONTENT_ID argument.
        playFromMediaId(initialContentId, ContentType.CONTENT, playWhenReady, resumePlayback)
        // This runs only after playFromMediaId has read the resume flag. Removing the flag
        // afterwards means a recreated view reads false and does not resume a second time.
        resetInitialPlaybackParams()
        // currentContentId is set before observing, so a first nowPlaying emission with the same
        // ID does not trigger a redundant loadContent.
        subscribeToMediaPlaybackUpdates()
    }

    protected open fun setUpViews() {
        mediaControlsView.apply {
            onPlaybackSpeedClicked = {
                startActivity(
                    PlaybackSpeedActivity.createIntent(
                        requireActivity(),
                        requireActivity().requestedOrientation
                    )
                )
            }
            onSleepTimerClicked = {
                startActivity(
                    SleepTimerActivity.createIntent(
                        requireActivity(),
                        requireActivity().requestedOrientation
                    )
                )
            }
        }
    }

    protected open fun updateCurrentContent(mediaItem: MediaItem) {
        // Bail early if there is no media being played.
        // We also only update this if we are playing on-demand content.
        if (mediaItem.isEmpty || mediaItem.contentType != ContentType.CONTENT) {
            return
        }
        // nowPlaying can emit repeatedly for the same item, for example on state changes. The
        // content is reloaded only when the media ID actually differs.
        if (currentContentId == mediaItem.mediaId) {
            return
        }
        Timber.d(
            "updateCurrentContent(): previousContentId = %s; currentContentId = %s",
            currentContentId, mediaItem.mediaId
        )
        currentContentId = mediaItem.mediaId
        loadContent(mediaItem.mediaId)
    }

    private fun loadContent(contentId: String) {
        Timber.d("loadContent(): contentId = $contentId")
        contentViewModel.loadContent(contentId)
    }

    private fun showPaywall() = DeepLinkIntentBuilder.createFrom(requireContext())
        .withLink(createPageDeeplink("paywall"))
        .start()

    private fun subscribeToMediaPlaybackUpdates() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed. This
        // keeps them from piling up across view recreations.
        mediaPlaybackViewModel.nowPlaying.observe(viewLifecycleOwner) { item ->
            updateCurrentContent(item)
        }
        mediaPlaybackViewModel.mediaSessionState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                if (launchedFromOnboarding) {
                    return@observe
                }
                when (state) {
                    is MediaSessionState.NoPlayableContent -> {
                        requireActivity().finish()
                    }
                    is MediaSessionState.PlaybackForbidden -> {
                        // The paywall is started before finish so that it launches while this
                        // activity is still alive. The player closes either way.
                        if (state.showPaywall) {
                            showPaywall()
                        }
                        requireActivity().finish()
                    }
                    is MediaSessionState.PlaybackPartiallyForbidden -> {
                        if (state.showPaywall) {
                            showPaywall()
                        }
                        requireActivity().finish()
                    }
                    is MediaSessionState.PlaybackError -> {
                        toast(R.string.unable_to_connect_to_pray_com_at_this_time_try_again_later)
                        requireActivity().finish()
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
    }

    private fun resetInitialPlaybackParams() {
        // Remove the resume flag from the arguments after we have started playing so that, in
        // case there is a config change, playback isn't resumed again.
        requireArguments().remove(ARG_RESUME_PLAYBACK)
    }

    companion object {
        val TAG: String = MediaPlayerFragment::class.java.simpleName

        @JvmStatic
        protected val ARG_CONTENT_ID = "content_id"

        @JvmStatic
        protected val ARG_PLAY_WHEN_READY = "play_when_ready"

        @JvmStatic
        protected val ARG_RESUME_PLAYBACK = "resume_playback"

        @JvmStatic
        protected val ARG_IS_MINIMISABLE = "is_minimisable"

        @JvmStatic
        protected val ARG_LAUNCHED_FROM_ONBOARDING = "launched_from_onboarding"
    }
}

/**
 * Adds the content ID to the item's metrics properties for screen events.
 */
private fun ContentItem.toEventParams() =
    mapOf("content_id" to id).extendWith(metricsProperties)
