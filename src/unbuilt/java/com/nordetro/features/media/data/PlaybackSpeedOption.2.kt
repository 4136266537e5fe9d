package com.nordetro.features.media.data

/**
 * The [PlaybackSpeedOption.value] for normal playback without any speed modifier
 */
const val PLAYBACK_SPEED_NORMAL = 1f
/**
 * Fractional speed multipliers for PlaybackSpeedOption.value; 1f is the only value treated as
 * normal, so 0.5f plays at half speed.
 */
const val PLAYBACK_SPEED_0_5X = 0.5f
const val PLAYBACK_SPEED_0_8X = 0.8f
const val PLAYBACK_SPEED_1_2X = 1.2f
const val PLAYBACK_SPEED_1_5X = 1.5f
const val PLAYBACK_SPEED_1_8X = 1.8f
const val PLAYBACK_SPEED_2_0X = 2f
const val PLAYBACK_SPEED_2_5X = 2.5f
const val PLAYBACK_SPEED_3_0X = 3f
const val PLAYBACK_SPEED_3_5X = 3.5f

/**
 * Exact float comparison is sound because each option value is one of these constants.
 */
val PlaybackSpeedOption.isNormal
    get() = PLAYBACK_SPEED_NORMAL == value
