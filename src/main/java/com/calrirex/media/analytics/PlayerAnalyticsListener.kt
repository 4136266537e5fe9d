/*
 * Turns Media3 player callbacks into "Watch" or "Listen" analytics actions and playback error
 * reports. A load start followed by the first READY state gives an initial latency. isPlaying
 * becoming true opens a play range at the current position, and becoming false after playing
 * closes it, clamps it to the media duration and reports it by media type, also incrementing a
 * running user total. A seek closes the range at the old position and reopens it at the new one.
 * Ranges that began during ad playback are dropped. reset clears the range and latency after every
 * report, error or IDLE state.
 */
package com.calrirex.media.analytics

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.round
import com.calrirex.analytics.trackError
import com.calrirex.media.data.MediaType
import com.calrirex.media.stateName
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import timber.log.Timber

abstract class PlayerAnalyticsListener(private val analytics: Analytics) : AnalyticsListener {

    // region Media playback

    open val isPlayingAd: Boolean = false
    /**
     * Passed through unchanged as the "repeat" parameter of each report.
     */
    open val repeat: Boolean = false

    /**
     * Last isPlaying value seen; a stop is reported only when this is true.
     */
    private var wasPlaying: Boolean = false
    /**
     * Set when playing starts during an ad, so the matching stop ends silently even if isPlayingAd
     * has changed by then.
     */
    private var wasPlayingAd: Boolean = false

    /**
     * Each load start overwrites this, so the latency counts from the most recent load before
     * READY.
     */
    private var startLoadingTimeMs: Long = C.TIME_UNSET
    /**
     * Cleared by reset after a report, so only the first range after READY carries the latency.
     */
    private var initialPlaybackLatencyMs: Long = C.TIME_UNSET
    private var startPlaybackPositionMs = C.TIME_UNSET
    private var endPlaybackPositionMs = C.TIME_UNSET

    abstract val mediaType: MediaType?
    abstract val mediaId: String
    /**
     * C.TIME_UNSET here makes a closing range get dropped instead of reported.
     */
    abstract val mediaDurationMs: Long
    abstract val mediaParams: Map<String, Any>
    abstract val playbackSpeed: Float

    // endregion

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Timber.v("onLoadStarted(): url = ${loadEventInfo.uri}")
        // realtimeMs comes from the same clock as the READY event, so, for example, a load at 1000
        // and READY at 1450 give 450 ms.
        startLoadingTimeMs = eventTime.realtimeMs
    }

    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (reason) {
            Player.DISCONTINUITY_REASON_SEEK -> {
                Timber.d("onPositionDiscontinuity(): mediaId = %s; oldPlaybackPosition = %d ms; newPlaybackPosition = %d ms", mediaId, oldPosition.positionMs, newPosition.positionMs)
                // On a seek the position before the jump ends the current play range, so the
                // skipped part is not counted as played; during playback a new range starts after the jump.
                endPlaybackPositionMs = oldPosition.positionMs
                // The synthetic stop reports start..oldPosition, because the end is already set
                // above; the synthetic start then opens a range that is moved to the new position.
                // Example: playing from 10 s, seeking at 30 s to 60 s reports 10–30 s and starts a
                // new range at 60 s.
                if (wasPlaying) {
                    onIsPlayingChanged(eventTime, false)
                    onIsPlayingChanged(eventTime, true)
                    startPlaybackPositionMs = max(0, newPosition.positionMs)
                }
            }
        }
    }

    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
        Timber.d("onPlaybackStateChanged(): mediaId = %s; state = %s; isPlayingAd = %b; playbackPosition = %d ms; mediaDuration = %d ms", mediaId, state.stateName, isPlayingAd, eventTime.currentPlaybackPositionMs, mediaDurationMs)

        // The check is > 0 because C.TIME_UNSET is negative; clearing the start time afterwards
        // keeps later READY states from recomputing the latency until another load starts.
        if (state == Player.STATE_READY && startLoadingTimeMs > 0) {
            initialPlaybackLatencyMs = eventTime.realtimeMs - startLoadingTimeMs
            startLoadingTimeMs = C.TIME_UNSET
            Timber.d("onPlaybackStateChanged(): playbackLatency = $initialPlaybackLatencyMs ms")
        }

        // IDLE drops any open range without reporting it.
        if (state == Player.STATE_IDLE) {
            reset()
        }
    }

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        Timber.d("onIsPlayingChanged(): mediaId = %s; isPlaying = %b; isPlayingAd = %b; wasPlaying = %b; wasPlayingAd = %b; playbackPosition = %d ms; mediaDuration = %d ms", mediaId, isPlaying, isPlayingAd, wasPlaying, wasPlayingAd, eventTime.currentPlaybackPositionMs, mediaDurationMs)

        if (isPlaying) {
            // Ad playback is not measured; the flags make the matching stop take the ad branch
            // below.
            if (isPlayingAd) {
                Timber.d("onIsPlayingChanged(): AD is playing, SKIP TRACKING...")
                wasPlayingAd = true
                wasPlaying = true
                return
            }

            // Negative positions are clamped to 0; any end left by a seek while paused is
            // discarded.
            startPlaybackPositionMs = max(0, eventTime.currentPlaybackPositionMs)
            endPlaybackPositionMs = C.TIME_UNSET
        } else if (wasPlaying) {
            if (wasPlayingAd) {
                Timber.d("onIsPlayingChanged(): AD was playing, SKIP TRACKING...")
                wasPlayingAd = false
                wasPlaying = false
                return
            }

            if (startPlaybackPositionMs == C.TIME_UNSET || mediaDurationMs == C.TIME_UNSET) {
                // Reset state if the start position or the media duration is unknown
                reset()
                return
            }

            // A seek has already set the end to the pre-jump position; otherwise the range ends at
            // the current position.
            if (endPlaybackPositionMs == C.TIME_UNSET) {
                endPlaybackPositionMs = max(0, eventTime.currentPlaybackPositionMs)
            }

            // Ensure playback positions are valid, can't be more than media duration
            startPlaybackPositionMs = min(startPlaybackPositionMs, mediaDurationMs)
            // Example: with a 60000 ms duration, start 50000 and end 65000 become 50000..60000, a
            // 10 s range; an end behind the start is raised to the start and dropped as
            // zero-length.
            endPlaybackPositionMs = min(max(startPlaybackPositionMs, endPlaybackPositionMs), mediaDurationMs)

            if (startPlaybackPositionMs == endPlaybackPositionMs) {
                // Skip 0 length play
                reset()
                return
            }

            // A null or non-VIDEO media type is reported as listening.
            if (mediaType == MediaType.VIDEO) {
                analytics.trackWatchAction(initialPlaybackLatencyMs, startPlaybackPositionMs, endPlaybackPositionMs, mediaDurationMs, playbackSpeed, repeat, mediaParams)
            } else {
                analytics.trackListenAction(initialPlaybackLatencyMs, startPlaybackPositionMs, endPlaybackPositionMs, mediaDurationMs, playbackSpeed, repeat, mediaParams)
            }
            reset()
        } else {
            // Reset playback data if playback wasn't running
            reset()
        }

        // Early returns above skip this update, so after an unknown range wasPlaying
        // keeps its previous value.
        wasPlaying = isPlaying
    }

    /**
     * The error is reported at the current position clamped to 0, and the open range is discarded
     * unreported.
     */
    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        Timber.d(error, "onPlayerError(): mediaId = %s; errorCode = %s; errorMessage = %s; playbackPosition = %d ms; mediaDuration = %d ms", mediaId, error.errorCodeName, error.message, eventTime.currentPlaybackPositionMs, mediaDurationMs)

        val playbackPositionMs = max(0, eventTime.currentPlaybackPositionMs)
        analytics.trackPlayerError(error, playbackPositionMs, mediaDurationMs, mediaParams)
        reset()
    }

    /**
     * The playing and ad flags are left unchanged, so a stop after a reset still follows the usual
     * branches.
     */
    private fun reset() {
        startLoadingTimeMs = C.TIME_UNSET
        initialPlaybackLatencyMs = C.TIME_UNSET
        startPlaybackPositionMs = C.TIME_UNSET
        endPlaybackPositionMs = C.TIME_UNSET
    }
}

/**
 * Adds whole seconds to a running user property; the watch variant below does the same for video.
 */
fun Analytics.updateTotalListenDuration(listenDurationSeconds: Long) : Analytics {
    return incrementUserProperty("content_total_listen_duration", listenDurationSeconds)
}

fun Analytics.updateTotalWatchDuration(watchDurationSeconds: Long) : Analytics {
    return incrementUserProperty("content_total_watch_duration", watchDurationSeconds)
}

private fun Analytics.trackListenAction(
    initialPlaybackLatencyMs: Long,
    startPlaybackPositionMs: Long,
    endPlaybackPositionMs: Long,
    mediaDurationMs: Long,
    playbackSpeed: Float,
    repeat: Boolean,
    mediaParams: Map<String, Any>
) : Analytics {
    // An unset latency is negative after division, so the > 0 check below omits the parameter.
    val initialPlaybackLatencySecs = initialPlaybackLatencyMs/1000.0
    val startPlaybackPositionSecs = startPlaybackPositionMs/1000.0
    val endPlaybackPositionSecs = endPlaybackPositionMs/1000.0
    // Example: start 10000, end 40000 and duration 120000 give 30 s listened, a completion rate of
    // 0.25 and an ending percentage of about 0.333.
    val playDurationSecs = endPlaybackPositionSecs - startPlaybackPositionSecs
    val mediaDurationSecs = mediaDurationMs/1000.0

    val params = mutableMapOf<String, Any>(
        "start_time" to startPlaybackPositionSecs.round(),
        "listen_duration" to playDurationSecs.round(),
        "content_duration" to mediaDurationSecs.round(),
        "playback_speed" to playbackSpeed,
        "completion_rate" to (playDurationSecs/mediaDurationSecs).round(),
        "ending_percentage" to (endPlaybackPositionSecs/mediaDurationSecs).round(),
        "repeat" to repeat
    )

    if (initialPlaybackLatencySecs > 0) {
        params["initial_playback_start_latency"] = initialPlaybackLatencySecs.round()
    }

    val payload = params.extendWith(mediaParams)
    val event = Event.Analytics.Action(eventName = "Listen", params = payload)

    Timber.d("[Analytics] Track LISTEN event => $event")
    // The total grows by the rounded range, e.g. 29.6 s adds 30.
    updateTotalListenDuration(playDurationSecs.roundToLong())
    return trackEvent(event)
}

/**
 * Mirrors trackListenAction, with "watch_duration", the "Watch" event name and the watch total.
 */
private fun Analytics.trackWatchAction(
    initialPlaybackLatencyMs: Long,
    startPlaybackPositionMs: Long,
    endPlaybackPositionMs: Long,
    mediaDurationMs: Long,
    playbackSpeed: Float,
    repeat: Boolean,
    mediaParams: Map<String, Any>
) : Analytics {
    val initialPlaybackLatencySecs = initialPlaybackLatencyMs/1000.0
    val startPlaybackPositionSecs = startPlaybackPositionMs/1000.0
    val endPlaybackPositionSecs = endPlaybackPositionMs/1000.0
    val playDurationSecs = endPlaybackPositionSecs - startPlaybackPositionSecs
    val mediaDurationSecs = mediaDurationMs/1000.0

    val params = mutableMapOf<String, Any>(
        "start_time" to startPlaybackPositionSecs.round(),
        "watch_duration" to playDurationSecs.round(),
        "content_duration" to mediaDurationSecs.round(),
        "playback_speed" to playbackSpeed,
        "completion_rate" to (playDurationSecs/mediaDurationSecs).round(),
        "ending_percentage" to (endPlaybackPositionSecs/mediaDurationSecs).round(),
        "repeat" to repeat
    )

    if (initialPlaybackLatencySecs > 0) {
        params["initial_playback_start_latency"] = initialPlaybackLatencySecs.round()
    }

    val payload = params.extendWith(mediaParams)
    val event = Event.Analytics.Action(eventName = "Watch", params = payload)

    Timber.d("[Analytics] Track WATCH event => $event")
    updateTotalWatchDuration(playDurationSecs.roundToLong())
    return trackEvent(event)
}

private fun Analytics.trackPlayerError(error: PlaybackException, playbackPositionMs: Long, mediaDurationMs: Long, mediaParams: Map<String, Any>) : Analytics {
    // For ExoPlaybackException the cause matching its type is reported; any other type keeps the
    // error itself, while error_code always comes from the outer error.
    val exception = if (error is ExoPlaybackException) {
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> error.sourceException
            ExoPlaybackException.TYPE_RENDERER -> error.rendererException
            ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException
            else -> error
        }
    } else {
        error
    }

    val params = mapOf(
        "error_code" to error.errorCodeName,
        "playback_position" to (playbackPositionMs/1000.0).round(),
        "content_duration" to (mediaDurationMs/1000.0).round(),
    )
    val payload = params.extendWith(mediaParams)

    return trackError(exception, "Playback error occurred", payload)
}
