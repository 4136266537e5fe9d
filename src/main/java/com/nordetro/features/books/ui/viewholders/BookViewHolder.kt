/*
 * Binds a table-of-contents book to an inflated data-binding row and gives the selection library,
 * through BookDetailsLookup, the row's position and selection key.
 */
package com.nordetro.features.books.ui.viewholders

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.TableOfContents
import com.calrirex.templates.DataBindingViewHolder
import com.nordetro.databinding.BooksTableOfContentsBookBinding

class BookViewHolder(
    private val binding: BooksTableOfContentsBookBinding
) : DataBindingViewHolder<TableOfContents.Book>(binding) {

    fun bind(book: TableOfContents.Book, selected: Boolean) {
        bind(book)
        // The title's activated state mirrors the selected flag passed in, so its styling can show
        // selection.
        binding.title.isActivated = selected
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        return object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = absoluteAdapterPosition
            /**
             * The book's name is the selection key, so books with equal names share one key; it is
             * null while no model is bound.
             */
            override fun getSelectionKey(): String? = binding.model?.name
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup): BookViewHolder {
            val binding = BooksTableOfContentsBookBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
            return BookViewHolder(binding)
        }
    }
}
