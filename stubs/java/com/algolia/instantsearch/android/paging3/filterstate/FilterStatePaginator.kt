// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.android.paging3.filterstate

import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.filter.state.FilterState

/**
 * Restarts the paginator whenever the filters change.
 */
fun FilterState.connectPaginator(paginator: Paginator<*>): Connection {
    val onChange: (FilterState) -> Unit = { paginator.invalidate() }
    return BlockConnection({ subscribe(onChange) }, { unsubscribe(onChange) })
}
