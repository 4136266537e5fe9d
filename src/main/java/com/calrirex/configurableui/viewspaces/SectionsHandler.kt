/*
 * Keeps sections derived from the template items and widens adapter change notifications to the
 * rest of each touched section. Call updateSections whenever the item list changes, so sections
 * match adapter positions before notifySectionsChanged reads them.
 */
package com.calrirex.configurableui.viewspaces

import androidx.recyclerview.widget.RecyclerView

import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.TemplateItem

class SectionsHandler {

    var sections: List<TemplateSection> = emptyList()
        private set

    /**
     * Read by bottomReached; while false, the last row of a large section is never treated as
     * bottom.
     */
    var endOfPaginationReached = false

    fun updateSections(items: List<TemplateItem>) {
        sections = configureSections(items)
    }

    fun notifySectionsChanged(
        adapter: RecyclerView.Adapter<*>,
        positionStart: Int,
        itemCount: Int,
    ) {
        // Example: positionStart 5 and itemCount 3 give positionEnd 7. For an Item section
        // spanning 2 to 9 (next at 10), positions 2–4 and 8–9 are re-notified with the payload so
        // they rebind too.
        val positionEnd = positionStart + itemCount - 1

        val payload = SectionPayload()

        var beforeSection = getSection(positionStart, Item.VIEW_TYPE)
        if (beforeSection != null && beforeSection.position != positionStart)
            adapter.notifyItemRangeChanged(
                beforeSection.position,
                positionStart - beforeSection.position,
                payload
            )

        beforeSection = getSection(positionEnd, Item.VIEW_TYPE)
        if (beforeSection != null && beforeSection.positionForNextSection != positionEnd + 1)
            adapter.notifyItemRangeChanged(
                positionEnd + 1,
                beforeSection.positionForNextSection - positionEnd - 1,
                payload
            )
    }

    companion object {
        const val MIN_SIZE_CHECK_PAGINATION_REACHED = 10
    }
}
