/*
 * Replaces playback-speed placeholders in configurable UI text with a localized label for the
 * speed currently stored in MediaStorage. process finds each placeholder with REPLACE_REGEX, and
 * getPlaybackSpeed maps the stored speed to a string resource, falling back to the placeholder's
 * default text.
 */
package com.nordetro.features.media.ui

import android.content.Context

import com.calrirex.configurableui.StringProcessor
import com.nordetro.R
import com.nordetro.features.media.storage.MediaStorage

import timber.log.Timber

class StringProcessorPlaybackSpeed(
    private val context: Context,
    private val mediaStorage: MediaStorage
) : StringProcessor {

    companion object {
        // Matches "{{ KEY }}" or "{{ KEY || default }}"
        private val REPLACE_REGEX =
            Regex("""\{\{\s+($PLAYBACK_SPEED_KEY)(\s+\|\|\s+([^\}]*))?\s+\}\}""")

        private const val KEY_GROUP = 1
        private const val DEFAULT_VALUE_GROUP = 3

        private const val PLAYBACK_SPEED_KEY = "PLAYBACK_SPEED"
    }

    override fun process(string: String?): String? {
        if (string.isNullOrEmpty()) return string
        return REPLACE_REGEX.replace(string) {
            Timber.d("process(): match = ${it.value}")

            val key = it.groups[KEY_GROUP]!!.value
            // With no default given this is empty, so "{{ PLAYBACK_SPEED }}" with an unlabelled
            // speed is removed from the text.
            val defaultValue = (it.groups[DEFAULT_VALUE_GROUP]?.value ?: "")

            getPlaybackSpeed(mediaStorage, defaultValue).also { replaceValue ->
                Timber.d("process(): $key => $replaceValue")
            }
        }
    }

    private fun getPlaybackSpeed(mediaStorage: MediaStorage, defaultString: String): String {
        var playbackSpeed: String? = null

        // Exact float comparison: 1.0f, the stored default, has no case, so "{{ PLAYBACK_SPEED ||
        // Normal }}" becomes "Normal"; a speed such as 1.25f falls back the same way.
        when (mediaStorage.playbackSpeed) {
            0.5f -> playbackSpeed = context.getString(R.string.playback_speed_0_5x)
            0.8f -> playbackSpeed = context.getString(R.string.playback_speed_0_8x)
            1.2f -> playbackSpeed = context.getString(R.string.playback_speed_1_2x)
            1.5f -> playbackSpeed = context.getString(R.string.playback_speed_1_5x)
            1.8f -> playbackSpeed = context.getString(R.string.playback_speed_1_8x)
            2.0f -> playbackSpeed = context.getString(R.string.playback_speed_2_0x)
            2.5f -> playbackSpeed = context.getString(R.string.playback_speed_2_5x)
            3.0f -> playbackSpeed = context.getString(R.string.playback_speed_3_0x)
            3.5f -> playbackSpeed = context.getString(R.string.playback_speed_3_5x)
        }

        return playbackSpeed ?: defaultString
    }
}
