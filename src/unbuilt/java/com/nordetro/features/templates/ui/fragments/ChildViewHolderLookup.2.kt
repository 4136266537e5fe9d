package com.nordetro.features.templates.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Maps a child view to its holder; the view must be a direct child of this RecyclerView.
 */
private class ChildViewHolderLookup(private val recyclerView: RecyclerView) : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder = recyclerView.getChildViewHolder(it)
}
