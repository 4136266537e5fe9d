package com.nordetro.features.media.services

import com.nordetro.features.media.data.MediaPlaybackState
import timber.log.Timber

suspend fun MediaPlaybackService.saveMediaPlaybackState(
    mediaPlaybackState: MediaPlaybackState,
) {
    Timber.d("saveMediaPlaybackState(): state = $mediaPlaybackState")

    // One call both inserts a new row and updates an existing one.
    mediaPlaybackStateDao.insertOrUpdateMediaPlaybackState(mediaPlaybackState)
}
