/*
 * Shows the chapters of a TableOfContents in a RecyclerView, diffing by slug and optionally
 * centring row text. Rows bind as selected when a SelectionTracker keyed by slug reports them.
 * ChapterKeyProvider lets that tracker turn positions into slugs and back.
 */
package com.nordetro.features.books.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.calrirex.network.features.templates.TableOfContents
import com.nordetro.features.books.ui.viewholders.ChapterViewHolder

/**
 * centerText is passed to every ChapterViewHolder this adapter creates; it is fixed for the
 * adapter's lifetime.
 */
class TableOfContentsChaptersAdapter(
    private val centerText: Boolean = false
): ListAdapter<TableOfContents.Chapter, ChapterViewHolder>(DIFF_CALLBACK) {

    /**
     * Assigned after construction; while it is null, every chapter binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder =
        ChapterViewHolder.newInstance(parent, centerText)
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectionTracker?.isSelected(item.slug) ?: false)
    }

    override fun onViewRecycled(holder: ChapterViewHolder) {
        // Lets the holder drop its bound state before the view shows another chapter.
        holder.invalidate()
    }

    /**
     * Linear scan returning the index of the first chapter with this slug, or -1 if none; for
     * slugs [intro, one] and "one", it returns 1.
     */
    fun getPosition(chapterSlug: String): Int {
        currentList.forEachIndexed { index, chapter ->
            if (chapter.slug == chapterSlug) {
                return index
            }
        }
        return -1
    }

    class ChapterKeyProvider(
        private val adapter: TableOfContentsChaptersAdapter,
    ) : ItemKeyProvider<String>(SCOPE_CACHED) {

        /**
         * The slug is both the selection key and the diff identity, so the selection follows a
         * chapter across list updates.
         */
        override fun getKey(position: Int): String =
            adapter.getItem(position).slug

        override fun getPosition(key: String): Int =
            adapter.getPosition(key)
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TableOfContents.Chapter>() {
                override fun areItemsTheSame(
                    oldItem: TableOfContents.Chapter,
                    newItem: TableOfContents.Chapter
                ) = oldItem.slug == newItem.slug
                // Same-slug chapters whose other fields changed are rebound in place, not animated
                // as a removal and insertion.
                override fun areContentsTheSame(
                    oldItem: TableOfContents.Chapter,
                    newItem: TableOfContents.Chapter
                ) = oldItem == newItem
            }
    }
}
