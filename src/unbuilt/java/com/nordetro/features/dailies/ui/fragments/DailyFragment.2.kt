package com.nordetro.features.dailies.ui.fragments

import android.text.format.DateUtils
import org.threeten.bp.Duration

private fun Long.formatTime(): String =
        DateUtils.formatElapsedTime(this)

/**
 * The template has the same shape as formatElapsedTime's output, so durations of an hour or more
 * get the hours field and shorter ones get minutes and seconds only.
 */
private fun Duration.toFormattedTimeTemplate(): String =
        if (this.toHours() > 0) "00:00:00" else "00:00"
