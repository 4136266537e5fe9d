package com.calrirex.media.data

/**
 * Kind of item being played: stored by ordinal in media item extras, reported by [value] in analytics.
 */
enum class ContentType(val value: String) {
    /**
     * Stored by ordinal: adding or reordering constants changes what stored extras read as.
     */
    CONTENT("content"), DAILY("daily")
}
