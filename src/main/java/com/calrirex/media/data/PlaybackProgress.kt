/*
 * Holds a media item's position and duration, and flags completion once the position passes 99% of
 * a positive duration.
 */
package com.calrirex.media.data

/**
 * Represents current position of media item and it's duration
 */
data class PlaybackProgress(val mediaId: String = "",
                            val playbackPositionMs: Long = 0L,
                            val mediaDurationMs: Long = 0L) {
    companion object {
        private const val COMPLETION_PERCENTAGE_THRESHOLD = 0.99
        val EMPTY = PlaybackProgress()
    }

    /**
     * For a 1000 ms item, position 990 is not completed but 991 is.
     */
    val isCompleted: Boolean
        get() = mediaDurationMs > 0 && playbackPositionMs.toDouble() / mediaDurationMs > COMPLETION_PERCENTAGE_THRESHOLD
}
