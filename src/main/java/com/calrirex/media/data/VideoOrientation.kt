package com.calrirex.media.data

/**
 * Video screen orientation
 */
enum class VideoOrientation {
    /**
     * Orientation a video is shown in.
     */
    LANDSCAPE, PORTRAIT
}
