/*
 * Small helpers for the playback service: loading or clearing media on a Player in a fixed call
 * order, choosing a start position from saved state, and turning playback errors and cache-ignored
 * reason codes into strings.
 */
package com.nordetro.features.media.services

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import com.nordetro.features.media.data.MediaPlaybackState

internal fun Player.playMedia(
    mediaItem: MediaItem,
    playWhenReady: Boolean,
    startPlaybackPositionMs: Long,
) {
    // Pauses first, then sets the item at the start position and prepares it. playWhenReady is
    // applied only after preparation is requested.
    pause()
    setMediaItem(mediaItem, startPlaybackPositionMs)
    prepare()
    setPlayWhenReady(playWhenReady)
}

internal fun Player.clearMedia() {
    // Pause, stop, then clear, leaving the player with no items.
    pause()
    stop()
    clearMediaItems()
}

internal fun MediaPlaybackState.getStartPlaybackPositionMs(): Long {
    return when {
        // A saved position before the end is reused: 30000 of 180000 returns 30000. A position of
        // 180000 of 180000 returns the fixed fallback value instead of the end.
        playbackPositionMs < mediaDurationMs ->
            playbackPositionMs
        else -> -9223372036854775807L
    }
}

internal fun Long.isEndOfTrack(): Boolean = this == -1L

/**
 * For an ExoPlaybackException, takes the message of the cause that matches its type. Other types
 * and other exceptions use their own message, which may be null.
 */
internal fun PlaybackException.getErrorMessage(): String? = when (this) {
    is ExoPlaybackException -> when (type) {
        ExoPlaybackException.TYPE_RENDERER -> rendererException.message
        ExoPlaybackException.TYPE_SOURCE -> sourceException.message
        ExoPlaybackException.TYPE_UNEXPECTED -> unexpectedException.message
        else -> this.message
    }
    else -> this.message
}

@OptIn(UnstableApi::class)
internal fun Int.getCacheIgnoredReasonName(): String {
    // Any code other than the two listed reasons maps to the same fallback name.
    return when (this) {
        CacheDataSource.CACHE_IGNORED_REASON_ERROR -> "CACHE_IGNORED_REASON_ERROR"
        CacheDataSource.CACHE_IGNORED_REASON_UNSET_LENGTH -> "CACHE_IGNORED_REASON_UNSET_LENGTH"
        else -> "CACHE_IGNORED_REASON_UNSET_UNKNOWN"
    }
}
