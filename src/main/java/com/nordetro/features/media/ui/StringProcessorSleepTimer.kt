/*
 * Replaces sleep-timer placeholders in configurable UI text with the time left on the timer, read
 * from MediaPlaybackClient at the moment process runs. The placeholder syntax and default handling
 * match StringProcessorPlaybackSpeed; only the key and the value lookup differ.
 */
package com.nordetro.features.media.ui

import android.content.Context

import com.calrirex.configurableui.StringProcessor
import com.nordetro.R
import com.nordetro.features.media.clients.MediaPlaybackClient

import java.util.concurrent.TimeUnit

import timber.log.Timber

class StringProcessorSleepTimer(
    private val context: Context, private val mediaPlaybackClient: MediaPlaybackClient
) : StringProcessor {

    companion object {
        // Matches "{{ KEY }}" or "{{ KEY || default }}"
        private val REPLACE_REGEX =
            Regex("""\{\{\s+($SLEEP_TIMEOUT_LEFT_KEY)(\s+\|\|\s+([^\}]*))?\s+\}\}""")

        private const val KEY_GROUP = 1
        private const val DEFAULT_VALUE_GROUP = 3

        private const val SLEEP_TIMEOUT_LEFT_KEY = "SLEEP_TIMEOUT_LEFT"
    }

    override fun process(string: String?): String? {
        if (string.isNullOrEmpty()) return string
        return REPLACE_REGEX.replace(string) {
            Timber.d("process(): match = ${it.value}")

            val key = it.groups[KEY_GROUP]!!.value
            val defaultValue = (it.groups[DEFAULT_VALUE_GROUP]?.value ?: "")

            getSleepTimeoutLeft(mediaPlaybackClient, defaultValue).also { replaceValue ->
                Timber.d("process(): $key => $replaceValue")
            }
        }
    }

    private fun getSleepTimeoutLeft(
        mediaPlaybackClient: MediaPlaybackClient, defaultString: String
    ): String = mediaPlaybackClient.sleepTimeoutLeftMs.value?.let {
        when {
            it == 0L -> defaultString
            // -1 is shown as the end-of-track label instead of a duration.
            it == -1L -> context.getString(R.string.sleep_timeout_end_of_track)
            else -> {
                val hoursLeft = TimeUnit.MILLISECONDS.toHours(it)
                // Only whole minutes past the hour are kept and seconds are dropped: 5,400,000 ms
                // gives 1 hour and 30 minutes, while 3,600,000 ms uses hours_left with 1.
                val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(it) % 60
                // Under one hour only minutes are shown, so 30,000 ms rounds down to 0 minutes
                // left.
                when {
                    hoursLeft > 0 -> when {
                        minutesLeft > 0 -> context.getString(
                            R.string.hours_minutes_left, hoursLeft, minutesLeft
                        )
                        else -> context.getString(
                            R.string.hours_left, hoursLeft
                        )
                    }
                    else -> context.getString(
                        R.string.minutes_left, minutesLeft
                    )
                }
            }
        }
    } ?: defaultString
}
