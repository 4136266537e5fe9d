/*
 * Locates sections by adapter position and classifies positions as top, middle or bottom of their
 * section for grid layouts. configureSections groups consecutive items of one view type and stamps
 * each item's index. The lookups return the first section whose half-open range holds a position.
 * getSectionPosition combines that range with column count and bottomReached to handle a short
 * last row and unfinished pagination.
 */
@file:JvmName("SectionsHandlerKt")

package com.calrirex.configurableui.viewspaces

import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.TemplateItem

fun SectionsHandler.isSingleItemSection(position: Int) =
    getSection(position)
        ?.let { it.items.size == 1 && it.viewType == Item.VIEW_TYPE } ?: false

fun SectionsHandler.getSection(position: Int): TemplateSection? =
    sections.firstOrNull { it.position <= position && it.positionForNextSection > position }

fun SectionsHandler.getSection(
    position: Int,
    viewType: Int,
): TemplateSection? =
    sections.firstOrNull {
        it.position <= position &&
            it.positionForNextSection > position &&
            it.viewType == viewType
    }

fun SectionsHandler.getSectionPosition(
    position: Int,
    columnCount: Int,
    columnPosition: ColumnPosition,
): SectionPosition {
    val section = getSection(position)
    if (section == null || position.getTemplateItem(section) == null)
        return SectionPosition.TOP

    val start = section.position
    // lastRow is where a full last row would start; for a LEFT item in a short last row it moves
    // to that item. Example: section 0 to 6 (next 7) with 2 columns gives lastRow 5; position 6
    // LEFT adds 2 − 1, reaching 6 and BOTTOM, while position 4 is MIDDLE.
    var lastRow = section.positionForNextSection - columnCount
    //if last row is not full
    if (bottomReached(lastRow, position) && columnPosition == ColumnPosition.LEFT)
        lastRow += columnCount - (section.positionForNextSection - position)
    return when {
        position == start || position < start + columnCount -> SectionPosition.TOP
        (position >= start + 1 && position < lastRow) ||
            (position == lastRow && columnPosition != ColumnPosition.LEFT) ||
            !bottomReached(lastRow, position) ->
            SectionPosition.MIDDLE
        else -> SectionPosition.BOTTOM
    }
}

/**
 * Check for scroll limit. For larger sections the end of pagination must also be reached.
 * @param lastRowPosition position of this section's last row first item
 * @param position position of the item being checked
 * @return if the view is in bottom limit
 */
fun SectionsHandler.bottomReached(lastRowPosition: Int, position: Int) =
    if (lastRowPosition > SectionsHandler.MIN_SIZE_CHECK_PAGINATION_REACHED)
        /**
         * lastRowPosition is an absolute adapter index, so this threshold depends on place in the
         * list, not section size.
         */
        position >= lastRowPosition && this.endOfPaginationReached
    else
        position >= lastRowPosition

//region Sections
internal fun configureSections(items: List<TemplateItem>): List<TemplateSection> {
    val sections = mutableListOf<TemplateSection>()
    items.forEachIndexed { index, item ->
        if (items.isEmpty()) {
            sections.add(TemplateSection(item, index))
        } else {
            // An item joins the latest same-type section only when that section ends exactly at
            // this index. Example: with a bound of 3, an item at 3 joins and moves the bound to 4,
            // while an item at 5 starts a new section.
            sections.filter { it.viewType == item.viewType }.let {
                if (it.isNotEmpty()) {
                    val lastSection = it.last()
                    if (lastSection.positionForNextSection == index) {
                        lastSection.items += item
                        lastSection.positionForNextSection += 1
                    } else sections += TemplateSection(item, index)
                } else sections += TemplateSection(item, index)
            }
        }
        item.position = index
    }
    return sections
}
//endregion
