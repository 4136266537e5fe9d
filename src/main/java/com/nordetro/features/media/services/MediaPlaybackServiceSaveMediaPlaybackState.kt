/*
 * Logs the given state and passes it to the service DAO's insertOrUpdateMediaPlaybackState.
 */
package com.nordetro.features.media.services

import com.nordetro.features.media.data.MediaPlaybackState
import timber.log.Timber

suspend fun MediaPlaybackState.persist(
    service: MediaPlaybackService,
) {
    Timber.d("saveMediaPlaybackState(): state = $this")

    service.mediaPlaybackStateDao.insertOrUpdateMediaPlaybackState(this)
}
