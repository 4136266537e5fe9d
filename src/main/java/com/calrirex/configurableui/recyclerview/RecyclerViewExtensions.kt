package com.calrirex.configurableui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes every item decoration, so binding again does not stack another one.
 */
fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        // Always index 0: each removal shifts the rest down and lowers the count.
        removeItemDecorationAt(0)
    }
}

/**
 * Suppresses layout once the pending layout pass has run (posted to the view's queue).
 */
fun RecyclerView.suppressLayoutAsync() {
    post { suppressLayout(true) }
}
