package com.calrirex.media.providers

import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import com.calrirex.media.data.PlaybackProgress
import com.calrirex.media.data.PlaybackState

/**
 * Read-only view of what the player is doing, exposed as LiveData for observers.
 */
interface MediaPlaybackStateProvider {
    /**
     * Currently playing media item's play progress
     */
    val playbackProgress: LiveData<PlaybackProgress>

    /**
     * Currently playing media id
     */
    val currentMediaId: String

    /**
     * Last playback progress of the given media
     * @param mediaId Media item's id
     */
    fun getLastPlaybackProgress(mediaId: String): LiveData<PlaybackProgress?>

    /**
     * Currently playing media
     */
    val nowPlaying: LiveData<MediaItem>

    /**
     * Currently playing media's state
     */
    val playbackState: LiveData<PlaybackState>
}
