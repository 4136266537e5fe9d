/*
 * Tells a GridLayoutManager how many spans each row of the paging adapter takes. An Item
 * contributes its widthPercentageDecimal, and everything else uses 1f; the adapter's getSpanSize
 * extension converts that into spans of a 12-span grid.
 */
package com.calrirex.templates

import androidx.recyclerview.widget.GridLayoutManager

import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.TemplateItem

class TemplatePagingSpanSizeLookup(private val templatesPagingAdapter: TemplatesPagingAdapter) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(adapterPosition: Int): Int {
        val widthDecimal = if (adapterPosition >= 0) {
            // getItemAt returns a nullable result here; a null entry or a non-Item entry falls
            // back to full width.
            val item: TemplateItem? = templatesPagingAdapter.getItemAt(adapterPosition)?.item
            (item as? Item)?.widthPercentageDecimal ?: 1f
        } else {
            1f
        }

        return templatesPagingAdapter.getSpanSize(
            adapterPosition,
            templatesPagingAdapter.sectionsHandler,
            widthDecimal
        )
    }
}
