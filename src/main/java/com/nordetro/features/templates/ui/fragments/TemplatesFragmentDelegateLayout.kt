package com.nordetro.features.templates.ui.fragments

import android.content.res.Resources
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.Stub
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplatePagingSpanSizeLookup
import com.calrirex.templates.TemplateSpanSizeLookup
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.TemplatesPagingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordetro.R
import kotlin.math.roundToInt

/** Templates lay out on a grid 12 spans wide; an item's width share picks its spans. */
private const val SPAN_COUNT = 12

/**
 * Fixed ids give the padding stubs the same identity each time withPaddings runs.
 */
private const val PADDING_TOP_ID = "page-styles-padding-top"
private const val PADDING_BOTTOM_ID = "page-styles-padding-bottom"

/**
 * These are the metrics of the whole display, not of the view, so percentage sizes are shares of
 * the screen size.
 */
private val displayMetrics get() = Resources.getSystem().displayMetrics

/**
 * An absolute size (dp) wins over a percentage (0 to 100) of [total] pixels; null when neither is
 * set.
 */
private fun pixels(absolute: Float?, percentage: Float?, total: Int): Int? =
    absolute?.px ?: percentage?.let { (total * it / 100f).roundToInt() }

/**
 * Both overloads build the same 12-span grid; they differ only in which span lookup reads item
 * widths from the adapter.
 */
internal fun RecyclerView.setUpWith(adapter: TemplatesAdapter) {
    layoutManager = GridLayoutManager(context, SPAN_COUNT).apply { spanSizeLookup = TemplateSpanSizeLookup(adapter) }
    this.adapter = adapter
}

internal fun RecyclerView.setUpWith(adapter: TemplatesPagingAdapter) {
    layoutManager = GridLayoutManager(context, SPAN_COUNT).apply { spanSizeLookup = TemplatePagingSpanSizeLookup(adapter) }
    this.adapter = adapter
}

/** The page's width in pixels, from its styles; null when the styles give none. */
internal fun PageStyles.getWidth(): Int? =
    pixels(styles.widthAbsolute, styles.widthPercentage, displayMetrics.widthPixels)

/** The page's height in pixels, from its styles; null when the styles give none. */
internal fun PageStyles.getHeight(): Int? =
    pixels(styles.heightAbsolute, styles.heightPercentage, displayMetrics.heightPixels)

/**
 * The page's top and bottom paddings as empty stub items before the first and after the last
 * template; items are unchanged without page styles or paddings.
 */
internal fun PagingData<TemplateItemDataHolder>.withPaddings(pageStyles: PageStyles?): PagingData<TemplateItemDataHolder> {
    // Without page styles the paging data is returned untouched.
    val styles = pageStyles?.styles ?: return this
    var data = this
    // For example, with heightPixels 2000 and paddingTopPercentage 5 this inserts a stub 100 px
    // high before the first template. An absolute value wins over the percentage.
    pixels(styles.paddingTopAbsolute, styles.paddingTopPercentage, displayMetrics.heightPixels)?.let {
        data = data.insertHeaderItem(item = TemplateItemDataHolder(PADDING_TOP_ID, Stub(height = it, id = PADDING_TOP_ID)))
    }
    // The bottom padding also scales with screen height, and it is added independently of the top
    // one.
    pixels(styles.paddingBottomAbsolute, styles.paddingBottomPercentage, displayMetrics.heightPixels)?.let {
        data = data.insertFooterItem(item = TemplateItemDataHolder(PADDING_BOTTOM_ID, Stub(height = it, id = PADDING_BOTTOM_ID)))
    }
    return data
}

/**
 * The behavior of the host activity's text-actions sheet (R.id.bottom_sheet, a child of a
 * CoordinatorLayout); null when the host has no such sheet.
 */
@Suppress("UNCHECKED_CAST")
internal fun Fragment.findBottomSheetBehavior(): BottomSheetBehavior<View>? =
    activity?.findViewById<View>(R.id.bottom_sheet)
        ?.let { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View> }
