/*
 * Default playback values: buffer sizes, loadable retry count, network timeouts and seek steps,
 * all in milliseconds except the retry count.
 */
package com.calrirex.media

/**
 * Constants for media playback.
 */
object MediaPlaybackConstants {

    const val DEFAULT_MIN_BUFFER_MS: Int = 30 * 1000

    const val DEFAULT_MAX_BUFFER_MS: Int = 60 * 1000

    const val DEFAULT_BUFFER_FOR_PLAYBACK_MS: Int = 2500

    const val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS: Int = 5 * 1000

    const val DEFAULT_BACK_BUFFER_MS: Int = 30 * 1000

    const val DEFAULT_MIN_LOADABLE_RETRY_COUNT: Int = 3

    const val DEFAULT_CONNECT_TIMEOUT_MS: Int = 30000

    const val DEFAULT_READ_TIMEOUT_MS: Int = 30000

    const val DEFAULT_FAST_FORWARD_MS: Long = 15000L

    const val DEFAULT_REWIND_MS: Long = 15000L
}
