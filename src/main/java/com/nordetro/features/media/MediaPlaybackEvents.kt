package com.nordetro.features.media

/**
 * A collection of events that can be sent by the media playback session.
 */
internal object MediaPlaybackEvents {
    /**
     * Event that is sent when there is no playable content.
     */
    const val NO_PLAYABLE_CONTENT = "com.calrirex.media.playback.event.NO_PLAYABLE_CONTENT"

    /**
     * Event that is sent when sleep timer's timeout has changed.
     *
     * Extras: `SLEEP_TIMEOUT_LEFT_MS` - `Long`.
     */
    const val SLEEP_TIMEOUT_LEFT_MS = "com.calrirex.media.playback.event.SLEEP_TIMEOUT_LEFT_MS"

    /**
     * Event that is sent when the ad playing state changes.
     *
     * Extras: `IS_PLAYING_AD` - `Boolean`
     */
    const val PLAYING_AD_CHANGED = "com.calrirex.media.playback.event.PLAYING_AD_CHANGED"

    /**
     * Event that is sent when the media controls state changes.
     *
     * Extras: `MEDIA_CONTROLS_STATE` - `MediaControlsState`
     */
    const val MEDIA_CONTROLS_STATE_CHANGED = "com.calrirex.media.playback.event.MEDIA_CONTROLS_STATE_CHANGED"

    /**
     * Event that is sent when playback is forbidden by control policy.
     *
     * Extras: `MESSAGE` - `CharSequence`
     */
    const val PLAYBACK_FORBIDDEN = "com.calrirex.media.playback.event.PLAYBACK_FORBIDDEN"

    /**
     * Event that is sent when playback is forbidden by control policy for some of current media items.
     *
     * Extras: `SHOW_PAYWALL` - `Boolean`
     */
    const val PLAYBACK_PARTIALLY_FORBIDDEN = "com.calrirex.media.playback.event.PLAYBACK_PARTIALLY_FORBIDDEN"

    /**
     * Event that is sent when playback encounters an error.
     *
     * Extras: `MESSAGE` - `CharSequence`
     */
    const val PLAYBACK_ERROR = "com.calrirex.media.playback.event.PLAYBACK_ERROR"
}
