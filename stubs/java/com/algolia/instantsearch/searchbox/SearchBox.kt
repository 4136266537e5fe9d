// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.searcher.Debouncer
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.Searcher
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A text field for the query: it reports edits and submissions.
 */
interface SearchBoxView {
    var onQueryChanged: ((String?) -> Unit)?
    var onQuerySubmitted: ((String?) -> Unit)?
    fun setText(text: String?)
}

/**
 * Feeds the query typed into a search box to the searcher, debounced, and searches.
 */
class SearchBoxConnector<R>(
    val searcher: Searcher<R>,
    val debouncer: Debouncer = Debouncer(100),
) {
    /** The current query; set on each (debounced) edit or submission. */
    val query = SubscriptionValue<String>()

    private val scope = (searcher as? HitsSearcher)?.coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal fun onQueryChanged(text: String?) {
        debouncer.debounce(scope) { apply(text) }
    }

    internal fun onQuerySubmitted(text: String?) = apply(text)

    private fun apply(text: String?) {
        searcher.setQuery(text)
        query.value = text
        searcher.searchAsync()
    }
}

fun <R> SearchBoxConnector<R>.connectView(view: SearchBoxView): Connection =
    BlockConnection({
        view.onQueryChanged = { onQueryChanged(it) }
        view.onQuerySubmitted = { onQuerySubmitted(it) }
    }, {
        view.onQueryChanged = null
        view.onQuerySubmitted = null
    })
