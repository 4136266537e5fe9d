/*
 * Closed set of error outcomes a media session can report, so a when over it can be exhaustive
 * without an else.
 */
package com.nordetro.features.media.data

/** Media session playback errors */
sealed class MediaSessionState {
    object NoPlayableContent : MediaSessionState()
    data class PlaybackError(val message: String?) : MediaSessionState()
    data class PlaybackForbidden(val showPaywall: Boolean) : MediaSessionState()
    data class PlaybackPartiallyForbidden(val showPaywall: Boolean) : MediaSessionState()
}
