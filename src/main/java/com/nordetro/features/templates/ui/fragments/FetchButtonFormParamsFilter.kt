/*
 * Turns the checked, form-submittable Buttons of a block list into a name-to-value parameter map,
 * skipping buttons without a user key.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

private fun <T : Any?> Collection<T>.fetchButtonFormParams(): Map<String, String?> {
    // When names repeat, toMap keeps the later button's value.
    return mapNotNull { block ->
        when (block) {
            is Button -> block
            else -> null
        }
    }.filter { button ->
        button.formSubmittable
    }.filter { button ->
        button.isChecked
    }.mapNotNull { button ->
        button.userKey?.let { userKey ->
            userKey.name to userKey.value
        }
    }.toMap()
}
