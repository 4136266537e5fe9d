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

    // Index 0 names the single item so the saved position applies; INDEX_UNSET is kept only for an empty list.
    val startIndex = if (mediaItems.isEmpty()) C.INDEX_UNSET else 0
    resultFuture.set(
        MediaSession.MediaItemsWithStartPosition(mediaItems, startIndex, startPlaybackPositionMs),
    )
}
