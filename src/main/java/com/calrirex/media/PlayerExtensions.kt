package com.calrirex.media

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Player.DiscontinuityReason
import androidx.media3.common.Player.PlayWhenReadyChangeReason
import androidx.media3.common.Player.State
import androidx.media3.common.Player.TimelineChangeReason

/**
 * Whether this [Player] is muted.
 *
 * Maps to [Player.setVolume].
 */
var Player.muted: Boolean
    /**
     * Returns whether this [Player] is muted.
     *
     * Maps to [Player.getVolume].
     */
    get() = volume == 0f

    /**
     * Sets whether this [Player] is muted.
     *
     * Maps to [Player.setVolume].
     */
    set(value) = setVolume(if (value) 0f else 1f)

/**
 * Returns the duration of the current ad being played
 * as reported by the underlying media or player or `C.TIME_UNSET` if no ad is playing.
 */
val Player.adDuration: Long
    get() = if (isPlayingAd) duration else C.TIME_UNSET

/**
 * Returns a name for this [reason] to be used for logging.
 */
val @receiver:DiscontinuityReason Int.discontinuityReasonName: String
    /**
     * Unknown or newer reason values fall back to an UNKNOWN name instead of failing.
     */
    inline get() = when (this) {
        Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "DISCONTINUITY_REASON_AUTO_TRANSITION"
        Player.DISCONTINUITY_REASON_SEEK -> "DISCONTINUITY_REASON_SEEK"
        Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "DISCONTINUITY_REASON_SEEK_ADJUSTMENT"
        Player.DISCONTINUITY_REASON_SKIP -> "DISCONTINUITY_REASON_SKIP"
        Player.DISCONTINUITY_REASON_REMOVE -> "DISCONTINUITY_REASON_REMOVE"
        Player.DISCONTINUITY_REASON_INTERNAL -> "DISCONTINUITY_REASON_INTERNAL"
        else -> "DISCONTINUITY_REASON_UNKNOWN"
    }

/**
 * Returns a name for this [playWhenReadyChangeReason] to be used for logging.
 */
val @receiver:PlayWhenReadyChangeReason Int.playWhenReadyChangeReasonName: String
    inline get() = when (this) {
        Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS"
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY"
        Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "PLAY_WHEN_READY_CHANGE_REASON_REMOTE"
        Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM"
        Player.PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG -> "PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG"
        else -> "PLAY_WHEN_READY_CHANGE_REASON_UNKNOWN"
    }

/**
 * Returns a name for this [state] to be used for logging.
 */
val @receiver:State Int.stateName: String
    /**
     * Any value outside the four player states is logged as STATE_UNKNOWN.
     */
    inline get() = when (this) {
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "STATE_UNKNOWN"
    }

/**
 * Returns a name for this [reason] to be used for logging.
 */
val @receiver:TimelineChangeReason Int.timelineChangeReasonName: String
    inline get() = when (this) {
        // The logged name drops the trailing D of the constant, so searches for the exact constant
        // name will not match.
        Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGE"
        Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "TIMELINE_CHANGE_REASON_SOURCE_UPDATE"
        else -> "TIMELINE_CHANGE_REASON_UNKNOWN"
    }
