// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.core.selectable.list

/**
 * A list of items each shown selected or not; [onSelection] is called with the item tapped.
 */
interface SelectableListView<T> {
    var onSelection: ((T) -> Unit)?
    fun setItems(items: List<Pair<T, Boolean>>)
}

enum class SelectionMode { Single, Multiple }
