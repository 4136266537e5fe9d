/*
 * Keeps only the Button elements of a mixed collection, in order; nulls and all other types are
 * dropped.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

private fun <T : Any?> Collection<T>.filterOptionsToDeselect(): List<Button> {
    return mapNotNull { block ->
        when (block) {
            is Button -> block
            else -> null
        }
    }
}
