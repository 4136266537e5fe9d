/*
 * Maps user-key names to values for the checked, form-submittable buttons nested inside RowItems.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.RowItem

private fun <T : Any?> Collection<T>.fetchRowItemFormParams(): Map<String, String?> {
    // Row items with no button are skipped first; for repeated names, toMap keeps the last value.
    return mapNotNull { block ->
        when (block) {
            is RowItem -> block
            else -> null
        }
    }.mapNotNull { rowItem ->
        rowItem.button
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
