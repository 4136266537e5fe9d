@file:JvmName("TemplateSpanSizeLookupKt")

package com.calrirex.templates

import androidx.recyclerview.widget.RecyclerView

import com.calrirex.configurableui.viewspaces.SectionsHandler
import com.calrirex.configurableui.viewspaces.isSingleItemSection
import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.TemplateItem

import kotlin.math.roundToInt

// The grid is 12 spans wide; an Item outside a single-item section takes its share of that width.
fun RecyclerView.Adapter<TemplateItemViewHolder<TemplateItem>>.getSpanSize(
    adapterPosition: Int,
    sectionsHandler: SectionsHandler,
    widthPercentageDecimal: Float
) = if (adapterPosition >= 0 &&
    adapterPosition < itemCount &&
    getItemViewType(adapterPosition) == Item.VIEW_TYPE &&
    !sectionsHandler.isSingleItemSection(adapterPosition)
) {
    // The width fraction is scaled to the 12 spans and rounded. For example, 0.5 gives 6 spans and
    // 0.33 gives 3.96, which rounds to 4.
    widthPercentageDecimal.times(12).roundToInt()
} else {
    // Out-of-range positions, non-Item types and Items alone in their section always take the full
    // 12 spans.
    12
}
