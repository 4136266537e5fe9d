/*
 * Collects a section's items, starting from one seed item; equals and copy use only item and
 * position.
 */
package com.calrirex.configurableui.viewspaces

import com.calrirex.network.features.templates.TemplateItem

data class TemplateSection(
        val item: TemplateItem,
        val position: Int
) {
        val viewType: Int = item.viewType
        val items: MutableList<TemplateItem> = mutableListOf(item)
        var positionForNextSection = position + 1
}
