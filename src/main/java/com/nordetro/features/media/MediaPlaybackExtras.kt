package com.nordetro.features.media

/**
 * A collection of extra keys used by the media playback session API.
 */
internal object MediaPlaybackExtras {
    /**
     * Extra key for parcelable `MediaControlsState`.
     */
    const val MEDIA_CONTROLS_STATE = "com.calrirex.media.playback.extra.MEDIA_CONTROLS_STATE"

    /**
     * Extra key for `Boolean` playing ad flag.
     */
    const val IS_PLAYING_AD = "com.calrirex.media.playback.extra.IS_PLAYING_AD"

    /**
     * Extra key for parcelable `MediaItem`.
     */
    const val MEDIA_ITEM = "com.calrirex.media.playback.extra.MEDIA_ITEM"

    /**
     * Extra key for `String` media id.
     */
    const val MEDIA_ID = "com.calrirex.media.playback.extra.MEDIA_ID"

    /**
     * Extra key for serializable `ContentType`.
     */
    const val CONTENT_TYPE = "com.calrirex.media.playback.extra.CONTENT_TYPE"

    /**
     * Extra key for booleans.
     */
    const val PLAY_WHEN_READY = "com.calrirex.media.playback.extra.PLAY_WHEN_READY"

    /**
     * Extra key for booleans.
     */
    const val ENABLE_SHUFFLE = "com.calrirex.media.playback.extra.ENABLE_SHUFFLE"

    /**
     * Extra key for booleans.
     */
    const val ENABLE_REPEAT_CURRENT_MEDIA = "com.calrirex.media.playback.extra.ENABLE_REPEAT_CURRENT_MEDIA"

    /**
     * Extra key for booleans.
     */
    const val ENABLE_MUTE = "com.calrirex.media.playback.extra.ENABLE_MUTE"

    /**
     * Extra key for booleans.
     */
    const val RESUME_PLAYBACK = "com.calrirex.media.playback.extra.RESUME_PLAYBACK"

    /**
     * Extra key for serialized maps.
     */
    const val REQUEST_DATA = "com.calrirex.media.playback.extra.REQUEST_DATA"

    /**
     * Extra key for floats.
     */
    const val PLAYBACK_SPEED = "com.calrirex.media.playback.extra.PLAYBACK_SPEED"

    /**
     * Extra key for system messages.
     */
    const val MESSAGE = "com.calrirex.media.playback.extra.MESSAGE"

    /**
     * Extra key for `Boolean` show paywall flag.
     */
    const val SHOW_PAYWALL = "com.calrirex.media.playback.extra.SHOW_PAYWALL"

    /**
     * Extra key of player binder.
     */
    const val PLAYER_BINDER = "com.calrirex.media.playback.extra.PLAYER_BINDER"

    /**
     * Extra key for `Long` sleep timer timeout in milliseconds.
     */
    const val SLEEP_TIMEOUT_MS = "com.calrirex.media.playback.extra.SLEEP_TIMEOUT_MS"
}
