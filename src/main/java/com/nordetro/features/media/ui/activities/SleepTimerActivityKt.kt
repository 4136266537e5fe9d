/*
 * Turns a sleep-timer option into analytics event parameters: its title under "button_text",
 * extended with the caller's extra parameters.
 */
@file:JvmName("SleepTimerActivityKt")

package com.nordetro.features.media.ui.activities

import com.calrirex.analytics.data.extendWith
import com.nordetro.features.media.data.SleepTimeoutOption

internal fun SleepTimeoutOption.toEventParams(additionalParams: Map<String, Any?>?): Map<String, Any?> = mapOf(
    "button_text" to title,
).extendWith(additionalParams)
