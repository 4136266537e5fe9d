/*
 * Maps each TimePicker's user-key name to its time, ignoring pickers without a user key; there is
 * no checked filter here.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.TimePicker

private fun <T : Any?> Collection<T>.fetchTimePickerFormParams(): Map<String, String> {
    // Hours and minutes are each zero-padded to two digits, so 9 and 5 become "0905".
    return mapNotNull { block ->
        when (block) {
            is TimePicker -> block
            else -> null
        }
    }.mapNotNull { block ->
        block.userKey?.let { userKey ->
            userKey.name to "%02d%02d".format(block.hours, block.minutes)
        }
    }.toMap()
}
