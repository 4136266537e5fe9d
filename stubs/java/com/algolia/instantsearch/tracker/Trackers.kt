// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.tracker

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.Attribute
import com.algolia.search.model.QueryID
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.indexing.Indexable
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet

/**
 * While connected, remembers the query ID of the searcher's last response; a click on a hit is sent
 * to Insights with it.
 */
class HitsTracker(val eventName: EventName, val searcher: HitsSearcher, val insights: Insights) : AbstractConnection() {
    private var queryID: QueryID? = null
    private val onResponse: (ResponseSearch?) -> Unit = { queryID = it?.queryIDOrNull }

    override fun connect() {
        super.connect()
        searcher.response.subscribePast(onResponse)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.response.unsubscribe(onResponse)
    }

    fun <T : Indexable> trackClick(hit: T, position: Int) =
        insights.clickedObjectIDsAfterSearch(eventName, queryID, listOf(hit.objectID), listOf(position))
}

/**
 * Sends a click on a facet filter to Insights.
 */
class FilterTracker(val eventName: EventName, val searcher: HitsSearcher, val insights: Insights) {
    fun trackClick(facet: Facet, attribute: Attribute) =
        insights.clickedFilters(eventName, listOf(Filter.Facet(attribute, facet.value)))
}
