package com.nordetro.features.media

/**
 * A collection of commands that can be sent to an active media channel.
 */
internal object MediaPlaybackCommands {
    /**
     * Requests to set player state.
     *
     * Extras: `MEDIA_CONTROLS_STATE` - `MediaControlsState`
     */
    const val SET_MEDIA_CONTROLS_STATE = "com.calrirex.media.playback.command.SET_MEDIA_CONTROLS_STATE"

    /**
     * Requests the specified media item to be played.
     *
     * Extras: `MEDIA_ITEM` - `MediaItem`, `PLAY_WHEN_READY` - `Boolean`, `RESUME_PLAYBACK` - `Boolean`
     */
    const val PLAY_MEDIA = "com.calrirex.media.playback.command.PLAY_MEDIA"

    /**
     * Requests the specified media item to be played.
     *
     * Extras: `MEDIA_ID` - `String`, `CONTENT_TYPE` - `ContentType`, `PLAY_WHEN_READY` - `Boolean`, `RESUME_PLAYBACK` - `Boolean`,
     * `REQUEST_DATA` - `HashMap`
     */
    const val PLAY_FROM_MEDIA_ID = "com.calrirex.media.playback.command.PLAY_FROM_MEDIA_ID"

    /**
     * Sets playback speed.
     *
     * Extras: `PLAYBACK_SPEED` - `Float`
     */
    const val SET_PLAYBACK_SPEED = "com.calrirex.media.playback.command.SET_PLAYBACK_SPEED"

    /**
     * Seeks to fast-forward for configured time interval.
     */
    const val FAST_FORWARD = "com.calrirex.media.playback.command.FAST_FORWARD"

    /**
     * Seeks to rewind for configured time interval.
     */
    const val REWIND = "com.calrirex.media.playback.command.REWIND"

    /**
     * Sets player mute state.
     *
     * Extras: `ENABLE_MUTE` - `Boolean`.
     */
    const val SET_MUTE = "com.calrirex.media.playback.command.SET_MUTE"

    /**
     * Sets player shuffle mode.
     *
     * Extras: `ENABLE_SHUFFLE` - `Boolean`.
     */
    const val SET_SHUFFLE = "com.calrirex.media.playback.command.SET_SHUFFLE"

    /**
     * Sets player repeat mode for current media.
     *
     * Extras: `ENABLE_REPEAT_CURRENT_MEDIA` - `Boolean`.
     */
    const val SET_REPEAT_CURRENT_MEDIA = "com.calrirex.media.playback.command.SET_REPEAT_CURRENT_MEDIA"

    /**
     * Seeks to previous item in media playlist.
     */
    const val PLAY_PREVIOUS_MEDIA = "com.calrirex.media.playback.command.PLAY_PREVIOUS_MEDIA"

    /**
     * Seeks to next item in media playlist.
     */
    const val PLAY_NEXT_MEDIA = "com.calrirex.media.playback.command.PLAY_NEXT_MEDIA"

    /**
     * Sets sleep timer for player host service.
     *
     * Extras: `SLEEP_TIMEOUT_MS` - `Long`
     */
    const val SET_SLEEP_TIMER = "com.calrirex.media.playback.command.SET_SLEEP_TIMER"

    /**
     * Requests to cancel sleep timer.
     */
    const val CANCEL_SLEEP_TIMER = "com.calrirex.media.playback.command.CANCEL_SLEEP_TIMER"
}
