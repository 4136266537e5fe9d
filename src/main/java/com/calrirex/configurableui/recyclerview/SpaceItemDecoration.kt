package com.calrirex.configurableui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a list or grid: [horizontalSpacePx] between items side by side,
 * [verticalSpacePx] between rows, [verticalEdgeSpacePx] above the first row and below the last.
 * Orientation and span count come from the layout manager unless given.
 */
class SpaceItemDecoration(
    private val horizontalSpacePx: Int,
    private val verticalSpacePx: Int = horizontalSpacePx,
    private val verticalEdgeSpacePx: Int = verticalSpacePx,
    private val orientation: Int? = null,
    private val spanCount: Int? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * Same, from dimension resources; a resource id of 0 means no space.
     */
    constructor(
        context: Context,
        @DimenRes horizontalSpaceId: Int,
        @DimenRes verticalSpaceId: Int = horizontalSpaceId,
        @DimenRes verticalEdgeSpaceId: Int = verticalSpaceId,
        orientation: Int? = null,
        spanCount: Int? = null,
    ) : this(
        context.dimenPx(horizontalSpaceId),
        context.dimenPx(verticalSpaceId),
        context.dimenPx(verticalEdgeSpaceId),
        orientation,
        spanCount
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Returning here leaves the zero offsets that RecyclerView passes in.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        val orientation = orientation
            ?: (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        // At least 1, so the divisions below never divide by zero.
        val spans = (spanCount ?: (layoutManager as? GridLayoutManager)?.spanCount ?: 1).coerceAtLeast(1)

        // Along the orientation items follow each other in lines of `spans` (rows of a vertical
        // grid, columns of a horizontal one); across it they sit in the same line.
        val line = position / spans
        // With no items this is 0 rather than a negative line.
        val lastLine = (itemCount - 1).coerceAtLeast(0) / spans
        val indexInLine = position % spans
        val lastInLine = minOf(spans, itemCount - line * spans) - 1

        if (orientation == RecyclerView.HORIZONTAL) {
            // Along a horizontal list every line but the first gets the gap on its left; right
            // offsets stay 0.
            outRect.left = if (line == 0) 0 else horizontalSpacePx
            // Across a line, edge space goes above the first item and below the last, and
            // inter-item space goes between.
            outRect.top = if (indexInLine == 0) verticalEdgeSpacePx else verticalSpacePx
            outRect.bottom = if (indexInLine == lastInLine) verticalEdgeSpacePx else 0
        } else {
            // The first column gets no left gap; edge space goes above the first row and below the
            // last.
            outRect.left = if (indexInLine == 0) 0 else horizontalSpacePx
            outRect.top = if (line == 0) verticalEdgeSpacePx else verticalSpacePx
            outRect.bottom = if (line == lastLine) verticalEdgeSpacePx else 0
        }
    }
}

/**
 * Id 0 is no resource; it stands for no space instead of failing the lookup.
 */
private fun Context.dimenPx(@DimenRes id: Int): Int = if (id == 0) 0 else resources.getDimensionPixelSize(id)
