// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.searcher

import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import kotlinx.coroutines.Job

/**
 * Runs searches and publishes each response and whether one is under way.
 */
interface Searcher<R> {
    val response: SubscriptionValue<R>
    val isLoading: SubscriptionValue<Boolean>
    fun setQuery(text: String?)
    fun searchAsync(): Job
    fun cancel()
}

/**
 * Keeps the searcher's filters equal to the filter state's and searches again when they change.
 */
fun HitsSearcher.connectFilterState(filterState: FilterState): Connection {
    val onChange: (FilterState) -> Unit = {
        query.filters = it.toFilters()
        searchAsync()
    }
    return BlockConnection({ query.filters = filterState.toFilters(); filterState.subscribe(onChange) }, { filterState.unsubscribe(onChange) })
}
