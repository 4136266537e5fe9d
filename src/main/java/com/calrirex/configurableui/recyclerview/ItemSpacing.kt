package com.calrirex.configurableui.recyclerview

import com.calrirex.configurableui.viewspaces.ColumnPosition
import com.calrirex.configurableui.viewspaces.SectionPosition
import com.calrirex.configurableui.viewspaces.TemplateSection
import com.calrirex.configurableui.viewspaces.ViewSpace

/**
 * Where one item sits (its section, row edge and column) and the spacing that applies to it; the
 * spacing handler turns it into item insets.
 */
data class ItemSpacing(
    val section: TemplateSection?,
    val sectionPosition: SectionPosition,
    val columnPosition: ColumnPosition,
    val column: Int,
    val columnCount: Int,
    val isFullWidth: Boolean,
    val viewSpace: ViewSpace,
    val interItemSpacingFactor: Int = 2,
)
