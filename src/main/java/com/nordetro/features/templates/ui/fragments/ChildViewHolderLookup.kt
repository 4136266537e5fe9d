/*
 * Exposes a RecyclerView as a function from a child view to the view holder that owns it; the
 * wildcard suppression keeps the Java signature plain.
 */
package com.nordetro.features.templates.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

private class ChildViewHolderLookup(
    private val recyclerView: RecyclerView
) : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards RecyclerView.ViewHolder {
    override fun invoke(child: View): RecyclerView.ViewHolder {
        return recyclerView.getChildViewHolder(child)
    }
}
