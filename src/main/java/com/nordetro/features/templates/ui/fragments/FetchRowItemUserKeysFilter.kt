/*
 * Gathers the user keys of checked buttons nested in RowItems, in order, skipping rows without a
 * button and buttons without a key.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.RowItem
import com.calrirex.network.features.templates.UserKey

internal fun <T : Any?> Collection<T>.fetchRowItemUserKeys(): List<UserKey> {
    return mapNotNull { block ->
        when (block) {
            is RowItem -> block
            else -> null
        }
    }
        .mapNotNull { rowItem -> rowItem.button }
        .filter { button -> button.isChecked }
        .mapNotNull { button -> button.userKey }
}
