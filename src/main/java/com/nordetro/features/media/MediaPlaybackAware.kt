package com.nordetro.features.media

import androidx.media3.common.MediaItem
import com.calrirex.media.data.ContentType
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.MediaControlsState
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Protocol for playback media.
 */
interface MediaPlaybackAware {
    /**
     * Client for accessing media playback.
     */
    val client: MediaPlaybackClient

    /**
     * Checks if the player is currently playing.
     */
    val isPlaying: Boolean get() = client.isPlaying

    /**
     * Checks if the player is muted.
     */
    val isMuted: Boolean get() = client.isMuted

    /**
     * Starts playback.
     */
    fun play() {
        client.play()
    }

    /**
     * Toggles between start and pause depending on the current player state.
     */
    fun togglePlayPause() {
        // Decided from the client's isPlaying at call time, so two quick toggles can act on the
        // same stale state if the client updates it later.
        if (isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Plays the given media item, or resumes it if it is already prepared and current.
     *
     * @param mediaItem `MediaItem` to start playing.
     * @param playWhenReady Optional immediate playback request. If `true`, requests the receiver
     * to start playback immediately.
     * If `false`, requests the receiver to expect state transition from `STATE_BUFFERING` to `STATE_READY`.
     * `true` by default.
     * @param resumePlayback Optional. If `true` and the media item is already prepared, playback is resumed.
     * `false` by default.
     */
    fun playMedia(mediaItem: MediaItem, playWhenReady: Boolean = true, resumePlayback: Boolean = false) {
        val isPrepared = client.isPrepared
        val currentMediaId = client.currentMediaItem?.mediaId
        // The "previousMediaId" slot logs the player's current id and "currentMediaId" logs the
        // requested one, so read the log labels with that swap in mind.
        Timber.d(
            "playMedia(): previousMediaId = %s; currentMediaId = %s; isPrepared = %b; playWhenReady = %b; resumePlayback = %b",
            currentMediaId, mediaItem.mediaId, isPrepared, playWhenReady, resumePlayback,
        )

        // Only a prepared player already holding the same media id is reused; a different id, or
        // an unprepared player, hands the item to the client again. For the same prepared item,
        // playWhenReady is ignored and nothing restarts or rebuffers.
        if (isPrepared && (mediaItem.mediaId == currentMediaId)) {
            // With resumePlayback false, a repeat request for the current item does nothing, so a
            // paused item stays paused.
            if (resumePlayback) {
                play()
            }
        } else {
            client.playMedia(mediaItem, playWhenReady, resumePlayback)
        }
    }

    /**
     * Plays the media with the given id, or resumes it if it is already prepared and current.
     *
     * @param mediaId Id of previously set `MediaItem` to start playing.
     * @param contentType Previously set content type.
     * @param playWhenReady Optional immediate playback request. If `true`, requests the receiver
     * to start playback immediately.
     * If `false`, requests the receiver to expect state transition from `STATE_BUFFERING` to `STATE_READY`.
     * `true` by default.
     * @param resumePlayback Optional. If `true` and the media is already prepared, playback is resumed.
     * `false` by default.
     * @param requestData Optional request data.
     */
    fun playFromMediaId(
        mediaId: String,
        contentType: ContentType,
        playWhenReady: Boolean = true,
        resumePlayback: Boolean = false,
        requestData: Map<String, Any?>? = null,
    ) {
        // Read before the isPrepared check so both values describe the same player state used in
        // the decision below.
        val currentMediaId = client.currentMediaId
        val isPrepared = client.isPrepared
        Timber.d(
            "playFromMediaId(): previousMediaId = %s; currentMediaId = %s; contentType = %s; isPrepared = %b; playWhenReady = %b; resumePlayback = %b; requestData = %s",
            currentMediaId,
            mediaId,
            contentType,
            isPrepared,
            playWhenReady,
            resumePlayback,
            requestData,
        )

        // Same reuse rule as playMedia: matching is by media id alone, so contentType and
        // requestData are not compared and changed values for the current id are dropped.
        if (isPrepared && (mediaId == currentMediaId)) {
            if (resumePlayback) {
                play()
            }
        } else {
            // The client receives resumePlayback too, so it decides for itself how to treat
            // resuming once the item is loaded.
            client.playFromMediaId(mediaId, contentType, playWhenReady, resumePlayback, requestData)
        }
    }

    /**
     * Pauses playback.
     */
    fun pause() {
        client.pause()
    }

    /**
     * Forces the player to stop.
     */
    fun forceStop() {
        // Kept apart from stop() so callers can choose the client's forced stop over its normal
        // one.
        client.forceStop()
    }

    /**
     * Stops the player.
     */
    fun stop() {
        client.stop()
    }

    /**
     * Seeks to playback position of current `MediaItem` in the specified [timeUnit].
     */
    fun seekTo(playbackPosition: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
        // The client takes milliseconds only; for example seekTo(90, TimeUnit.SECONDS) sends
        // 90000.
        client.seekTo(timeUnit.toMillis(playbackPosition))
    }

    /**
     * Rewind for the configured rewind increment
     */
    fun rewind() {
        client.rewind()
    }

    /**
     * Fast forward for the configured fast forward increment
     */
    fun fastForward() {
        client.fastForward()
    }

    /**
     * Sets playback speed.
     * @param speed The playback speed.
     */
    fun setPlaybackSpeed(speed: Float) {
        client.setPlaybackSpeed(speed)
    }

    /**
     * Mutes or unmutes the player.
     */
    fun setMute(enabled: Boolean) {
        client.setMute(enabled)
    }

    /**
     * Sets shuffle.
     *
     * @param enabled True to enable shuffle, false to disable it.
     */
    fun setShuffle(enabled: Boolean) {
        client.setShuffle(enabled)
    }

    /**
     * Sets repeat mode for current media item.
     *
     * @param enabled True to enable repeat, false to disable it.
     */
    fun setRepeatCurrentMedia(enabled: Boolean) {
        client.setRepeatCurrentMedia(enabled)
    }

    /**
     * Starts playback for the previous `MediaItem`.
     */
    fun playPreviousMedia() {
        client.playPreviousMedia()
    }

    /**
     * Starts playback for the next `MediaItem`.
     */
    fun playNextMedia() {
        client.playNextMedia()
    }

    /**
     * Schedules player shutdown.
     * @param timeout Period of time to elapse before this player stops, in the specified [timeUnit].
     */
    fun setSleepTimer(timeout: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
        // Converted to milliseconds for the client; for example setSleepTimer(15,
        // TimeUnit.MINUTES) sends 900000.
        client.setSleepTimer(timeUnit.toMillis(timeout))
    }

    /**
     * Cancels sleep timer's settings.
     */
    fun cancelSleepTimer() {
        client.cancelSleepTimer()
    }

    /**
     * Sets the media controls state.
     */
    fun setMediaControlsState(mediaControlsState: MediaControlsState) {
        client.setMediaControlsState(mediaControlsState)
    }
}
