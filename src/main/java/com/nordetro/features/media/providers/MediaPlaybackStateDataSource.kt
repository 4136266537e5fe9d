/*
 * Contract exposing whether media is playing as observable LiveData.
 */
package com.nordetro.features.media.providers

import androidx.lifecycle.LiveData

interface MediaPlaybackStateDataSource {
    fun isPlaying(): LiveData<Boolean>
}
