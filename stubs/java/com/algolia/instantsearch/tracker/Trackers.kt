// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.tracker

import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.indexing.Indexable
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.search.Facet

/**
 * Sends a click on a hit, with the query of the searcher's last response, to Insights.
 */
class HitsTracker(val eventName: EventName, val searcher: HitsSearcher, val insights: Insights) {
    fun <T : Indexable> trackClick(hit: T, position: Int) =
        insights.clickedObjectIDsAfterSearch(eventName, searcher.response.value?.queryIDOrNull, listOf(hit.objectID), listOf(position))
}

/**
 * Sends a click on a facet filter to Insights.
 */
class FilterTracker(val eventName: EventName, val searcher: HitsSearcher, val insights: Insights) {
    fun trackClick(facet: Facet, attribute: Attribute) =
        insights.clickedFilters(eventName, listOf(Filter.Facet(attribute, facet.value)))
}
