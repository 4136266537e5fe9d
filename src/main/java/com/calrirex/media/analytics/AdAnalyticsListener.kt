/*
 * Turns IMA ad events and ad errors into "Ad" analytics actions. The abstract listener keeps only
 * playback-relevant ad event types and holds a start position, current position and ad duration
 * across the events of one ad. It passes these to a private extension that derives played seconds,
 * completion rate, placement and creative source before calling trackEvent. State set on STARTED
 * lasts until COMPLETED or SKIPPED clears it, so events arriving before a STARTED are dropped.
 */
package com.calrirex.media.analytics

import androidx.media3.common.C
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.round
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import java.util.Locale
import timber.log.Timber

abstract class AdAnalyticsListener(private val analytics: Analytics) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * Subclasses supply these; they are read when each event arrives: the ad position for events
     * other than STARTED and COMPLETED, the duration only on STARTED.
     */
    abstract val playbackPositionMs: Long
    abstract val adDurationMs: Long
    abstract val adParams: Map<String, Any>

    private var startPlaybackPositionMs = C.TIME_UNSET
    private var currentPlaybackPositionMs = C.TIME_UNSET
    private var currentAdDurationMs = C.TIME_UNSET

    override fun onAdEvent(event: AdEvent) {
        if (!shouldTrackEvent(event)) {
            return
        }
        // Example: STARTED with a 20000 ms ad stores duration 20000 and position 0; PAUSED at 6000
        // reads 6000; COMPLETED uses 20000, so the completed ad reports 20 s played.
        currentPlaybackPositionMs = when (event.type) {
            // Reset playback position before starting the ad
            AdEvent.AdEventType.STARTED -> {
                currentAdDurationMs = adDurationMs
                startPlaybackPositionMs = 0
                startPlaybackPositionMs
            }
            // A completed ad counts as played to its full duration
            AdEvent.AdEventType.COMPLETED -> currentAdDurationMs
            else -> playbackPositionMs
        }

        Timber.d("onAdEvent(): event = %s; adId = %s; playbackPosition = %d ms; adDuration = %d ms", event.type, event.ad.adId, currentPlaybackPositionMs, currentAdDurationMs)

        // Events before a STARTED, or after reset, leave the duration unset and end here after
        // logging.
        if (currentAdDurationMs == C.TIME_UNSET) {
            // Skip event if its duration is unknown
            return
        }

        analytics.trackAdAction(event, startPlaybackPositionMs, currentPlaybackPositionMs, currentAdDurationMs, adParams)

        // PAUSED, RESUMED and CLICKED keep the state, so later events of the same ad still measure
        // from position 0.
        reset(event)
    }

    /**
     * Errors bypass the type filter and duration check and carry only the error fields plus
     * adParams.
     */
    override fun onAdError(event: AdErrorEvent) {
        Timber.d("onAdError(): error = %s; type = %s; message = %s", event.error.errorCode.name, event.error.errorType.name, event.error.message)

        analytics.trackAdAction(event, adParams)
    }

    private fun shouldTrackEvent(event: AdEvent) : Boolean {
        return when (event.type) {
            AdEvent.AdEventType.STARTED,
            AdEvent.AdEventType.RESUMED,
            AdEvent.AdEventType.PAUSED,
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.SKIPPED,
            AdEvent.AdEventType.CLICKED -> true
            else -> false
        }
    }

    private fun reset(event: AdEvent) {
        if (event.type == AdEvent.AdEventType.COMPLETED || event.type == AdEvent.AdEventType.SKIPPED) {
            startPlaybackPositionMs = C.TIME_UNSET
            currentPlaybackPositionMs = C.TIME_UNSET
            currentAdDurationMs = C.TIME_UNSET
        }
    }
}

private fun Analytics.trackAdAction(event: AdEvent, startPlaybackPositionMs: Long, endPlaybackPositionMs: Long, adDurationMs: Long, adParams: Map<String, Any>) : Analytics {
    // Played time runs from the ad start, not from the previous event, so each event reports
    // cumulative play; PAUSED at 6000 of 20000 ms gives 6.0 s and a completion rate of 0.3 before
    // rounding.
    val playedDurationSecs = endPlaybackPositionMs/1000.0 - startPlaybackPositionMs/1000.0
    val adDurationSecs = adDurationMs/1000.0

    val params = mapOf(
        "ad_id" to event.ad.adId,
        "ad_advertiser" to event.ad.advertiserName,
        "ad_event_type" to event.getEventType(),
        "ad_media_type" to event.ad.contentType,
        "ad_creative_source" to event.getCreativeSource(),
        "ad_creative_name" to event.ad.title,
        "ad_placement" to event.ad.adPodInfo.getPlacement(),
        "ad_placement_time" to event.ad.adPodInfo.timeOffset.round(),
        "ad_duration" to playedDurationSecs.round(),
        "ad_content_duration" to adDurationSecs.round(),
        "ad_completion_rate" to (playedDurationSecs/adDurationSecs).round(),
    )
    val payload = params.extendWith(adParams)
    val event = Event.Analytics.Action(eventName = "Ad", params = payload)

    Timber.d("[Analytics] Track AD event => $event")
    return trackEvent(event)
}

private fun Analytics.trackAdAction(event: AdErrorEvent, adParams: Map<String, Any>) : Analytics {
    val params = mapOf(
        "ad_event_type" to "error",
        "ad_error_code" to event.error.errorCode.name,
        "ad_error_reason" to event.error.message
    )
    val payload = params.extendWith(adParams)
    val event = Event.Analytics.Action(eventName = "Ad", params = payload)

    Timber.d("[Analytics] Track AD event => $event")
    return trackEvent(event)
}

/**
 * Lowercases the enum name and turns underscores into hyphens, e.g. CLICKED becomes "clicked".
 */
private fun AdEvent.getEventType() : String {
    val eventType = type.name.lowercase(Locale.ROOT)
    return eventType.replace("_", "-")
}

/**
 * An empty creativeAdId maps to "external", any other value to "internal".
 */
private fun AdEvent.getCreativeSource() : String {
    val creativeAdId = ad.creativeAdId
    return if (creativeAdId.isEmpty()) {
        "external"
    }
    else {
        "internal"
    }
}

/**
 * Offset 0.0 maps to pre-roll, -1.0 to post-roll, any other offset such as 30.0 to mid-roll.
 */
private fun AdPodInfo.getPlacement() : String {
    return when (timeOffset) {
        0.0 -> "pre-roll"
        -1.0 -> "post-roll"
        else -> "mid-roll"
    }
}
