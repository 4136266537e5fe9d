package com.calrirex.media.data

/**
 * Indicates video/audio type
 */
enum class MediaType {
    /**
     * Used to tell audio items from video items.
     */
    AUDIO, VIDEO
}
