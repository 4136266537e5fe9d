/*
 * Context extensions that read system bar heights in pixels from platform dimension resources and
 * the action bar height from the current theme.
 */
package com.calrirex.configurableui

import android.content.Context
import android.util.TypedValue

val Context.statusBarHeight: Int
    get() {
        // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        return this.resources.getDimensionPixelSize(resourceId)
    }

val Context.navigationBarHeight: Int
    get() {
        val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return this.resources.getDimensionPixelSize(resourceId)
    }

val Context.actionBarHeight: Int
    get() {
        val typedValue = TypedValue()
        return when {
            // When the theme does not resolve actionBarSize, the height is 0; otherwise the
            // dimension is converted to pixels with the display density.
            this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true) -> TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                this.resources.displayMetrics
            )

            else -> 0
        }
    }
