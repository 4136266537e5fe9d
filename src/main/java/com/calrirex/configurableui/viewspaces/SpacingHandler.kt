/*
 * Extension functions fill a Rect with item offsets from an ItemSpacing: setTopBottomValues works
 * from the item's row place in its section, and setLeftRightValues from its column place. Outer
 * edges use the group Space size names, turned into pixels by getPixelsForSpaceSize. Inner edges
 * each take a share of the inter-item pixel gap.
 */
package com.calrirex.configurableui.viewspaces

import android.graphics.Rect
import android.view.View
import com.calrirex.configurableui.recyclerview.ItemSpacing
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.TemplateItem

/**
 * Returns the same Rect, so calls can chain, while setLeftRightValues returns Unit. A null section
 * counts as zero items.
 */
fun Rect.setTopBottomValues(itemSpacing: ItemSpacing, view: View) = itemSpacing.let {
    val sectionItemsCount = it.section?.items?.size ?: 0
    when (it.sectionPosition) {
        SectionPosition.TOP -> {
            top = view.getPixelsForSpaceSize(it.viewSpace.space.top)
            // The first row is also the last when every item fits in it, so it takes the outer
            // bottom. For example, 3 items in 3 columns use space.bottom, while 4 items use the
            // inner share.
            bottom = if (sectionItemsCount == 1 || sectionItemsCount <= it.columnCount) view.getPixelsForSpaceSize(it.viewSpace.space.bottom) else it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
        }
        SectionPosition.BOTTOM -> {
            // This is integer division: 16 px with factor 2 gives 8, so two facing edges add back
            // to 16. The factor must not be 0.
            top = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
            bottom = view.getPixelsForSpaceSize(it.viewSpace.space.bottom)
        }
        else -> {
            top = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
            bottom = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
        }
    }
    return@let this
}

fun Rect.setLeftRightValues(itemSpacing: ItemSpacing, view: View) {
    itemSpacing.let {
        // Full-width items take both outer edges, and the return leaves the whole function, so the
        // column logic is skipped.
        if (it.isFullWidth) {
            left = view.getPixelsForSpaceSize(it.viewSpace.space.left)
            right = view.getPixelsForSpaceSize(it.viewSpace.space.right)
            return
        }

        when (it.columnPosition) {
            ColumnPosition.LEFT -> {
                left = view.getPixelsForSpaceSize(it.viewSpace.space.left)
                // With one column, the left column is also the last one, so it takes the outer
                // right.
                right = if (it.columnCount == 1) view.getPixelsForSpaceSize(it.viewSpace.space.right) else it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
            }
            ColumnPosition.RIGHT -> {
                left = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
                right = view.getPixelsForSpaceSize(it.viewSpace.space.right)
                // Adjust the left inset for three- and four-column layouts
                when (it.columnCount) {
                    2 -> Unit
                    3 -> left -= 2.33f.px
                    4 -> left = 1.px
                }
            }
            else -> {
                left = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor
                right = it.viewSpace.interItemSpaceSizePx / it.interItemSpacingFactor

                // Adjust the left inset for three- and four-column layouts
                when (it.columnCount) {
                    3 -> left += 3.66f.px
                    4 -> left += if (it.column == 1) 5.px else 0
                }
            }
        }
    }
}

/**
 * Finds the first item whose position equals the receiver. Returns null when section is null or no
 * item matches.
 */
fun Int.getTemplateItem(section: TemplateSection?): TemplateItem? {
    return section?.items?.find { this == it.position }
}
