// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.AbstractConnection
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
 * Holds the query typed into a search box ([query]); while connected, each new query goes to the
 * searcher and is searched. Edits are debounced, submissions are not.
 */
class SearchBoxConnector<R>(
    val searcher: Searcher<R>,
    val debouncer: Debouncer = Debouncer(100),
) : AbstractConnection() {
    val query = SubscriptionValue<String>()

    private val scope = (searcher as? HitsSearcher)?.coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val onQuery: (String?) -> Unit = {
        searcher.setQuery(it)
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        query.subscribe(onQuery)
    }

    override fun disconnect() {
        super.disconnect()
        query.unsubscribe(onQuery)
    }

    internal fun onQueryChanged(text: String?) {
        debouncer.debounce(scope) { query.value = text }
    }

    internal fun onQuerySubmitted(text: String?) {
        query.value = text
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
