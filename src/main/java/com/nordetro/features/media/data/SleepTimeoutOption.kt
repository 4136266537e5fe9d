package com.nordetro.features.media.data

import android.os.Parcelable

import com.calrirex.network.features.menus.MenuOptionSelectable

import java.util.concurrent.TimeUnit

import kotlinx.parcelize.Parcelize

/**
 * A possible timeout used to sleep a media player after a certain time.
 */
@Parcelize
data class SleepTimeoutOption(
        override val title: String,
        override val analyticsName: String,
        override val value: Long,
        override var isSelected: Boolean,
) : MenuOptionSelectable<Long>, Parcelable

/**
 * The [SleepTimeoutOption.value] if the timeout is turned off and there is no timer.
 */
const val SLEEP_TIMEOUT_NONE = 0L

/**
 * The [SleepTimeoutOption.value] if the timeout value is the end of the current media on the media player.
 */
const val SLEEP_TIMEOUT_END_OF_TRACK = -1L

/**
 * Durations in milliseconds, e.g. 5 minutes is 300000; all positive, so none collides with the 0
 * or -1 sentinels.
 */
val SLEEP_TIMEOUT_5_MIN_IN_MILLIS = TimeUnit.MINUTES.toMillis(5L)
val SLEEP_TIMEOUT_10_MIN_IN_MILLIS = TimeUnit.MINUTES.toMillis(10L)
val SLEEP_TIMEOUT_15_MIN_IN_MILLIS = TimeUnit.MINUTES.toMillis(15L)
val SLEEP_TIMEOUT_30_MIN_IN_MILLIS = TimeUnit.MINUTES.toMillis(30L)
val SLEEP_TIMEOUT_45_MIN_IN_MILLIS = TimeUnit.MINUTES.toMillis(45L)
val SLEEP_TIMEOUT_1_HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1L)

/**
 * True only for the -1 sentinel, which ends playback at the track end rather than after a
 * duration.
 */
val SleepTimeoutOption.isEndOfTrack
    get() = SLEEP_TIMEOUT_END_OF_TRACK == value
