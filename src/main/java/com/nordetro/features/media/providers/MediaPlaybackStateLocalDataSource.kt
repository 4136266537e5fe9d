/*
 * Derives a playing or not-playing LiveData from the playback client's state stream.
 */
package com.nordetro.features.media.providers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.nordetro.features.media.clients.MediaPlaybackClient

internal class MediaPlaybackStateLocalDataSource(
    private val context: Context,
    private val client: MediaPlaybackClient = MediaPlaybackClient.getInstance(context)
) : MediaPlaybackStateDataSource {
    /**
     * Each call builds a new mapped LiveData that emits whenever the client's playback state
     * emits.
     */
    override fun isPlaying(): LiveData<Boolean> = client.playbackState.map { it.isPlaying }
}
