// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.filter.facet

import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.filter.state.FilterGroupID
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet

/**
 * The facet values of [attribute] in the searcher's responses, as a selectable list whose
 * selection is kept as facet filters in [filterState] (group named after the attribute).
 */
class FacetListConnector(
    val searcher: HitsSearcher,
    val filterState: FilterState,
    val attribute: Attribute,
    val selectionMode: SelectionMode = SelectionMode.Multiple,
) {
    val groupID = FilterGroupID(attribute.raw)

    init {
        searcher.query.facets = searcher.query.facets.orEmpty() + attribute
    }

    internal fun toggle(facet: Facet) {
        val selected = filterState.getFacetFilters(groupID)
        val filter = Filter.Facet(attribute, facet.value)
        val next = when {
            filter in selected -> selected - filter
            selectionMode == SelectionMode.Single -> setOf(filter)
            else -> selected + filter
        }
        filterState.setFacetFilters(groupID, next)
    }

    internal fun items(response: ResponseSearch?): List<Pair<Facet, Boolean>> {
        val selected = filterState.getFacetFilters(groupID).map { it.value.raw.toString() }.toSet()
        return response?.facetsOrNull?.get(attribute).orEmpty().map { it to (it.value in selected) }
    }
}

/**
 * Shows the facets of each response (through [presenter]) in [view] and toggles a facet filter
 * on each selection.
 */
fun FacetListConnector.connectView(
    view: SelectableListView<Facet>,
    presenter: (List<Pair<Facet, Boolean>>) -> List<Pair<Facet, Boolean>> = { it },
): Connection {
    val onResponse: (ResponseSearch?) -> Unit = { view.setItems(presenter(items(it))) }
    val onFilters: (FilterState) -> Unit = { view.setItems(presenter(items(searcher.response.value))) }
    return BlockConnection({
        view.onSelection = { toggle(it) }
        searcher.response.subscribePast(onResponse)
        filterState.subscribe(onFilters)
    }, {
        view.onSelection = null
        searcher.response.unsubscribe(onResponse)
        filterState.unsubscribe(onFilters)
    })
}
