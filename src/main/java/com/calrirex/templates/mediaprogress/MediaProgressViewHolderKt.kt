/*
 * Converts a nullable MediaProgress's duration from seconds to milliseconds, treating a null item
 * or null duration as 0.
 */
@file:JvmName("MediaProgressViewHolderKt")

package com.calrirex.templates.mediaprogress

import com.calrirex.network.features.templates.MediaProgress
import java.util.concurrent.TimeUnit

internal val MediaProgress?.mediaDurationMs: Long
    get() {
        return TimeUnit.SECONDS.toMillis(this?.durationSeconds ?: 0L)
    }
