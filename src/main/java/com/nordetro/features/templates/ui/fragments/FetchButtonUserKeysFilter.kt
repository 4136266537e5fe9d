/*
 * Collects the user keys of checked Buttons, in order, skipping buttons without one;
 * formSubmittable is not consulted, so checked non-submittable buttons still contribute.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.UserKey

internal fun <T : Any?> Collection<T>.fetchButtonUserKeys(): List<UserKey> {
    return mapNotNull { block ->
        when (block) {
            is Button -> block
            else -> null
        }
    }.filter { button ->
        button.isChecked
    }.mapNotNull { button ->
        button.userKey
    }
}
