/*
 * Sorts pairs of a facet and a flag by the order of each facet's category, looked up by facet
 * value. It then keeps the first `limit` pairs.
 */
package com.nordetro.features.search.ui.presenters

import com.algolia.search.model.search.Facet
import com.calrirex.network.features.templates.SearchFacetCategory
import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Sorts facets by the order of their [SearchFacetCategory] and keeps at most [limit] of them.
 */
class SearchCategoriesPresenter(
    private val searchFacetCategories: Map<String, SearchFacetCategory>?,
    private val limit: Int = 100
) : (List<Pair<Facet, Boolean>>) -> List<Pair<Facet, Boolean>> {

    /**
     * `compareValues` ranks a null order first, so facets missing from the map lead, and so does
     * every facet when the map is null. The sort is stable, so ties keep their input order.
     */
    override fun invoke(items: List<Pair<Facet, Boolean>>): List<Pair<Facet, Boolean>> =
        items
            .sortedWith(Comparator { (a, _), (b, _) ->
                compareValues(searchFacetCategories?.get(a.value)?.order, searchFacetCategories?.get(b.value)?.order)
            })
            .take(limit)
}
