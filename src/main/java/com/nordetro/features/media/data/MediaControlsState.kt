/*
 * Parcelable snapshot of which playback controls are enabled for one media item. Every flag
 * defaults to false, so EMPTY has all controls off.
 */
package com.nordetro.features.media.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaControlsState(
    val mediaId: String = "",
    val playPauseEnabled: Boolean = false,
    val seekingEnabled: Boolean = false,
    val swipingEnabled: Boolean = false,
    val rewindEnabled: Boolean = false,
    val fastForwardEnabled: Boolean = false,
    val previousEnabled: Boolean = false,
    val nextEnabled: Boolean = false,
    val playbackSpeedEnabled: Boolean = false,
    val sleepTimerEnabled: Boolean = false,
    val shuffleEnabled: Boolean = false,
    val repeatEnabled: Boolean = false,
    val muteEnabled: Boolean = false
) : Parcelable {
    companion object {
        val EMPTY = MediaControlsState()
    }
}
