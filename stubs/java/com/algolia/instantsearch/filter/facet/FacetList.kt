// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.filter.facet

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.filter.state.FilterGroupID
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet

/**
 * While connected: asks the searcher for the facet values of [attribute] and keeps [items], those
 * values with whether each is selected as a facet filter in [filterState] (group named after the
 * attribute).
 */
class FacetListConnector(
    val searcher: HitsSearcher,
    val filterState: FilterState,
    val attribute: Attribute,
    val selectionMode: SelectionMode = SelectionMode.Multiple,
) : AbstractConnection() {
    val groupID = FilterGroupID(attribute.raw)
    val items = SubscriptionValue<List<Pair<Facet, Boolean>>>(emptyList())

    private val onResponse: (ResponseSearch?) -> Unit = { updateItems() }
    private val onFilters: (FilterState) -> Unit = { updateItems() }

    override fun connect() {
        super.connect()
        searcher.query.facets = searcher.query.facets.orEmpty() + attribute
        searcher.response.subscribe(onResponse)
        filterState.subscribe(onFilters)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.query.facets = searcher.query.facets.orEmpty() - attribute
        searcher.response.unsubscribe(onResponse)
        filterState.unsubscribe(onFilters)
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

    private fun updateItems() {
        val selected = filterState.getFacetFilters(groupID).map { it.value.raw.toString() }.toSet()
        items.value = searcher.response.value?.facetsOrNull?.get(attribute).orEmpty().map { it to (it.value in selected) }
    }
}

/**
 * Shows the connector's facets (through [presenter]) in [view] and toggles a facet filter on each
 * selection.
 */
fun FacetListConnector.connectView(
    view: SelectableListView<Facet>,
    presenter: (List<Pair<Facet, Boolean>>) -> List<Pair<Facet, Boolean>> = { it },
): Connection {
    val onItems: (List<Pair<Facet, Boolean>>?) -> Unit = { view.setItems(presenter(it.orEmpty())) }
    return BlockConnection({
        view.onSelection = { toggle(it) }
        items.subscribePast(onItems)
    }, {
        view.onSelection = null
        items.unsubscribe(onItems)
    })
}
