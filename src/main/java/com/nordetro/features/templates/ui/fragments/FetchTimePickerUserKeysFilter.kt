/*
 * Returns a copy of each TimePicker's user key with its value replaced by the picker's time, so
 * the picker's own key is left unchanged.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.TimePicker
import com.calrirex.network.features.templates.UserKey

internal fun <T : Any?> Collection<T>.fetchTimePickerUserKeys(): List<UserKey> {
    // The value is zero-padded hours then minutes, so 14 and 30 give "1430"; pickers without a key
    // are dropped.
    return mapNotNull { block ->
        when (block) {
            is TimePicker -> block
            else -> null
        }
    }.mapNotNull { timePicker ->
        timePicker.userKey?.let { userKey ->
            userKey.copy(value = "%02d%02d".format(timePicker.hours, timePicker.minutes))
        }
    }
}
