/*
 * Span lookup for the non-paging TemplatesAdapter, whose getItemAt result is used without a null
 * check. Negative positions skip the lookup; for example, an Item with widthPercentageDecimal 0.5
 * in a multi-item section gets round(0.5 × 12) = 6 spans.
 */
package com.calrirex.templates

import androidx.recyclerview.widget.GridLayoutManager

import com.calrirex.network.features.templates.Item

class TemplateSpanSizeLookup(private val templatesAdapter: TemplatesAdapter) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(adapterPosition: Int): Int {
        val widthDecimal = if (adapterPosition >= 0) {
            val item = templatesAdapter.getItemAt(adapterPosition).item
            (item as? Item)?.widthPercentageDecimal ?: 1f
        } else {
            1f
        }
        return templatesAdapter.getSpanSize(
            adapterPosition,
            templatesAdapter.sectionsHandler,
            widthDecimal
        )
    }
}
