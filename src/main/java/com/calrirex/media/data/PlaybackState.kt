/*
 * Pairs a media id with a Media3 player state and a play-when-ready flag, and derives from them
 * whether the player is prepared or actively playing.
 */
package com.calrirex.media.data

import androidx.media3.common.Player
import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_IDLE
import androidx.media3.common.Player.STATE_READY

/**
 * Represents current playback state of media item
 */
data class PlaybackState constructor(val mediaId: String = "",
                                     @Player.State val playbackState: Int = STATE_IDLE,
                                     val playWhenReady: Boolean = false) {
    /**
     * Ended also counts as prepared.
     */
    val isPrepared: Boolean
        get() = playbackState != STATE_IDLE
    /**
     * Buffering with play-when-ready set still counts as playing.
     */
    val isPlaying: Boolean
        get() = (playbackState == STATE_READY || playbackState == STATE_BUFFERING) && playWhenReady

    companion object {
        val EMPTY = PlaybackState()
    }
}
