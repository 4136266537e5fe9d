/*
 * Binds a table-of-contents chapter to a data-binding row, marks the title when the chapter is
 * selected, and gives ChapterDetailsLookup the row's position and slug-based key.
 */
package com.nordetro.features.books.ui.viewholders

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.TableOfContents
import com.calrirex.templates.DataBindingViewHolder
import com.nordetro.databinding.BooksTableOfContentsChapterBinding

class ChapterViewHolder(
    private val binding: BooksTableOfContentsChapterBinding
) : DataBindingViewHolder<TableOfContents.Chapter>(binding) {

    fun bind(chapter: TableOfContents.Chapter, selected: Boolean) {
        bind(chapter)
        // The title's activated state mirrors the selected flag the caller passes in.
        binding.title.isActivated = selected
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        return object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = absoluteAdapterPosition
            /**
             * The slug is the selection key, unique only as far as slugs are; it is null before a
             * model is bound.
             */
            override fun getSelectionKey(): String? = binding.model?.slug
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, centerText: Boolean = false): ChapterViewHolder {
            val binding = BooksTableOfContentsChapterBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
            // Text centering is fixed once at creation and is off by default.
            binding.centerText = centerText
            return ChapterViewHolder(binding)
        }
    }
}
