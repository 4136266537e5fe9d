/*
 * Wraps SwipeRefreshLayout with a flag that can switch off the whole widget, and passes
 * touch-intercept requests up to the parent. When either measure spec is not EXACTLY, it sizes
 * itself to its largest visible child plus its own padding. It does this by rewriting the specs to
 * AT_MOST before the superclass measures.
 */
package com.nordetro.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.max

class PraySwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    /**
     * ANDed with the framework enabled state in isEnabled, so setting false disables the widget
     * while leaving super's own enabled state untouched.
     */
    var swipeRefreshEnabled = true

    override fun isEnabled(): Boolean {
        return swipeRefreshEnabled && super.isEnabled()
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        // The request is also sent to the parent directly, so an enclosing view stops intercepting
        // whatever the superclass does with it.
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // Only measure passes that are not fully EXACTLY do the wrap-content work; an
        // EXACTLY/EXACTLY pass goes straight to super unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var maxChildWidth = 0
            var maxChildHeight = 0
            // GONE children take no space and are skipped; the layout's own padding is added to
            // each child's measured size.
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != null && child.visibility != GONE) {
                    // Each child is measured with the incoming specs as they are; padding is not
                    // subtracted from them first.
                    child.measure(widthMeasureSpec, heightMeasureSpec)
                    val childWidth = child.measuredWidth + paddingLeft + paddingRight
                    val childHeight = child.measuredHeight + paddingTop + paddingBottom
                    maxChildWidth = max(maxChildWidth, childWidth)
                    maxChildHeight = max(maxChildHeight, childHeight)
                }
            }
            // The view's suggested minimum size acts as a floor even when every child is GONE or
            // smaller.
            maxChildWidth = max(maxChildWidth, suggestedMinimumWidth)
            maxChildHeight = max(maxChildHeight, suggestedMinimumHeight)
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                // UNSPECIFIED is always replaced, while AT_MOST only shrinks. For example, AT_MOST
                // 500 with a widest child of 300 becomes AT_MOST 300, but a widest child of 600
                // leaves AT_MOST 500 as it was.
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || maxChildWidth < width) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.AT_MOST)
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || maxChildHeight < height) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST)
                }
            }
        }
        // Super receives the possibly rewritten specs, so the final size comes from them rather
        // than from the original parent constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
