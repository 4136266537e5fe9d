/*
 * Maps a touch on the chapters RecyclerView to String-keyed selection details by asking the
 * ChapterViewHolder under the touch point.
 */
package com.nordetro.features.books.ui.viewholders

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class ChapterDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<String>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)

        // Yields null when nothing usable is under the touch point
        return view?.let { recyclerView.getChildViewHolder(it).itemDetails() }
    }

    /**
     * Only ChapterViewHolder rows supply details; other holders yield null, so touches on them
     * start no selection.
     */
    private fun RecyclerView.ViewHolder.itemDetails() = (this as? ChapterViewHolder)?.getItemDetails()
}
