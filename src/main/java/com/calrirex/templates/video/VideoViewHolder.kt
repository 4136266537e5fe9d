/*
 * Shows a template Video as a muted, looping background video with optional ads inside a recycled
 * item view. onBind builds a fresh ExoPlayer and IMA ads loader when the item has a video URL, and
 * onInvalidate releases them. Attaching to and detaching from the window resume and pause playback
 * through the binding's video background. Player callbacks toggle the player view and hide the top
 * button rows while an ad plays. The ads loader provider and analytics listeners read the current
 * player and item only when called, so each is created once per holder and reused across binds.
 */
package com.calrirex.templates.video

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import com.calrirex.analytics.Analytics
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.media.analytics.AdAnalyticsListener
import com.calrirex.media.analytics.PlayerAnalyticsListener
import com.calrirex.media.data.MediaType
import com.calrirex.media.providers.CacheProvider
import com.calrirex.media.muted
import com.calrirex.network.features.templates.Video
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.VideoBinding
import timber.log.Timber

/**
 * The constructor is private, so instances come from newInstance, which inflates and wires the
 * binding.
 */
class VideoViewHolder private constructor(
    private val binding: VideoBinding,
    private val analytics: Analytics?
) : TemplateItemViewHolder<Video>(binding) {

    companion object {
        private const val PLAYER_TAG = "VideoTemplatePlayer"

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider,
            analytics: Analytics?
        ): VideoViewHolder {
            // Inflating with attachToParent = false leaves adding the view to the parent's owner.
            return VideoViewHolder(
                binding = VideoBinding.inflate(parent.layoutInflater, parent, false).also { binding ->
                    binding.eventHandler = actionHandler
                    binding.stringProcessor = stringProcessor
                    binding.templateItemStateProvider = templateItemStateProvider
                    binding.lifecycleOwner = lifecycleOwner
                },
                analytics = analytics
            )
        }
    }

    /**
     * Assigned by setUpExoPlayer on each bind that has a video URL.
     */
    var exoPlayer: ExoPlayer? = null
    private var imaAdsLoader: ImaAdsLoader? = null
    /**
     * The lambda returns whatever imaAdsLoader holds when the media source asks for it. That lets
     * the provider be built at construction, before any loader exists.
     */
    private val adsLoaderProvider: AdsLoader.Provider = createAdsLoaderProvider()
    private val playerListener: Player.Listener = createPlayerListener()
    /**
     * This and the ad listener are null when analytics is null, so no analytics are registered.
     */
    private val playerAnalyticsListener: PlayerAnalyticsListener? = createPlayerAnalyticsListener()
    private val adAnalyticsListener: AdAnalyticsListener? = createAdAnalyticsListener()
    private val eventLogger: EventLogger by lazy { EventLogger(PLAYER_TAG) }

    private val playerView: PlayerView
        get() = binding.videoBackground.playerView

    private val playButton: Button
        get() = binding.videoPlayButton

    private val topLeftButtonsView: ViewGroup
        get() = binding.videoTopLeftButtons.buttonRowContainer

    private val topRightButtonsView: ViewGroup
        get() = binding.videoTopRightButtons.buttonRowContainer

    private val isPlayingAd: Boolean
        get() = exoPlayer?.isPlayingAd ?: false

    private val autoplay: Boolean
        get() = item?.autoplay ?: false

    override fun onBind(video: Video) {
        super.onBind(video)

        val videoUrl = video.background?.videoUrl
        // With no URL, no player is created and no tap handler is set. onInvalidate uses the same
        // check, so it skips cleanup for this item.
        if (videoUrl.isNullOrEmpty()) {
            return // Nothing to do here
        }

        Timber.d("onBind(): videoUrl = %s; videoAdUrl = %s", videoUrl, video.background?.videoAdUrl)

        with(playerView) {
            // Autoplay videos always show the buffering spinner. Others show it only while
            // playback is requested.
            setShowBuffering(if (video.autoplay) PlayerView.SHOW_BUFFERING_ALWAYS else PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
            if (!video.autoplay) {
                // For non-autoplay videos, a tap on the overlay starts playback as if autoplay
                // were on.
                overlayFrameLayout?.setOnClickListener {
                    binding.videoBackground.play(autoplay = true)
                }
            }
        }
        setUpExoPlayer(video)
    }

    override fun onInvalidate() {
        // Cleanup runs only for items that got a player in onBind, and it reads item before
        // super.onInvalidate runs.
        item?.background?.videoUrl?.let {
            if (it.isNotEmpty()) {
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                resetButtonsVisibility()
                cleanUpExoPlayer()
            }
        }
        super.onInvalidate()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        play()
    }

    override fun onViewDetachedFromWindow() {
        // Pausing happens before super, while the holder still has its bound state.
        pause()
        super.onViewDetachedFromWindow()
    }

    // region Lifecycle
    fun play() {
        binding.videoBackground.play(
            autoplay = autoplay
        )
    }

    fun pause() {
        binding.videoBackground.pause()
    }
    // endregion

/**
 * Set up exoplayer from zero
 */
private fun setUpExoPlayer(item: Video) {
    // The player view doubles as the AdViewProvider that hosts ad overlays.
    exoPlayer = createExoPlayer(playerView, adsLoaderProvider)
    // The loader is created after the player, which is safe because the provider reads
    // imaAdsLoader lazily. setPlayer links the loader to this player before media is prepared.
    imaAdsLoader = createImaAdsLoader().also { it.setPlayer(exoPlayer) }

    playerView.player = exoPlayer

    exoPlayer?.prepareVideo(item, C.TIME_UNSET)
}

/**
 * Clean up exoplayer
 */
private fun cleanUpExoPlayer() {
    // The view is detached first, so it no longer renders a player that is about to be released.
    playerView.player = null

    exoPlayer?.run {
        clearMedia()
        releasePlayer(this)
    }

    // The loader drops its player reference before it is released.
    imaAdsLoader?.run {
        setPlayer(null)
        release()
    }
}

    private fun createExoPlayer(
        adViewProvider: AdViewProvider,
        adsLoaderProvider: AdsLoader.Provider
    ): ExoPlayer {
        // Playback starts after 2.5 s is buffered, or after 5 s following a rebuffer. The buffer
        // then grows toward 30 s and stops loading at 60 s.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            /* minBufferMs = */ 30_000,
            /* maxBufferMs = */ 60_000,
            /* bufferForPlaybackMs = */ 2500,
            /* bufferForPlaybackAfterRebufferMs = */ 5000
        ).build()

        // Media reads go through the shared media cache. On a cache error,
        // FLAG_IGNORE_CACHE_ON_ERROR falls back to the upstream HTTP source, which may follow
        // http/https redirects. The local ad insertion components let the loader insert ads on the
        // client.
        val mediaSourceFactory = DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(CacheProvider.getInstance(context).mediaCache)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(
                        context,
                        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                    )
                )
        ).apply { setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider) }

        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(DefaultTrackSelector.Parameters.Builder(this@VideoViewHolder.context).apply {
                setAllowInvalidateSelectionsOnRendererCapabilitiesChange(true)
                setAllowVideoMixedMimeTypeAdaptiveness(true)
                setAllowVideoMixedDecoderSupportAdaptiveness(true)
                // Audio tracks are never selected. The mixed-adaptiveness flags let video switch
                // between renditions with different MIME types or decoders.
                setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
            }.build())
        }

        return ExoPlayer.Builder(context).apply {
            setLoadControl(loadControl)
            setMediaSourceFactory(mediaSourceFactory)
            setTrackSelector(trackSelector)
        }.build().also { exoPlayer ->
            exoPlayer.muted = true
            // REPEAT_MODE_ALL loops the media. Together with muting, this makes the video behave
            // as a silent background.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.addListener(playerListener)
            playerAnalyticsListener?.let {
                exoPlayer.addAnalyticsListener(it)
            }
        }
    }

    private fun createImaAdsLoader(): ImaAdsLoader {
        return ImaAdsLoader.Builder(context).apply {
            adAnalyticsListener?.let {
                setAdEventListener(it)
                setAdErrorListener(it)
            }
        }.build()
    }

    private fun createAdsLoaderProvider() = AdsLoader.Provider { imaAdsLoader }

    private fun createPlayerListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateButtonsVisibility(isPlayingAd)
            when (playbackState) {
                // READY and BUFFERING show the view. IDLE and ENDED use GONE, so the view gives up
                // its layout space.
                Player.STATE_READY, Player.STATE_BUFFERING -> {
                    playerView.visibility = View.VISIBLE
                }

                Player.STATE_IDLE, Player.STATE_ENDED -> {
                    playerView.visibility = View.GONE
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateButtonsVisibility(isPlayingAd)
            // The play button is hidden once playback starts, and nothing here shows it again.
            if (isPlaying) {
                playButton.visibility = View.GONE
            }
        }
    }

    private fun createPlayerAnalyticsListener() = analytics?.let {
        object : PlayerAnalyticsListener(it) {
            override val mediaId: String
                get() = exoPlayer?.currentMediaItem?.mediaId.orEmpty()
            override val mediaType = MediaType.VIDEO
            override val mediaParams: Map<String, Any>
                get() = item?.metricsProperties.orEmpty()
            override val mediaDurationMs: Long
                get() = exoPlayer?.contentDuration ?: C.TIME_UNSET
            override val playbackSpeed: Float
                get() = exoPlayer?.playbackParameters?.speed ?: 1f
            override val repeat: Boolean
                get() = exoPlayer?.let { player -> player.repeatMode != Player.REPEAT_MODE_OFF } ?: false
            override val isPlayingAd: Boolean
                get() = exoPlayer?.isPlayingAd ?: false
        }
    }

    private fun createAdAnalyticsListener() = analytics?.let {
        object : AdAnalyticsListener(it) {
            override val playbackPositionMs: Long
                get() = exoPlayer?.currentPosition ?: C.TIME_UNSET
            override val adParams: Map<String, Any>
                get() = item?.metricsProperties.orEmpty()
            override val adDurationMs: Long
                get() = exoPlayer?.duration ?: C.TIME_UNSET
        }
    }

    /**
     * Hide or show the buttons when play ad
     */
    private fun updateButtonsVisibility(isPlayingAd: Boolean) {
        // INVISIBLE keeps the rows' layout space, so the content does not shift while an ad plays.
        topLeftButtonsView.visibility = when (isPlayingAd) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
        topRightButtonsView.visibility = when (isPlayingAd) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * Show the buttons again when the view is invalidated
     */
    private fun resetButtonsVisibility() {
        // This restores both rows in case the holder is invalidated mid-ad, when the player
        // listener would no longer reset them.
        topLeftButtonsView.visibility = View.VISIBLE
        topRightButtonsView.visibility = View.VISIBLE
    }

    private fun releasePlayer(exoPlayer: ExoPlayer) {
        with(exoPlayer) {
            // Listeners are removed before release, so the released player sends no callbacks into
            // this holder.
            removeListener(playerListener)
            playerAnalyticsListener?.let {
                removeAnalyticsListener(it)
            }
            release()
        }
    }

}
