/*
 * Runs a background media3 session service that plays audio and video with client-side ads,
 * wrapping one ExoPlayer in a forwarding player that a MediaSession exposes to every controller.
 * Controllers send custom commands to MediaSessionCallback. Commands that start content launch a
 * coroutine on serviceScope, which looks up a saved resume position, loads the content or daily
 * item from a repository, applies its controls state and hands the item to the player. Player and
 * ad events return through PlayerListener and VideoAdPlayerCallback, which decide foreground
 * status, repeat or advance at track end, save progress on pause and broadcast events back with
 * sendCustomCommand. currentMediaId, currentMediaControlsState and the preferences in MediaStorage
 * are shared by all of these paths, and onCreate must run before anything reads the lateinit
 * player or session.
 */
package com.nordetro.features.media.services

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.toMap
import com.calrirex.configurations.providers.DirProvider
import com.calrirex.media.analytics.AdAnalyticsListener
import com.calrirex.media.analytics.PlayerAnalyticsListener
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType
import com.calrirex.media.adDuration
import com.calrirex.media.discontinuityReasonName
import com.calrirex.media.playWhenReadyChangeReasonName
import com.calrirex.media.stateName
import com.calrirex.media.providers.CacheProvider
import com.calrirex.media.muted
import com.nordetro.R
import com.nordetro.common.db.AppDatabase
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.dailies.repositories.DailyRepository
import com.nordetro.features.dailies.repositories.DailyRepositoryDefault
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.MediaPlaybackCommands
import com.nordetro.features.media.MediaPlaybackEvents
import com.nordetro.features.media.MediaPlaybackExtras
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.MediaPlaybackState
import com.nordetro.features.media.data.buildCustomLayout
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.adTagUri
import com.nordetro.features.media.data.hasNext
import com.nordetro.features.media.data.hasPrevious
import com.nordetro.features.media.data.mediaTypeCompat
import com.nordetro.features.media.data.mediaUri
import com.nordetro.features.media.data.eventParams
import com.nordetro.features.media.data.nextMediaId
import com.nordetro.features.media.data.previousMediaId
import com.nordetro.features.media.data.requestData
import com.nordetro.features.media.data.seriesId
import com.nordetro.features.media.data.title
import com.nordetro.features.media.data.isEmpty
import com.nordetro.features.media.data.isPlayable
import com.nordetro.features.media.data.isSeriesPlayable
import com.nordetro.features.media.data.toMediaControlsState
import com.nordetro.features.media.data.toMediaItem
import com.nordetro.features.media.repositories.ContentRepository
import com.nordetro.features.media.repositories.ContentRepositoryDefault
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.media.ui.notifications.MediaNotificationProvider
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The analytics instance defaults to AnalyticsManager.get() and is passed to both the player and
 * the ad analytics listeners. The class and most of its factory methods are open, so a subclass
 * can replace the player, session, notification provider, repositories or ads loader.
 */
@OptIn(UnstableApi::class)
open class MediaPlaybackService(
    private val analytics: Analytics = AnalyticsManager.get()
) : MediaSessionService(), MediaSessionService.Listener {

    /**
     * onBind returns this binder only when the bind intent sets the PLAYER_BINDER extra. Other
     * binds get the session service binder.
     */
    inner class PlayerBinder : Binder() {

        /**
         * Reads the lazy playerView each time, so the first read inflates the view and attaches it
         * to forwardingPlayer. Later reads return that same instance.
         */
        val playerView: PlayerView get() = this@MediaPlaybackService.playerView
    }

    /**
     * Registered on exoPlayer in createExoPlayer. It turns playback state changes into
     * shouldRunInForeground, which onUpdateNotification reads. It also decides what happens when a
     * track ends or fails.
     */
    protected open inner class PlayerListener : Player.Listener {

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            @Player.PlayWhenReadyChangeReason reason: Int
        ) {
            Timber.d(
                "[Player] onPlayWhenReadyChanged(): mediaId = %s; playbackPosition = %d ms; mediaDuration = %d ms; playWhenReady = %b; reason = %s",
                currentMediaId,
                forwardingPlayer.contentPosition,
                forwardingPlayer.contentDuration,
                playWhenReady,
                reason.playWhenReadyChangeReasonName
            )
        }

        /**
         * isPlayingAd is read once here, so the comparison and the broadcast below both use the
         * same value.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val isPlayingAd = forwardingPlayer.isPlayingAd
            Timber.d(
                "[Player] onIsPlayingChanged(): mediaId = %s; playbackPosition = %d ms; mediaDuration = %d ms; isPlaying = %b; isPlayingAd = %b; adDuration = %d ms",
                currentMediaId,
                forwardingPlayer.contentPosition,
                forwardingPlayer.contentDuration,
                isPlaying,
                isPlayingAd,
                forwardingPlayer.adDuration
            )
            // wasPlayingAd makes this path broadcast PLAYING_AD_CHANGED only when the ad flag
            // actually flips. playMedia and VideoAdPlayerCallback broadcast the flag directly
            // without updating wasPlayingAd, so controllers can receive the same value more than
            // once.
            if (wasPlayingAd != isPlayingAd) {
                wasPlayingAd = isPlayingAd
                notifyPlayingAdChanged(isPlayingAd)
            }
            // Progress is saved only when content playback stops (pause, end or stall). It is not
            // saved while an ad is playing, so an ad's position is never stored as the content
            // position.
            if (!isPlayingAd && !isPlaying) {
                updateMediaPlaybackState()
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            @Player.DiscontinuityReason reason: Int
        ) {
            Timber.d(
                "[Player] onPositionDiscontinuity(): mediaId = %s; reason = %s; oldPlaybackPosition = %d ms; newPlaybackPosition = %d ms; mediaDuration = %d ms",
                currentMediaId,
                reason.discontinuityReasonName,
                oldPosition.positionMs,
                newPosition.positionMs,
                forwardingPlayer.contentDuration
            )
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Timber.d(
                "[Player] onPlaybackStateChanged(): mediaId = %s; playbackPosition = %d ms; mediaDuration = %d ms; state = %s; isPlayingAd = %b; adDuration = %d ms",
                currentMediaId,
                forwardingPlayer.currentPosition,
                forwardingPlayer.contentDuration,
                playbackState.stateName,
                forwardingPlayer.isPlayingAd,
                forwardingPlayer.adDuration
            )
            // Each of the four Player states has its own handler. Any other value is ignored.
            when (playbackState) {
                Player.STATE_IDLE -> onPlaybackStateIdle()
                Player.STATE_BUFFERING -> onPlaybackStateBuffering()
                Player.STATE_READY -> onPlaybackStateReady()
                Player.STATE_ENDED -> onPlaybackStateEnded()
            }
        }

        /**
         * A source error is handled first, because it may evict the cached file.
         * notifyPlaybackError then broadcasts the message and resets playback.
         */
        override fun onPlayerError(error: PlaybackException) {
            Timber.d(
                error,
                "[Player] onPlayerError(): mediaId = %s; playbackPosition = %d ms; mediaDuration = %d ms; errorCode = %s; errorMessage = %s",
                currentMediaId,
                forwardingPlayer.contentPosition,
                forwardingPlayer.contentDuration,
                error.errorCodeName,
                error.message
            )
            handlePlayerError(error)
            val errorMessage = error.getErrorMessage()
            // When getErrorMessage returns null, the exception's own message is sent instead,
            // which may itself be null.
            notifyPlaybackError(errorMessage ?: error.message)
        }

        /**
         * The player also enters STATE_IDLE after an error, so resetPlayback can run both here and
         * from onPlayerError.
         */
        private fun onPlaybackStateIdle() {
            shouldRunInForeground = false
            resetPlayback()
        }

        /**
         * Buffering and ready both keep the service in the foreground, even when playWhenReady is
         * false.
         */
        private fun onPlaybackStateBuffering() {
            shouldRunInForeground = true
        }

        private fun onPlaybackStateReady() {
            shouldRunInForeground = true
        }

        /**
         * The branches are checked in order and the first match wins. For example, with an
         * end-of-track sleep timer and repeat both active, the timer is cancelled and the track is
         * not replayed. Only the last two branches drop the foreground flag, and both of them
         * reset playback through their notify calls.
         */
        private fun onPlaybackStateEnded() {
            shouldRunInForeground = if (sleepTimerEndOfTrackActive) {
                cancelSleepTimer()
                true
            } else if (repeatCurrentMediaActive) {
                // Reloads the same id through the repository, starting from the beginning, because
                // resumePlayback is false. The reload runs in a coroutine, so the foreground flag
                // is set to true before the new item is loaded.
                playFromMediaId(
                    mediaId = currentMediaItem?.mediaId!!,
                    contentType = currentMediaItem?.contentType,
                    playWhenReady = true,
                    resumePlayback = false,
                    requestData = currentMediaItem?.requestData
                )
                true
            } else if (forwardingPlayer.hasNextMediaItem()) {
                forwardingPlayer.seekToNextMediaItem()
                true
            } else if (currentMediaItem.isSeriesPlayable) {
                notifyNoPlayableContent()
                false
            } else {
                notifyPlaybackPartiallyForbidden()
                false
            }
        }

        /**
         * Only ExoPlaybackException of TYPE_SOURCE reaches cache handling. Renderer, unexpected
         * and remote errors are only reported.
         */
        private fun handlePlayerError(error: PlaybackException) {
            when (error) {
                is ExoPlaybackException -> when (error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> handleSourceError(error.sourceException)
                    else -> Unit
                }
                else -> Unit
            }
        }

        /**
         * Only a read past the end of the data evicts the cache. Cache entries stored under the
         * current media id as key are removed, so a later attempt fetches them again. Any other
         * I/O error leaves the cache untouched.
         */
        private fun handleSourceError(error: IOException) {
            if (!DataSourceException.isCausedByPositionOutOfRange(error)) {
                return
            }
            Timber.d("handleSourceError(): mediaId = %s removed from cache", currentMediaId)
            mediaCache.removeResource(currentMediaId)
        }
    }

    /**
     * Handles controller connections and the app's custom commands. Commands that load content
     * only start a coroutine and reply at once.
     */
    internal inner class MediaSessionCallback : MediaSession.Callback {

        /**
         * Starts from media3's default connection result, then adds every custom event and command
         * the app uses. Commands missing from this list are rejected by the session for this
         * controller.
         */
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            val connectionResult = super.onConnect(session, controller)
            Timber.d(
                "[Session] onConnect(): id = %s; token = %s; controller = %s; mediaNotificationController = %b",
                session.id,
                session.token.uid,
                controller,
                session.isMediaNotificationController(controller)
            )
            val sessionCommands = connectionResult.availableSessionCommands
                .buildUpon()
                .add(SessionCommand(MediaPlaybackEvents.NO_PLAYABLE_CONTENT, bundleOf()))
                .add(SessionCommand(MediaPlaybackEvents.PLAYBACK_FORBIDDEN, bundleOf()))
                .add(SessionCommand(MediaPlaybackEvents.PLAYBACK_PARTIALLY_FORBIDDEN, bundleOf()))
                .add(SessionCommand(MediaPlaybackEvents.MEDIA_CONTROLS_STATE_CHANGED, bundleOf()))
                .add(SessionCommand(MediaPlaybackEvents.SLEEP_TIMEOUT_LEFT_MS, bundleOf()))
                .add(SessionCommand(MediaPlaybackEvents.PLAYING_AD_CHANGED, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.PLAY_FROM_MEDIA_ID, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.PLAY_MEDIA, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.PLAY_PREVIOUS_MEDIA, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.PLAY_NEXT_MEDIA, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.REWIND, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.FAST_FORWARD, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_SLEEP_TIMER, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.CANCEL_SLEEP_TIMER, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_MEDIA_CONTROLS_STATE, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_PLAYBACK_SPEED, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_REPEAT_CURRENT_MEDIA, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_SHUFFLE, bundleOf()))
                .add(SessionCommand(MediaPlaybackCommands.SET_MUTE, bundleOf()))
                .build()
            // The four item-skip player commands are removed, so standard next and previous
            // buttons stay hidden. Item navigation goes through the PLAY_PREVIOUS_MEDIA and
            // PLAY_NEXT_MEDIA custom commands instead.
            val playerCommands = connectionResult.availablePlayerCommands
                .buildUpon()
                .remove(Player.COMMAND_SEEK_TO_NEXT)
                .remove(Player.COMMAND_SEEK_TO_PREVIOUS)
                .remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
                .remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
                .build()
            // The custom layout is built from the controls state current at connect time.
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(sessionCommands)
                .setAvailablePlayerCommands(playerCommands)
                .setCustomLayout(buildCustomLayout(this@MediaPlaybackService, currentMediaControlsState))
                .build()
        }

        override fun onPostConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ) {
            Timber.v(
                "[Session] onPostConnect(): id = %s; token = %s; controller = %s",
                session.id,
                session.token.uid,
                controller
            )
            // Pushes the current layout to the whole session once the controller is fully
            // connected.
            session.setCustomLayout(buildCustomLayout(this@MediaPlaybackService, currentMediaControlsState))
        }

        /**
         * The caller gets the unfinished future straight away. resumePlaybackFuture completes it
         * later in a coroutine on serviceScope.
         */
        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            Timber.d(
                "[Session] onPlaybackResumption(): id = %s; token = %s; controller = %s",
                mediaSession.id,
                mediaSession.token.uid,
                controller
            )
            val ret = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
            serviceScope.launch { resumePlaybackFuture(ret) }
            return ret
        }

        /**
         * Every branch completes immediately. For commands that start content, RESULT_SUCCESS
         * means the request was accepted, not that playback began.
         */
        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            Timber.d(
                "[Session] onCustomCommand(): id = %s; token = %s; command = %s; controller = %s",
                session.id,
                session.token.uid,
                customCommand.customAction,
                controller
            )
            Timber.v("[Session] onCustomCommand(): args = %s", args.toMap())
            val result = when (customCommand.customAction) {
                MediaPlaybackCommands.PLAY_FROM_MEDIA_ID -> {
                    // A missing media id becomes an empty string.
                    val mediaId = args.getString(MediaPlaybackExtras.MEDIA_ID, "")
                    // CONTENT_TYPE is read as an enum ordinal. A missing key gives 0, which is the
                    // first ContentType constant, and an index outside the enum's range throws.
                    val contentType = ContentType.values()[args.getInt(MediaPlaybackExtras.CONTENT_TYPE)]
                    val playWhenReady = args.getBoolean(MediaPlaybackExtras.PLAY_WHEN_READY, false)
                    val resumePlayback = args.getBoolean(MediaPlaybackExtras.RESUME_PLAYBACK, false)
                    val requestDataBundle = args.getBundle(MediaPlaybackExtras.REQUEST_DATA)
                    val requestData = requestDataBundle?.toMap()
                    // Repeats of the id already loading or playing are refused with
                    // RESULT_ERROR_BAD_VALUE. currentMediaId is set only once the launched
                    // coroutine runs, and resetPlayback clears it, so the same id can be requested
                    // again after a reset.
                    if (currentMediaId != mediaId) {
                        playFromMediaId(
                            mediaId = mediaId,
                            contentType = contentType,
                            playWhenReady = playWhenReady,
                            resumePlayback = resumePlayback,
                            requestData = requestData
                        )
                        SessionResult(SessionResult.RESULT_SUCCESS)
                    } else {
                        Timber.d("onCustomCommand(): %s is being processed", mediaId)
                        SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE)
                    }
                }
                MediaPlaybackCommands.PLAY_MEDIA -> {
                    // A missing item bundle falls back to MediaItem.EMPTY. That item then goes
                    // through the same id check and through the isPlayable check in playMedia.
                    val media = args.getBundle(MediaPlaybackExtras.MEDIA_ITEM)?.let { MediaItem.fromBundle(it) } ?: MediaItem.EMPTY
                    val playWhenReady = args.getBoolean(MediaPlaybackExtras.PLAY_WHEN_READY, false)
                    val resumePlayback = args.getBoolean(MediaPlaybackExtras.RESUME_PLAYBACK, false)
                    // For this path, currentMediaId changes only after the item passes isPlayable
                    // in the protected playMedia.
                    if (currentMediaId != media.mediaId) {
                        playMedia(
                            mediaItem = media,
                            playWhenReady = playWhenReady,
                            resumePlayback = resumePlayback
                        )
                        SessionResult(SessionResult.RESULT_SUCCESS)
                    } else {
                        Timber.d("onCustomCommand(): %s is being processed", media.mediaId)
                        SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE)
                    }
                }
                // Seek steps are the 15,000 ms increments configured in createExoPlayer.
                MediaPlaybackCommands.REWIND -> {
                    forwardingPlayer.seekBack()
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.FAST_FORWARD -> {
                    forwardingPlayer.seekForward()
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                // A previous item is loaded fresh from its start, with the current content type
                // and request data. With no previous item, the current one restarts at position 0,
                // and both outcomes report success.
                MediaPlaybackCommands.PLAY_PREVIOUS_MEDIA -> {
                    if (currentMediaItem.hasPrevious) {
                        playFromMediaId(
                            mediaId = currentMediaItem?.previousMediaId!!,
                            contentType = currentMediaItem?.contentType,
                            playWhenReady = true,
                            resumePlayback = false,
                            requestData = currentMediaItem?.requestData
                        )
                        SessionResult(SessionResult.RESULT_SUCCESS)
                    } else {
                        forwardingPlayer.seekTo(0)
                        SessionResult(SessionResult.RESULT_SUCCESS)
                    }
                }
                // Unlike previous, a missing next item is reported as RESULT_ERROR_NOT_SUPPORTED,
                // and playback is left unchanged.
                MediaPlaybackCommands.PLAY_NEXT_MEDIA -> {
                    if (currentMediaItem.hasNext) {
                        playFromMediaId(
                            mediaId = currentMediaItem?.nextMediaId!!,
                            contentType = currentMediaItem?.contentType,
                            playWhenReady = true,
                            resumePlayback = false,
                            requestData = currentMediaItem?.requestData
                        )
                        SessionResult(SessionResult.RESULT_SUCCESS)
                    } else {
                        SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
                    }
                }
                MediaPlaybackCommands.SET_SLEEP_TIMER -> {
                    // A missing timeout gives 0. setSleepTimer then cancels any timer, stores 0
                    // and starts nothing, because createSleepTimer returns null for values of 0 or
                    // below.
                    val timeoutMs = args.getLong(MediaPlaybackExtras.SLEEP_TIMEOUT_MS, 0)
                    setSleepTimer(timeoutMs)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.CANCEL_SLEEP_TIMER -> {
                    cancelSleepTimer()
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.SET_MEDIA_CONTROLS_STATE -> {
                    // A missing or unreadable state gives null, which setMediaControlsState
                    // ignores.
                    val mediaControlsState = args.getParcelable<MediaControlsState>(MediaPlaybackExtras.MEDIA_CONTROLS_STATE)
                    setMediaControlsState(mediaControlsState)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.SET_PLAYBACK_SPEED -> {
                    // Defaults to normal speed when the extra is absent.
                    val speed = args.getFloat(MediaPlaybackExtras.PLAYBACK_SPEED, 1f)
                    setPlaybackSpeed(speed)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.SET_REPEAT_CURRENT_MEDIA -> {
                    val repeatCurrentMedia = args.getBoolean(MediaPlaybackExtras.ENABLE_REPEAT_CURRENT_MEDIA, false)
                    setRepeatCurrentMedia(repeatCurrentMedia)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.SET_SHUFFLE -> {
                    val shuffle = args.getBoolean(MediaPlaybackExtras.ENABLE_SHUFFLE, false)
                    setShuffle(shuffle)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                MediaPlaybackCommands.SET_MUTE -> {
                    val mute = args.getBoolean(MediaPlaybackExtras.ENABLE_MUTE, false)
                    setMute(mute)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                else -> SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
            }
            return Futures.immediateFuture(result)
        }

        override fun onDisconnected(session: MediaSession, controller: MediaSession.ControllerInfo) {
            Timber.v(
                "[Session] onDisconnected(): id = %s; token = %s; controller = %s",
                session.id,
                session.token.uid,
                controller
            )
        }
    }

    /**
     * A single object serves as the player event logger, the data source transfer listener, the
     * cache event listener and the OkHttp logging sink. All output goes under LOGGER_TAG, mostly
     * at verbose level.
     */
    private inner class Logger : EventLogger(LOGGER_TAG), TransferListener, CacheDataSource.EventListener,
        HttpLoggingInterceptor.Logger {

        /**
         * Holds the realtime at which the last load started. TIME_UNSET means no latency
         * measurement is pending.
         */
        private var startLoadingTimeMs: Long = C.TIME_UNSET

        @SuppressLint("BinaryOperationInTimber")
        override fun log(message: String) {
            Timber.tag(LOGGER_TAG).v("[OkHttp] $message")
        }

        /**
         * EventLogger's debug output is logged at verbose level.
         */
        override fun logd(msg: String) = Timber.tag(LOGGER_TAG).v(msg)

        @SuppressLint("BinaryOperationInTimber")
        override fun loge(msg: String) {
            Timber.tag(LOGGER_TAG).v("[ERROR] $msg")
        }

        override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
            // Each load start overwrites the mark, so latency is measured from the most recent
            // load before playback begins.
            startLoadingTimeMs = eventTime.realtimeMs
        }

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            // For example, a load at realtime 10,000 ms and playback at 10,800 ms log 800 ms. The
            // mark is then cleared, and only a new load start re-arms it.
            if (isPlaying && startLoadingTimeMs != C.TIME_UNSET) {
                val initialPlaybackLatencyMs = eventTime.realtimeMs - startLoadingTimeMs
                Timber.tag(LOGGER_TAG).v("[Player] Initial playback latency: $initialPlaybackLatencyMs ms")
                startLoadingTimeMs = C.TIME_UNSET
            }
        }

        /**
         * Per-chunk byte counts produce no output.
         */
        override fun onBytesTransferred(dataSource: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) = Unit

        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            Timber.tag(LOGGER_TAG).v(
                "[DataSource] Transfer initialized: mediaId = %s; dataSpec = %s; isNetwork = %b",
                currentMediaId,
                dataSpec,
                isNetwork
            )
        }

        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            Timber.tag(LOGGER_TAG).v(
                "[DataSource] Transfer started: mediaId = %s; dataSpec = %s; isNetwork = %b",
                currentMediaId,
                dataSpec,
                isNetwork
            )
        }

        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            Timber.tag(LOGGER_TAG).v(
                "[DataSource] Transfer ended: mediaId = %s; dataSpec = %s; isNetwork = %b",
                currentMediaId,
                dataSpec,
                isNetwork
            )
        }

        /**
         * Cached read totals produce no output. Only a skipped cache is logged below.
         */
        override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) = Unit

        override fun onCacheIgnored(reason: Int) {
            Timber.tag(LOGGER_TAG).d(
                "[Cache] Cache IGNORED: mediaId = %s; reason = %s",
                currentMediaId,
                reason.getCacheIgnoredReasonName()
            )
        }
    }

    /**
     * Every BitmapLoader call is delegated to media3's CacheBitmapLoader, which wraps a
     * DataSourceBitmapLoader. Only the metadata lookup is overridden.
     */
    private inner class MediaBitmapLoader(context: Context) : BitmapLoader by CacheBitmapLoader(
        DataSourceBitmapLoader(context)
    ) {

        /**
         * An artwork URI takes priority over embedded artwork bytes. Returning null when neither
         * is present means no artwork is loaded for that item.
         */
        override fun loadBitmapFromMetadata(metadata: MediaMetadata): ListenableFuture<Bitmap>? {
            return if (metadata.artworkUri != null) {
                loadBitmap(metadata.artworkUri!!)
            } else if (metadata.artworkData != null) {
                decodeBitmap(metadata.artworkData!!)
            } else {
                null
            }
        }
    }

    /**
     * Receives IMA's ad playback callbacks and relays ad start and end to controllers as
     * PLAYING_AD_CHANGED. It runs alongside the flag tracking in PlayerListener.
     */
    private inner class VideoAdPlayerCallback : VideoAdPlayer.VideoAdPlayerCallback {

        private var isPlayingAd = false

        override fun onLoaded(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onLoaded(): adUrl = %s", adMediaInfo.url)
        }

        override fun onPlay(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onPlay(): adUrl = %s", adMediaInfo.url)
            notifyPlayingAdChanged(true)
            isPlayingAd = true
        }

        override fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int) = Unit

        override fun onResume(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onResume(): adUrl = %s", adMediaInfo.url)
        }

        override fun onPause(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onPause(): adUrl = %s", adMediaInfo.url)
        }

        override fun onEnded(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onEnded(): adUrl = %s", adMediaInfo.url)
            notifyPlayingAdChanged(false)
            isPlayingAd = false
            // Sets playWhenReady to true after each ad, so content continues playing automatically
            // after the ad.
            forwardingPlayer.playWhenReady = true
        }

        override fun onError(adMediaInfo: AdMediaInfo) {
            Timber.v("[Ad] onError(): adUrl = %s", adMediaInfo.url)
            // An ad error clears the ad flag for controllers but leaves playWhenReady as it was.
            notifyPlayingAdChanged(false)
            isPlayingAd = false
        }

        override fun onBuffering(adMediaInfo: AdMediaInfo) = Unit

        override fun onContentComplete() {
            Timber.v("[Ad] onContentComplete()")
        }

        override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) = Unit
    }

    companion object {

        /**
         * 64 × 1024 × 1024 = 67,108,864 bytes on disk for OkHttp's HTTP response cache. This cache
         * is separate from the media cache used by CacheDataSource.
         */
        private const val OKHTTP_CACHE_MAX_SIZE_BYTES = 64L * 1024 * 1024
        private const val LOGGER_TAG = "MediaPlayerLogger"
    }

    /**
     * Assigned in onCreate. The session, the IMA loader, PlayerView and all listeners read the
     * player through this property, and reading it before onCreate throws.
     */
    lateinit var forwardingPlayer: Player

    lateinit var mediaSession: MediaSession

    lateinit var mediaNotificationProvider: MediaNotificationProvider

    /**
     * Created when the object is constructed, so it already exists when createMediaSession runs in
     * onCreate.
     */
    val mediaSessionCallback: MediaSession.Callback = MediaSessionCallback()

    /**
     * Must exist before exoPlayer is built, because createExoPlayer registers it.
     */
    val playerListener: Player.Listener = PlayerListener()

    /**
     * Coroutines run on the main thread. SupervisorJob keeps one failed job from cancelling the
     * others.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The ad providers and analytics listeners are created at construction and captured later by
     * the lazy player pipeline. createAdsLoaderProvider reads imaAdsLoader only when an ad is
     * requested.
     */
    private val adViewProvider: AdViewProvider = createAdViewProvider()

    private val adsLoaderProvider: AdsLoader.Provider = createAdsLoaderProvider()

    private val playerAnalyticsListener: PlayerAnalyticsListener = createPlayerAnalyticsListener()

    private val adAnalyticsListener: AdAnalyticsListener = createAdAnalyticsListener()

    private val videoAdPlayerCallback = VideoAdPlayerCallback()

    private val playerBinder = PlayerBinder()

    /**
     * First read by createForwardingPlayer in onCreate. That read builds the whole pipeline:
     * OkHttp client, media cache, data source chain, media source factory and track selector.
     */
    val exoPlayer by lazy { createExoPlayer() }

    private val sessionManager by lazy { SessionManager.getInstance(this) }

    val mediaStorage by lazy { MediaStorage.getInstance(this) }

    /**
     * The media cache comes from the CacheProvider singleton, so it can be shared beyond this
     * service.
     */
    private val mediaCache by lazy { CacheProvider.getInstance(this).mediaCache }

    private val logger by lazy { Logger() }

    private val contentRepository by lazy { createContentRepository() }

    private val dailyRepository by lazy { createDailyRepository() }

    internal val mediaPlaybackStateDao by lazy { AppDatabase.getInstance(this).mediaPlaybackStateDao }

    private val okHttpClient by lazy { createOkHttpClient() }

    private val bitmapLoader by lazy { MediaBitmapLoader(this) }

    /**
     * Inflated only when first read, either through PlayerBinder or by the ad view provider.
     */
    private val playerView by lazy { createPlayerView() }

    private val imaAdsLoader by lazy { createImaAdsLoader() }

    /**
     * The stored speed applies only while the content allows speed control. For example, a stored
     * 1.5 with the feature disabled gives 1.0.
     */
    private val currentPlaybackSpeed: Float
        get() = if (currentMediaControlsState.playbackSpeedEnabled) mediaStorage.playbackSpeed else 1f

    /**
     * End-of-track mode needs the feature enabled and a stored timeout that isEndOfTrack accepts.
     * onPlaybackStateEnded reads it.
     */
    private val sleepTimerEndOfTrackActive: Boolean
        get() = currentMediaControlsState.sleepTimerEnabled && mediaStorage.sleepTimeoutMs.isEndOfTrack()

    /**
     * Each active flag requires both the content's feature switch and the stored preference.
     * Turning a feature off hides the preference without clearing it.
     */
    private val repeatCurrentMediaActive: Boolean
        get() = currentMediaControlsState.repeatEnabled && mediaStorage.repeatCurrentMedia

    private val shuffleActive: Boolean
        get() = currentMediaControlsState.shuffleEnabled && mediaStorage.shuffle

    private val muteActive: Boolean
        get() = currentMediaControlsState.muteEnabled && mediaStorage.mute

    /**
     * Reads the forwarding player, so it is valid only after onCreate. Every media-specific helper
     * in this class starts from it.
     */
    internal val currentMediaItem: MediaItem? get() = forwardingPlayer.currentMediaItem

    private val isPlayingAd: Boolean get() = forwardingPlayer.isPlayingAd

    /**
     * Set by PlayerListener and combined with media3's own flag in onUpdateNotification.
     */
    private var shouldRunInForeground = false

    /**
     * The last ad flag PlayerListener broadcast. It is used only to detect changes.
     */
    private var wasPlayingAd = false

    /**
     * Non-null only while a positive countdown runs. End-of-track mode uses no timer object.
     */
    var sleepTimer: CountDownTimer? = null
    /**
     * Starts as EMPTY and is replaced whenever content loads. It drives the custom layout and
     * decides which preference setters persist their values.
     */
    internal var currentMediaControlsState: MediaControlsState = MediaControlsState.EMPTY
    /**
     * Set when content starts loading and cleared by resetPlayback. The command handlers use it to
     * refuse duplicate requests, and the log lines use it as a label.
     */
    internal var currentMediaId: String = ""

    /**
     * The order matters. The listener is registered first, and the forwarding player is created
     * before the session that wraps it. Reading exoPlayer here builds the player, and the
     * notification provider needs the finished session.
     */
    override fun onCreate() {
        super.onCreate()
        setListener(this)
        forwardingPlayer = createForwardingPlayer()
        mediaSession = createMediaSession(forwardingPlayer)
        mediaNotificationProvider = createMediaNotificationProvider()
        setMediaNotificationProvider(mediaNotificationProvider)
        Timber.d("onCreate(): sessionId = %s; sessionTokenUid = %d", mediaSession.id, mediaSession.token.uid)
    }

    /**
     * A null intent or a missing extra counts as false, which returns the session service binder
     * so controllers can connect.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val bindToPlayer = intent?.getBooleanExtra(MediaPlaybackExtras.PLAYER_BINDER, false) ?: false
        Timber.d("onBind(): bindToPlayer = %s", bindToPlayer)
        return if (bindToPlayer) playerBinder else super.onBind(intent)
    }

    /**
     * The same session is returned for every controller.
     */
    override fun onGetSession(controller: MediaSession.ControllerInfo): MediaSession {
        Timber.d(
            "onGetSession(): id = %s; token = %s; controller = %s",
            mediaSession.id,
            mediaSession.token.uid,
            controller
        )
        return mediaSession
    }

    /**
     * Removing the task stops playback completely, including any sleep timer, then stops the
     * service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        cancelSleepTimer()
        resetPlayback()
        stopSelf()
    }

    /**
     * The sleep timer is cancelled and playback reset while the session is still alive, because
     * cancelSleepTimer broadcasts through mediaSession. The ads loader is released before the
     * player it is bound to, and the session is released last.
     */
    override fun onDestroy() {
        Timber.d("MediaPlaybackService destroyed")
        clearListener()
        cancelSleepTimer()
        resetPlayback()
        imaAdsLoader.release()
        forwardingPlayer.release()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // For example, paused content in STATE_READY keeps the flag true and stays in the
        // foreground. After STATE_IDLE, or a track end with nothing left to play, the flag is
        // false and only media3's own request counts.
        val runInForegroundRequired = startInForegroundRequired || shouldRunInForeground
        Timber.v(
            "onUpdateNotification(): id = %s; token = %s; runInForegroundRequired = %b",
            session.id,
            session.token.uid,
            runInForegroundRequired
        )
        super.onUpdateNotification(session, runInForegroundRequired)
    }

    /**
     * Only logs the failure. Playback continues without foreground status.
     */
    override fun onForegroundServiceStartNotAllowedException() {
        Timber.e("Unable to start MediaPlaybackService as a foreground service")
    }

    /**
     * The player seeks 15 s in each direction, handles audio focus and pauses on noisy-audio
     * events. It keeps its resources in foreground mode and holds wake and Wi-Fi locks while
     * playing.
     */
    protected open fun createExoPlayer(): ExoPlayer {
        val audioAttributes = createAudioAttributes()
        val loadControl = createLoadControl()
        val mediaSourceFactory = createMediaSourceFactory()
        val trackSelector = createTrackSelector(audioAttributes)
        return ExoPlayer.Builder(this)
            .setSeekForwardIncrementMs(15000)
            .setSeekBackIncrementMs(15000)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector)
            .build()
            .apply {
                setAudioAttributes(audioAttributes, true)
                setHandleAudioBecomingNoisy(true)
                setForegroundMode(true)
                setWakeMode(C.WAKE_MODE_NETWORK)
                addListener(playerListener)
                addAnalyticsListener(playerAnalyticsListener)
            }
    }

    /**
     * Passing exoPlayer here is the read that first builds the player.
     */
    protected open fun createForwardingPlayer(): ForwardingPlayer = MediaPlaybackServiceForwardingPlayer(this, exoPlayer)

    /**
     * The initial layout comes from whatever controls state exists at creation, normally EMPTY.
     */
    protected open fun createMediaSession(player: Player): MediaSession {
        return MediaSession.Builder(this, player)
            .setCallback(mediaSessionCallback)
            .setBitmapLoader(bitmapLoader)
            .setCustomLayout(buildCustomLayout(this@MediaPlaybackService, currentMediaControlsState))
            .build()
    }

    protected open fun createMediaNotificationProvider(): MediaNotificationProvider {
        return MediaNotificationProvider(this)
    }

    internal open fun createContentRepository(): ContentRepository = ContentRepositoryDefault(this)

    protected open fun createDailyRepository(): DailyRepository = DailyRepositoryDefault(this)

    /**
     * The loader is bound to the forwarding player, which IMA requires before any ad plays. Its ad
     * events and errors go to adAnalyticsListener.
     */
    protected open fun createImaAdsLoader(): ImaAdsLoader {
        return ImaAdsLoader.Builder(this)
            .setAdEventListener(adAnalyticsListener)
            .setAdErrorListener(adAnalyticsListener)
            .setVideoAdPlayerCallback(videoAdPlayerCallback)
            .setDebugModeEnabled(false)
            .build()
            .apply { setPlayer(forwardingPlayer) }
    }

    /**
     * Items that are not playable are refused with PLAYBACK_FORBIDDEN, which also resets playback.
     * Otherwise the session activity, speed and mute are reapplied under the current controls
     * state before the player receives the item. A start position of TIME_UNSET leaves the choice
     * of start position to the player.
     */
    protected open fun playMedia(mediaItem: MediaItem, playWhenReady: Boolean, startPlaybackPositionMs: Long) {
        Timber.d(
            "playMedia(): mediaId = %s; mediaUri = %s; adTagUri = %s; isPlayable = %b; playWhenReady = %b; startPlaybackPosition = %d",
            mediaItem.mediaId,
            mediaItem.mediaUri,
            mediaItem.adTagUri,
            mediaItem.isPlayable,
            playWhenReady,
            startPlaybackPositionMs
        )
        if (!mediaItem.isPlayable) {
            Timber.w("playMedia(): media item is not playable due to lack of data")
            notifyPlaybackForbidden()
            return
        }
        currentMediaId = mediaItem.mediaId
        setSessionActivity(mediaItem)
        // Passing the effective speed stores the same value back when the feature is enabled. The
        // call mainly pushes that speed to the new item.
        setPlaybackSpeed(currentPlaybackSpeed)
        // Same pattern as speed: muteActive is stored back only when the feature is enabled, then
        // applied to the player.
        setMute(muteActive)
        // Tells controllers that no ad is playing before the new item starts.
        notifyPlayingAdChanged(false)
        forwardingPlayer.playMedia(mediaItem, playWhenReady, startPlaybackPositionMs)
    }

    /**
     * A null state is ignored completely. playFromMediaId calls this before its empty check, so a
     * forbidden result still sends EMPTY controls to the layout and to controllers.
     */
    fun setMediaControlsState(mediaControlsState: MediaControlsState?) {
        mediaControlsState?.let {
            Timber.v("setMediaControlsState(): state = %s", it)
            currentMediaControlsState = it
            mediaSession.setCustomLayout(buildCustomLayout(this@MediaPlaybackService, it))
            sendCustomCommand(
                MediaPlaybackEvents.MEDIA_CONTROLS_STATE_CHANGED,
                bundleOf(MediaPlaybackExtras.MEDIA_CONTROLS_STATE to it)
            )
        }
    }

    /**
     * The requested speed is stored only when enabled, but the player always gets the effective
     * speed. For example, a request for 2.0 with the feature disabled leaves storage unchanged and
     * sets the player to 1.0.
     */
    fun setPlaybackSpeed(speed: Float) {
        Timber.d("setPlaybackSpeed(): speed = %s; enabled = %b", speed, currentMediaControlsState.playbackSpeedEnabled)
        if (currentMediaControlsState.playbackSpeedEnabled) {
            mediaStorage.playbackSpeed = speed
        }
        forwardingPlayer.setPlaybackSpeed(currentPlaybackSpeed)
    }

    /**
     * Always cancels first, which stores and broadcasts 0. If the feature is disabled, the method
     * returns there and no timer is left.
     */
    fun setSleepTimer(timeoutMs: Long) {
        cancelSleepTimer()
        if (!currentMediaControlsState.sleepTimerEnabled) {
            return
        }
        Timber.d("setSleepTimer(): timeout = %d ms", timeoutMs)
        mediaStorage.sleepTimeoutMs = timeoutMs
        // -1 stops playback at the end of the current track instead of after a fixed time
        if (timeoutMs == -1L) {
            sendCustomCommand(
                MediaPlaybackEvents.SLEEP_TIMEOUT_LEFT_MS,
                bundleOf(MediaPlaybackExtras.SLEEP_TIMEOUT_MS to -1L)
            )
        } else {
            // createSleepTimer returns null for 0 and for other non-positive values, so start is
            // skipped through the safe call.
            sleepTimer = createSleepTimer(timeoutMs)
            sleepTimer?.start()
        }
    }

    /**
     * Storing 0 also ends end-of-track mode. The call has no effect on the countdown when none is
     * running, and it still broadcasts 0.
     */
    fun cancelSleepTimer() {
        Timber.d("cancelSleepTimer()")
        mediaStorage.sleepTimeoutMs = 0L
        sendCustomCommand(
            MediaPlaybackEvents.SLEEP_TIMEOUT_LEFT_MS,
            bundleOf(MediaPlaybackExtras.SLEEP_TIMEOUT_MS to 0L)
        )
        sleepTimer?.cancel()
        sleepTimer = null
    }

    /**
     * Stored only while the feature is enabled. Nothing changes in the player until the track ends
     * and onPlaybackStateEnded reads the flag.
     */
    fun setRepeatCurrentMedia(enabled: Boolean) {
        Timber.d("setRepeatCurrentMedia(): enabled = %b", enabled)
        if (currentMediaControlsState.repeatEnabled) {
            mediaStorage.repeatCurrentMedia = enabled
        }
    }

    /**
     * Stored only while the feature is enabled. The player's shuffle mode is not changed here.
     */
    fun setShuffle(enabled: Boolean) {
        Timber.d("setShuffle(): enabled = %b", enabled)
        if (currentMediaControlsState.shuffleEnabled) {
            mediaStorage.shuffle = enabled
        }
    }

    /**
     * Stored only while the feature is enabled. The player is always set to the effective value,
     * so disabling the feature unmutes playback.
     */
    fun setMute(enabled: Boolean) {
        Timber.d("setMute(): enabled = %b", enabled)
        if (currentMediaControlsState.muteEnabled) {
            mediaStorage.mute = enabled
        }
        forwardingPlayer.muted = muteActive
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPlayerAnalyticsListener(): PlayerAnalyticsListener {
        return object : PlayerAnalyticsListener(analytics) {
            override val mediaId: String get() = currentMediaItem?.mediaId.orEmpty()

            override val mediaType: MediaType? get() = currentMediaItem?.mediaTypeCompat

            override val mediaParams: Map<String, Any> get() = currentMediaItem?.eventParams.orEmpty().filterValues { it != null } as Map<String, Any>

            override val mediaDurationMs: Long get() = forwardingPlayer.contentDuration

            override val playbackSpeed: Float get() = forwardingPlayer.playbackParameters.speed

            override val isPlayingAd: Boolean get() = this@MediaPlaybackService.isPlayingAd

            override val repeat: Boolean get() = repeatCurrentMediaActive
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createAdAnalyticsListener(): AdAnalyticsListener {
        return object : AdAnalyticsListener(analytics) {
            override val playbackPositionMs: Long get() = forwardingPlayer.currentPosition

            override val adParams: Map<String, Any> get() = currentMediaItem?.eventParams.orEmpty().filterValues { it != null } as Map<String, Any>

            override val adDurationMs: Long get() = forwardingPlayer.duration
        }
    }

    /**
     * Both calls read playerView, so the first ad request inflates the view if nothing else has.
     */
    private fun createAdViewProvider(): AdViewProvider {
        return object : AdViewProvider {

            override fun getAdViewGroup(): ViewGroup {
                Timber.v("[Ad] getAdViewGroup(): viewGroup = %s", playerView.adViewGroup)
                return playerView.adViewGroup
            }

            override fun getAdOverlayInfos(): List<AdOverlayInfo> {
                Timber.v("[Ad] getAdOverlayInfos(): overlayInfos = %s", playerView.adOverlayInfos)
                return playerView.adOverlayInfos
            }
        }
    }

    /**
     * Every ad tag gets the same lazily created IMA loader.
     */
    private fun createAdsLoaderProvider(): AdsLoader.Provider {
        return AdsLoader.Provider {
            Timber.d("[Ad] getAdsLoader(): adTagUri = %s", it.adTagUri)
            imaAdsLoader
        }
    }

    /**
     * Builds the back stack opened from the notification. Daily content opens DailyActivity, any
     * other content opens MediaPlayerActivity, and no item opens HomeActivity.
     */
    private fun createSessionActivityIntent(mediaItem: MediaItem?, resumePlayback: Boolean = false): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        if (mediaItem != null) {
            // The content type is stored as an ordinal in metadata extras. Missing extras give
            // null and lead to the player activity. Extras without the key give 0, which is the
            // first ContentType constant.
            val contentType = mediaItem.mediaMetadata.extras?.getInt("com.calrirex.media.metadata.CONTENT_TYPE")?.let {
                ContentType.values()[it]
            }
            val intent = if (contentType == ContentType.DAILY) {
                DailyActivity.createIntent(this, mediaItem.mediaId)
            } else {
                MediaPlayerActivity.createIntent(
                    context = this,
                    contentId = mediaItem.mediaId,
                    mediaType = mediaItem.mediaTypeCompat,
                    resumePlayback = resumePlayback
                )
            }
            val taskStackBuilder = stackBuilder.addNextIntent(intent)
            if (taskStackBuilder == null) {
                stackBuilder.addNextIntent(HomeActivity.createIntent(this))
            }
        } else {
            stackBuilder.addNextIntent(HomeActivity.createIntent(this))
        }
        // Request code 0 together with FLAG_UPDATE_CURRENT means each call replaces the extras of
        // the previous session PendingIntent rather than adding a new one.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * Non-positive timeouts, such as 0 for cancel and -1 for end-of-track, never get a countdown.
     * Ticks default to 60,000 ms.
     */
    private fun createSleepTimer(
        timeoutMs: Long,
        countDownIntervalMs: Long = TimeUnit.MINUTES.toMillis(
            1
        )
    ): CountDownTimer? {
        return if (timeoutMs <= 0L) {
            null
        } else {
            return MediaPlaybackServiceSleepTimer(timeoutMs, countDownIntervalMs, this)
        }
    }

    /**
     * The service context has no activity theme, so the app theme is wrapped around the
     * application context before inflating. The view is inflated without a parent and attached to
     * forwardingPlayer.
     */
    private fun createPlayerView(): PlayerView {
        return LayoutInflater.from(
            ContextThemeWrapper(
                applicationContext,
                R.style.Theme_App
            )
        ).inflate(R.layout.player_view, null, false)
            .let { it as PlayerView }
            .apply { player = forwardingPlayer }
    }

    /**
     * Passed both to the player, together with audio focus handling, and to the track selector.
     */
    private fun createAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
    }

    /**
     * Buffers at least 30 s and at most 60 s of media. Playback starts after 2.5 s is buffered,
     * and after a rebuffer it resumes at 5 s. 30 s behind the playhead is kept, measured from a
     * keyframe.
     */
    private fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(30_000, 60_000, 2_500, 5_000)
            .setBackBuffer(30_000, true)
            .build()
    }

    private fun createLoadErrorHandlingPolicy(): LoadErrorHandlingPolicy {
        // The argument is the minimum number of retries for a failed load before the error reaches
        // onPlayerError.
        return DefaultLoadErrorHandlingPolicy(3)
    }

    private fun createExtractorsFactory(): ExtractorsFactory {
        // Constant-bitrate seeking is allowed for streams without seek tables, but not when the
        // content length is unknown.
        return DefaultExtractorsFactory().apply {
            setConstantBitrateSeekingEnabled(true)
            setConstantBitrateSeekingAlwaysEnabled(false)
        }
    }

    private fun createOkHttpDataSourceFactory(): OkHttpDataSource.Factory {
        return OkHttpDataSource.Factory(okHttpClient)
    }

    /**
     * The DataSpec's explicit key is used when present, otherwise its URI. So one URL shares a
     * single cache entry across different media items.
     */
    private fun createCacheKeyFactory(): CacheKeyFactory {
        return CacheKeyFactory {
            val cacheKey = it.key ?: it.uri.toString()
            Timber.v(
                "[Cache] buildCacheKey(): mediaId = %s; cacheKey = %s; dataSpec = %s",
                currentMediaId,
                cacheKey,
                it
            )
            cacheKey
        }
    }

    /**
     * If reading or writing the cache fails, that request bypasses the cache and goes straight to
     * OkHttp.
     */
    private fun createCacheDataSourceFactory(
        upstreamDataSourceFactory: DataSource.Factory = createOkHttpDataSourceFactory(),
        cacheKeyFactory: CacheKeyFactory = createCacheKeyFactory()
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(mediaCache)
            .setCacheKeyFactory(cacheKeyFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
    }

    /**
     * Sits above the cache layer, so the changed flags are in place before CacheDataSource sees
     * the DataSpec. The chain runs from this resolver to the cache and then to OkHttp.
     */
    private fun createResolvingDataSourceFactory(
        upstreamDataSourceFactory: DataSource.Factory = createCacheDataSourceFactory()
    ): DataSource.Factory {
        return ResolvingDataSource.Factory(upstreamDataSourceFactory) {
            Timber.v("[DataSource] resolveDataSpec(): mediaId = %s; dataSpec = %s", currentMediaId, it)
            // Let responses of unknown length be cached as well
            val flags = it.flags and DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN.inv()
            it.buildUpon().setFlags(flags).build()
        }
    }

    /**
     * Client-side ad insertion is wired in here, so items with an ad tag go through the shared IMA
     * loader and the PlayerView ad container.
     */
    private fun createMediaSourceFactory(
        dataSourceFactory: DataSource.Factory = createResolvingDataSourceFactory(),
        extractorsFactory: ExtractorsFactory = createExtractorsFactory(),
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy = createLoadErrorHandlingPolicy()
    ): MediaSource.Factory {
        return DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory).apply {
            setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider)
            setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
    }

    /**
     * Allows adaptation across mixed MIME types, decoders, sample rates and channel counts, and
     * re-selects tracks when renderer capabilities change.
     */
    private fun createTrackSelector(audioAttributes: AudioAttributes): TrackSelector {
        return DefaultTrackSelector(this)
            .apply {
                setAudioAttributes(audioAttributes)
                parameters = DefaultTrackSelector.Parameters.Builder(this@MediaPlaybackService)
                    .setAllowInvalidateSelectionsOnRendererCapabilitiesChange(true)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoMixedDecoderSupportAdaptiveness(true)
                    .setAllowAudioMixedMimeTypeAdaptiveness(true)
                    .setAllowAudioMixedSampleRateAdaptiveness(true)
                    .setAllowAudioMixedChannelCountAdaptiveness(true)
                    .setAllowAudioMixedDecoderSupportAdaptiveness(true)
                    .build()
            }
    }

    /**
     * Uses 30 s connect and read timeouts, follows redirects including between HTTP and HTTPS, and
     * caches responses on disk up to OKHTTP_CACHE_MAX_SIZE_BYTES.
     */
    private fun createOkHttpClient(): OkHttpClient {
        // Cookies are kept only in memory for this client and are accepted only from the server
        // that was originally requested.
        val cookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER) }
        return with(OkHttpClient.Builder()) {
            connectTimeout(30_000L, TimeUnit.MILLISECONDS)
            readTimeout(30_000L, TimeUnit.MILLISECONDS)
            followRedirects(true)
            followSslRedirects(true)
            cookieJar(JavaNetCookieJar(cookieManager))
            cache(Cache(DirProvider.getInstance(this@MediaPlaybackService).okHttpMediaCacheDir, OKHTTP_CACHE_MAX_SIZE_BYTES))
            build()
        }
    }

    /**
     * Called only for items that passed the isPlayable check, so the activity matches what is
     * playing.
     */
    private fun setSessionActivity(mediaItem: MediaItem) {
        mediaSession.setSessionActivity(createSessionActivityIntent(mediaItem))
    }

    /**
     * Each notify method below that refuses or stops playback broadcasts first and then resets.
     * That way controllers get the event before the notification and media are cleared.
     */
    private fun notifyNoPlayableContent() {
        Timber.w("No more playable content available")
        sendCustomCommand(MediaPlaybackEvents.NO_PLAYABLE_CONTENT)
        resetPlayback()
    }

    private fun notifyPlaybackForbidden() {
        Timber.w("Playback is fully forbidden")
        // The paywall flag is read from the session manager at the moment of the broadcast.
        sendCustomCommand(MediaPlaybackEvents.PLAYBACK_FORBIDDEN, bundleOf(MediaPlaybackExtras.SHOW_PAYWALL to sessionManager.shouldShowPaywall()))
        resetPlayback()
    }

    private fun notifyPlaybackPartiallyForbidden() {
        Timber.w("Playback is partially forbidden")
        sendCustomCommand(MediaPlaybackEvents.PLAYBACK_PARTIALLY_FORBIDDEN, bundleOf(MediaPlaybackExtras.SHOW_PAYWALL to sessionManager.shouldShowPaywall()))
        resetPlayback()
    }

    private fun notifyPlaybackError(message: String?) {
        Timber.w("Playback error occurred: %s", message)
        sendCustomCommand(MediaPlaybackEvents.PLAYBACK_ERROR, bundleOf(MediaPlaybackExtras.MESSAGE to message))
        resetPlayback()
    }

    /**
     * Unlike the other notify methods, this one does not reset playback.
     */
    private fun notifyPlayingAdChanged(isPlayingAd: Boolean) {
        sendCustomCommand(MediaPlaybackEvents.PLAYING_AD_CHANGED, bundleOf(MediaPlaybackExtras.IS_PLAYING_AD to isPlayingAd))
    }

    /**
     * Broadcasts to every connected controller, using the same bundle both inside the command and
     * as its arguments.
     */
    internal fun sendCustomCommand(action: String, extras: Bundle = bundleOf()) {
        Timber.d("sendCustomCommand(): action = %s", action)
        Timber.v("sendCustomCommand(): extras = %s", extras.toMap())
        val customCommand = SessionCommand(action, extras)
        mediaSession.broadcastCustomCommand(customCommand, extras)
    }

    private fun updateMediaPlaybackState() {
        // Nothing is saved when the snapshot is null: unknown timing, no signed-in user or no
        // current item.
        forwardingPlayer.getMediaPlaybackState()?.let { saveMediaPlaybackState(it) }
    }

    private fun saveMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        // The save runs on serviceScope, so the player callback does not wait for it.
        serviceScope.launch { mediaPlaybackState.persist(this@MediaPlaybackService) }
    }

    /**
     * The Boolean third parameter selects this overload over the Long one. It resolves the start
     * position, then calls the protected playMedia.
     */
    private fun playMedia(mediaItem: MediaItem, playWhenReady: Boolean, resumePlayback: Boolean) {
        serviceScope.launch {
            val startPlaybackPositionMs = getStartPlaybackPosition(mediaItem.mediaId, resumePlayback)
            playMedia(mediaItem, playWhenReady, startPlaybackPositionMs)
        }
    }

    /**
     * Used by commands and by repeat. The actual loading runs later in a coroutine, so the method
     * returns before anything is fetched.
     */
    internal fun playFromMediaId(
        mediaId: String,
        contentType: ContentType?,
        playWhenReady: Boolean,
        resumePlayback: Boolean,
        requestData: Map<String, Any?>?
    ) {
        serviceScope.launch {
            val startPlaybackPositionMs = getStartPlaybackPosition(mediaId, resumePlayback)
            playFromMediaId(mediaId, contentType, playWhenReady, startPlaybackPositionMs, requestData)
        }
    }

    /**
     * Clearing currentMediaId lets the same media be requested again after a stop, an error or a
     * refusal.
     */
    private fun resetPlayback() {
        Timber.d("resetPlayback()")
        mediaNotificationProvider.cancel()
        currentMediaId = ""
        forwardingPlayer.clearMedia()
    }

    /**
     * currentMediaId is set before the fetch, so duplicate requests for this id are refused while
     * it loads. A null content type goes to the content repository, and only DAILY uses
     * requestData.
     */
    private suspend fun playFromMediaId(
        mediaId: String,
        contentType: ContentType?,
        playWhenReady: Boolean,
        startPlaybackPositionMs: Long,
        requestData: Map<String, Any?>?
    ) {
        currentMediaId = mediaId
        Timber.d(
            "playFromMediaId(): mediaId = %s; contentType = %s; playWhenReady = %b; startPlaybackPositionMs = %d; requestData = %s",
            mediaId,
            contentType,
            playWhenReady,
            startPlaybackPositionMs,
            requestData
        )
        val result = if (contentType != ContentType.DAILY) {
            contentRepository.getContent(mediaId)?.let {
                if (it.isPlayable) {
                    it.toMediaItem() to it.toMediaControlsState()
                } else {
                    null
                }
            } ?: (MediaItem.EMPTY to MediaControlsState.EMPTY)
        } else {
            dailyRepository.getDaily(mediaId, requestData)?.let {
                if (it.isPlayable) {
                    it.toMediaItem() to it.toMediaControlsState()
                } else {
                    null
                }
            } ?: (MediaItem.EMPTY to MediaControlsState.EMPTY)
        }
        setMediaControlsState(result.second)
        if (result.first.isEmpty) {
            notifyPlaybackForbidden()
        } else {
            // playMedia sets currentMediaId again, this time from the loaded item's own id.
            playMedia(result.first, playWhenReady, startPlaybackPositionMs)
        }
    }

    private suspend fun getMediaPlaybackState(mediaId: String): MediaPlaybackState? {
        // Saved states are kept per user, so without a signed-in user there is nothing to resume.
        val user = sessionManager.currentUserIfAvailable ?: return null
        val userId = user.id
        return mediaPlaybackStateDao.getMediaPlaybackState(userId, mediaId)
            .also { Timber.d("getMediaPlaybackState(): mediaId = %s; state = %s", mediaId, it) }
    }

    /**
     * Returns TIME_UNSET, meaning the player's default position, when resuming is off or no saved
     * state exists. The database is not touched when resumePlayback is false.
     */
    internal suspend fun getStartPlaybackPosition(mediaId: String, resumePlayback: Boolean): Long {
        return if (!resumePlayback) {
            C.TIME_UNSET
        } else {
            getMediaPlaybackState(mediaId)?.getStartPlaybackPositionMs() ?: C.TIME_UNSET
        }
    }

    private fun Player.getMediaPlaybackState(): MediaPlaybackState? {
        val duration = contentDuration
        // The position is capped at the duration: a position of 125,000 ms with a duration of
        // 120,000 ms saves 120,000. If the duration is TIME_UNSET, the cap also turns the position
        // into TIME_UNSET, so the check below rejects both.
        val position = contentPosition.coerceAtMost(duration)
        if (duration == C.TIME_UNSET || position == C.TIME_UNSET) {
            return null
        }
        val user = sessionManager.currentUserIfAvailable ?: return null
        val mediaItem = currentMediaItem ?: return null
        // A missing media type is saved as AUDIO and a missing title as an empty string. Previous,
        // next and series ids are copied as they are, so the saved state can reopen its
        // neighbours.
        return MediaPlaybackState(
            user.id,
            mediaItem.mediaId,
            mediaItem.mediaTypeCompat ?: MediaType.AUDIO,
            mediaItem.previousMediaId,
            mediaItem.nextMediaId,
            mediaItem.seriesId,
            mediaItem.title ?: "",
            position,
            duration
        )
    }
}
