package com.nordetro.features.templates.ui.fragments

import com.google.android.material.appbar.AppBarLayout

/** Lets the app bar be dragged at all times. */
class TemplatesFragmentDelegateDragCallback internal constructor() : AppBarLayout.Behavior.DragCallback() {
    /**
     * Always true, so dragging the app bar is never refused.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
