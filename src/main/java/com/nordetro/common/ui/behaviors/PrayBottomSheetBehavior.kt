/*
 * Bottom sheet behavior that, each time a nested scroll starts, points BottomSheetBehavior's
 * private nested-scrolling-child reference at the view that started it. The field is reached by
 * reflection, and any failure leaves the superclass untouched. Each layout pass also records weak
 * references to the coordinator and the sheet view. The companion from() looks this behavior up on
 * a coordinator child.
 */
package com.nordetro.common.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class PrayBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Refreshed on every layout pass; weak so the behavior does not keep the coordinator or sheet
     * views alive.
     */
    private var parentRef: WeakReference<CoordinatorLayout>? = null
    private var viewRef: WeakReference<V>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor() : super()

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        val layoutResult = super.onLayoutChild(parent, child, layoutDirection)
        parentRef = WeakReference(parent)
        viewRef = WeakReference(child)
        return layoutResult
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Done at the start of each nested scroll gesture, so the reference names the view of the
        // current gesture.
        updateNestedScrollingChildRef(target)

        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }

    private fun updateNestedScrollingChildRef(view: View) {
        try {
            //hack to force BottomSheetBehavior to attach to the correct nested scrolling child view
            val nestedScrollingChildRef = javaClass.superclass
                .getDeclaredField("nestedScrollingChildRef")
            nestedScrollingChildRef.isAccessible = true
            nestedScrollingChildRef.set(this, WeakReference(view))
        } catch (_: Throwable) {

        }
    }

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): PrayBottomSheetBehavior<V> {
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is PrayBottomSheetBehavior<*>) { "The view is not associated with PrayBottomSheetBehavior" }

            @Suppress("UNCHECKED_CAST")
            return behavior as PrayBottomSheetBehavior<V>
        }
    }
}
