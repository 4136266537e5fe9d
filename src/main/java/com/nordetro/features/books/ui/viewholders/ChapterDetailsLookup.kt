package com.nordetro.features.books.ui.viewholders

import android.view.MotionEvent
import androidx.core.view.get
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class ChapterDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<String>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)

        // Falls back to the first child when nothing usable is under the touch point
        return view?.let { recyclerView.getChildViewHolder(it).itemDetails() } ?: firstViewHolder.itemDetails()
    }

    /**
     * Reads child 0 directly, so this assumes the list has at least one attached child whenever a
     * touch arrives.
     */
    private val firstViewHolder: RecyclerView.ViewHolder
        get() = recyclerView.getChildViewHolder(recyclerView[0])

    /**
     * Any other holder type yields null, which the selection library treats as no item under the
     * touch.
     */
    private fun RecyclerView.ViewHolder.itemDetails() = (this as? ChapterViewHolder)?.getItemDetails()
}
