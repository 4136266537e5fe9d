/*
 * Shows a bottom sheet where the user picks a book and then one of its chapters from a table of
 * contents passed in the arguments. On Done, it opens the chosen chapter through a deep link. Each
 * of the two RecyclerViews gets a single-select SelectionTracker keyed by strings: book names for
 * books and chapter slugs for chapters. onViewCreated must run setUpBooks before setUpChapters,
 * because the chapter setup reads the book tracker's selection. Later book changes go through the
 * tracker observer, which resubmits the chapter list and then selects its first chapter.
 */
package com.nordetro.features.books.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.network.features.templates.TableOfContents
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.BooksTableOfContentsFragmentBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.features.books.ui.adapters.TableOfContentsBooksAdapter
import com.nordetro.features.books.ui.adapters.TableOfContentsChaptersAdapter
import com.nordetro.features.books.ui.viewholders.BookDetailsLookup
import com.nordetro.features.books.ui.viewholders.ChapterDetailsLookup
import timber.log.Timber

class TableOfContentsFragment : BaseBottomSheetDialogFragment(R.layout.books_table_of_contents_fragment),
                                TableOfContentsActionHandler {

    override val screenName = "Contents"

    private val binding by FragmentViewBindingDelegate(this, BooksTableOfContentsFragmentBinding::bind)
    private var chaptersAdapter: TableOfContentsChaptersAdapter? = null
    private lateinit var booksAdapter: TableOfContentsBooksAdapter
    private lateinit var bookSelectionTracker: SelectionTracker<String>
    private var chapterSelectionTracker: SelectionTracker<String>? = null
    /**
     * Read from the arguments on every access. The !! throws if the fragment was created without a
     * stored table, for example without newInstance.
     */
    private val tableOfContents: TableOfContents
        get() = requireArguments().getParcelable<TableOfContents>(TABLE_OF_CONTENTS)!!

    private val initialChapterSlug: String?
        get() = requireArguments().getString(INITIAL_CHAPTER_SLUG)

    /**
     * Null when no book is selected. Because selection is single, first() is the only selected
     * key.
     */
    private val chaptersOfSelectedBook: List<TableOfContents.Chapter>?
        get() {
            return if (bookSelectionTracker.hasSelection()) {
                val selectedBookSlug = bookSelectionTracker.selection.first()
                tableOfContents.find(selectedBookSlug)?.chapters
            } else {
                null
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = tableOfContents
        binding.eventHandler = this
        setUpBooks(binding.bookRecyclerView)
        setUpChapters(binding.chapterRecyclerView)
    }

    private fun setUpBooks(bookRecyclerView: RecyclerView) {
        // Uses the book holding the initial chapter, and falls back to the first book when there
        // is no initial slug or no book contains it. first() throws if contents is empty.
        val selectedBookSlug = if (initialChapterSlug != null) {
            tableOfContents.findBookForChapterSlug(initialChapterSlug!!)?.name ?:
            tableOfContents.contents.first().name
        } else {
            tableOfContents.contents.first().name
        }
        booksAdapter = TableOfContentsBooksAdapter()
        bookRecyclerView.adapter = booksAdapter

        // The key provider and the initial select both use the book's name as the key.
        bookSelectionTracker = SelectionTracker.Builder(
                selectedBookSlug,
                bookRecyclerView,
                TableOfContentsBooksAdapter.BookKeyProvider(booksAdapter),
                BookDetailsLookup(bookRecyclerView),
                StorageStrategy.createStringStorage())
                .withSelectionPredicate(createSelectionPredicate())
                .build()

        // The observer is registered before the select call below, so the initial selection
        // already calls updateChaptersBasedOnSelectedBook. At that moment chaptersAdapter is still
        // null, so that first call does nothing.
        bookSelectionTracker.addObserver(
                object : SelectionTracker.SelectionObserver<String>() {
                    override fun onSelectionChanged() {
                        updateChaptersBasedOnSelectedBook()
                    }
                }
        )

        booksAdapter.selectionTracker = bookSelectionTracker
        bookSelectionTracker.select(selectedBookSlug)

        booksAdapter.submitList(tableOfContents.contents)

        val initialPosition = booksAdapter.getPosition(selectedBookSlug)
        bookRecyclerView.scrollToPosition(initialPosition)
    }

    private fun setUpChapters(chaptersRecyclerView: RecyclerView) {
        // The else branch reads the book tracker's selection, which setUpBooks must already have
        // set, or first() throws.
        val chapters = if (tableOfContents.isEmpty()) {
            tableOfContents.contents.firstOrNull()?.chapters
        } else {
            val selectedBookSlug = bookSelectionTracker.selection.first()
            tableOfContents.find(selectedBookSlug)?.chapters
        }
        // The initial slug is looked up across the whole table, not only in the selected book. If
        // it is absent or null, the first chapter of the list is used: with chapters [a, b] and no
        // initial slug, a is selected.
        val selectedChapter = (if (initialChapterSlug != null) {
            tableOfContents.findChapterBySlug(initialChapterSlug!!)
        } else {
            null
        }) ?: chapters?.firstOrNull()

        // With no chapter to select, neither the chapter adapter nor its tracker is created. Later
        // chapter calls made through ?. then do nothing, and Done finds no selection.
        if (selectedChapter != null) {
            chaptersAdapter = TableOfContentsChaptersAdapter(tableOfContents.isSingleBook()).also {
                chaptersRecyclerView.adapter = it
            }

            chapterSelectionTracker = SelectionTracker.Builder(
                    selectedChapter.slug,
                    chaptersRecyclerView,
                    TableOfContentsChaptersAdapter.ChapterKeyProvider(chaptersAdapter!!),
                    ChapterDetailsLookup(chaptersRecyclerView),
                    StorageStrategy.createStringStorage())
                    .withSelectionPredicate(createSelectionPredicate())
                    .build()

            chaptersAdapter!!.selectionTracker = chapterSelectionTracker
            chaptersAdapter!!.submitList(chapters)

            // Selects after the list has been handed to the adapter, then scrolls to the chosen
            // chapter's position.
            chapterSelectionTracker!!.select(selectedChapter.slug)

            val initialPosition = chaptersAdapter!!.getPosition(selectedChapter.slug)
            chaptersRecyclerView.scrollToPosition(initialPosition)
        } else {
            Timber.w("No initial chapter selected")
        }
    }

    // Single selection only; an item can be selected but never deselected
    private fun createSelectionPredicate(): SelectionTracker.SelectionPredicate<String> {
        return object : SelectionTracker.SelectionPredicate<String>() {

            /**
             * Position checks always pass, so the key-based check below alone decides each change.
             */
            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true

            override fun canSelectMultiple(): Boolean = false

            override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
                // A request to deselect returns false, so tapping the already selected item leaves
                // it selected.
                return nextState
            }
        }
    }

    private fun updateChaptersBasedOnSelectedBook() {
        chaptersOfSelectedBook?.let { chapters ->
            chaptersAdapter?.submitList(chapters) {
                if (isAdded) {
                    selectFirstChapterInCurrentList()
                }
            }
        }
    }

    private fun selectFirstChapterInCurrentList() {
        val firstChapter = chaptersAdapter?.currentList?.firstOrNull()
        // success is null when the list is empty or the chapter tracker was never built. A false
        // result from select is not reported.
        val success = firstChapter?.let { chapterSelectionTracker?.select(it.slug) }
        if (success == null) {
            Timber.w("Attempting to select first chapter in empty list")
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view == binding.closeButton) {
            dismiss()
        } else if (view == binding.doneButton) {
            val selectedChapterSlug = findSelectedChapterSlug()
            if (selectedChapterSlug != null) {
                // Choosing the same chapter the sheet was opened with only dismisses, without
                // starting navigation.
                if (selectedChapterSlug != initialChapterSlug) {
                    DeepLinkIntentBuilder.createFrom(requireActivity())
                            .withLink(
                                    createPageDeeplink("read", "chapter" to selectedChapterSlug, "presentation_style" to "refresh"))
                            .start()
                }
                dismiss()
            } else {
                Timber.w("Done button pressed but no selected chapter found")
            }
        }
    }

    private fun findSelectedChapterSlug(): String? {
        // With single selection, the first key is the chosen chapter. The result is null when
        // there is no tracker or nothing is selected.
        return chapterSelectionTracker?.selection?.firstOrNull()
    }

    companion object {
        val TAG: String = TableOfContentsFragment::class.java.simpleName

        private const val TABLE_OF_CONTENTS = "table_of_contents"
        private const val INITIAL_CHAPTER_SLUG = "initial_chapter_slug"

        @JvmStatic
        fun newInstance(tableOfContents: TableOfContents, initialChapterSlug: String?): TableOfContentsFragment {
            return TableOfContentsFragment().apply {
                // A null initialChapterSlug is stored as a null string, so initialChapterSlug
                // reads back null and the defaults apply.
                arguments = bundleOf(
                        TABLE_OF_CONTENTS to tableOfContents,
                        INITIAL_CHAPTER_SLUG to initialChapterSlug)
            }
        }
    }
}
