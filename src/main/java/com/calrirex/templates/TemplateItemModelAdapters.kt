/*
 * Resolves an item's actions: a non-empty actions list wins, otherwise the single action is
 * wrapped in a list, otherwise null.
 */
package com.calrirex.templates

import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplateItem

fun TemplateItem?.getActions(): List<Action>? {
    if (this == null) {
        return null
    }

    return actions?.takeIf { it.isNotEmpty() }
        ?: action?.let { listOf(it) }
}
