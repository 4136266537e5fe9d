package com.calrirex.media.data

import com.calrirex.media.getStateName

/**
 * Gives a readable name for the player state code, for logs.
 */
inline fun PlaybackState.getStateName(): String {
    return getStateName(playbackState)
}
