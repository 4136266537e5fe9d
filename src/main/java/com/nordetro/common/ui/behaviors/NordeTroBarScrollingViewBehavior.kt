/*
 * Adds no logic to AppBarLayout.ScrollingViewBehavior; the (Context, AttributeSet) constructor
 * lets CoordinatorLayout create it from a layout attribute.
 */
package com.nordetro.common.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class NordeTroBarScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
}
