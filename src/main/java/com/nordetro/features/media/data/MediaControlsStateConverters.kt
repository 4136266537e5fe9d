/*
 * Maps two network content models to MediaControlsState, deriving each control flag from the
 * item's playability and, for ContentItem, its player control flags.
 */
package com.nordetro.features.media.data

import com.calrirex.network.features.content.ContentItem
import com.calrirex.network.features.dailies.DailyFullScreen

/**
 * Every flag except swiping requires isPlayable. showPreviousNextControls picks either
 * rewind/fast-forward or previous/next, and shuffle and repeat give way to the speed and
 * sleep-timer controls. For example, a playable item showing both speed and shuffle gets speed on
 * and shuffle off.
 */
fun ContentItem.toMediaControlsState(): MediaControlsState = MediaControlsState(
    mediaId = this.id,
    playPauseEnabled = this.isPlayable,
    seekingEnabled = this.isPlayable,
    swipingEnabled = this.playerControlFlags.allowSwiping,
    rewindEnabled = this.isPlayable && !this.playerControlFlags.showPreviousNextControls,
    playbackSpeedEnabled = this.isPlayable && this.playerControlFlags.showPlaybackSpeedControl,
    fastForwardEnabled = this.isPlayable && !this.playerControlFlags.showPreviousNextControls,
    sleepTimerEnabled = this.isPlayable && this.playerControlFlags.showSleepTimerControl,
    previousEnabled = this.isPlayable && this.playerControlFlags.showPreviousNextControls,
    nextEnabled = this.isPlayable && this.playerControlFlags.showPreviousNextControls,
    shuffleEnabled = this.isPlayable && !this.playerControlFlags.showPlaybackSpeedControl && this.playerControlFlags.showShuffleControl,
    repeatEnabled = this.isPlayable && !this.playerControlFlags.showSleepTimerControl && this.playerControlFlags.showRepeatControl,
    muteEnabled = false
)

/**
 * When a daily is playable, play/pause, seeking, rewind, fast-forward and mute are all enabled
 * together; every other flag keeps its false default.
 */
fun DailyFullScreen.toMediaControlsState(): MediaControlsState = MediaControlsState(
    mediaId = this.id,
    playPauseEnabled = this.isPlayable,
    seekingEnabled = this.isPlayable,
    rewindEnabled = this.isPlayable,
    fastForwardEnabled = this.isPlayable,
    muteEnabled = this.isPlayable
)
