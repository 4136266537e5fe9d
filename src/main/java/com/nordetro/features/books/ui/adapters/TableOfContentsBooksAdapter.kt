/*
 * Shows the books of a TableOfContents in a RecyclerView, diffing updates by book name. Each row
 * binds as selected when a SelectionTracker keyed by name says so. BookKeyProvider lets that
 * tracker map between positions and names.
 */
package com.nordetro.features.books.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.calrirex.network.features.templates.TableOfContents
import com.nordetro.features.books.ui.viewholders.BookViewHolder

class TableOfContentsBooksAdapter : ListAdapter<TableOfContents.Book, BookViewHolder>(DIFF_CALLBACK) {

    /**
     * Assigned after construction; while it is null, every row binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        BookViewHolder.newInstance(parent)
    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectionTracker?.isSelected(item.name) ?: false)
    }

    override fun onViewRecycled(holder: BookViewHolder) {
        // Lets the holder release what bind set up before the view is reused for another book.
        holder.invalidate()
    }

    /**
     * Linear scan for the first book with this name, or -1 if none; for names [A, B, C], "B" gives
     * 1. Duplicate names resolve to the earliest row.
     */
    fun getPosition(bookName: String): Int {
        currentList.forEachIndexed { index, book ->
            if (book.name == bookName) {
                return index
            }
        }
        return -1
    }

    class BookKeyProvider(
        private val adapter: TableOfContentsBooksAdapter,
    ) : ItemKeyProvider<String>(SCOPE_CACHED) {

        /**
         * SCOPE_CACHED keys only need to resolve for rows RecyclerView has laid out; getItem fails
         * for a position outside the current list.
         */
        override fun getKey(position: Int): String =
            adapter.getItem(position).name

        override fun getPosition(key: String): Int =
            adapter.getPosition(key)
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TableOfContents.Book>() {
                override fun areItemsTheSame(
                    oldItem: TableOfContents.Book,
                    newItem: TableOfContents.Book
                ) = oldItem.name == newItem.name
                // Rows with the same name whose other fields differ fail this equals check and are
                // rebound in place, not inserted and removed.
                override fun areContentsTheSame(
                    oldItem: TableOfContents.Book,
                    newItem: TableOfContents.Book
                ) = oldItem == newItem
            }
    }
}
