/*
 * Returns the TextBlock elements of a collection that are checked, in their original order; nulls
 * and other types are skipped.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.TextBlock

internal fun <T : Any?> Collection<T>.filterTextBlocksToDeselect(): List<TextBlock> {
    return mapNotNull { block ->
        when (block) {
            is TextBlock -> block
            else -> null
        }
    }.filter { it.isChecked }
}
