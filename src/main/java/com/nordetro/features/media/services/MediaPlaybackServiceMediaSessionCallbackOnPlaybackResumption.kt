package com.nordetro.features.media.services

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture

internal suspend fun MediaPlaybackService.resumePlaybackFuture(
    resultFuture: SettableFuture<MediaSession.MediaItemsWithStartPosition>,
) {
    // With no current item the list is empty, so the session resumes with nothing queued rather
    // than failing the future.
    val mediaItems: List<MediaItem> = currentMediaItem?.let { listOf(it) } ?: emptyList()

    val startPlaybackPositionMs = getStartPlaybackPosition(currentMediaId, true)

    // INDEX_UNSET leaves the start index to the session instead of naming an item.
    resultFuture.set(
        MediaSession.MediaItemsWithStartPosition(mediaItems, C.INDEX_UNSET, startPlaybackPositionMs),
    )
}
