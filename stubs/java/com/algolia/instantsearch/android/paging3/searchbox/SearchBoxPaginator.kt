// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.android.paging3.searchbox

import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searchbox.SearchBoxConnector

/**
 * Restarts the paginator on each new query of the search box.
 */
fun <R> SearchBoxConnector<R>.connectPaginator(paginator: Paginator<*>): Connection {
    val onQuery: (String?) -> Unit = { paginator.invalidate() }
    return BlockConnection({ query.subscribe(onQuery) }, { query.unsubscribe(onQuery) })
}
