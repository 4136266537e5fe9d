/*
 * Shows search facets as checkable category rows for an InstantSearch selectable list. Each item
 * pairs a facet with whether it is selected. The adapter is itself each holder's click listener,
 * so a row tap reports the facet through onSelection and then reaches the adapter's own
 * itemClickListener. Labels come from the optional searchFacetCategories map and fall back to the
 * facet value.
 */
package com.nordetro.features.search.ui.adapters

import android.view.View
import android.view.ViewGroup
import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.search.model.search.Facet
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.SearchFacetCategory
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.databinding.SearchCategoryItemBinding

class SearchCategoriesAdapter(private val searchFacetCategories: Map<String, SearchFacetCategory>?)
    : BaseListAdapter<Pair<Facet, Boolean>, SearchCategoryItemBinding, SearchCategoriesAdapter.ViewHolder>(),
    SelectableListView<Facet>, OnItemClickListener<Pair<Facet, Boolean>> {

    override var onSelection: ((Facet) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchCategoryItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun setItems(items: List<Pair<Facet, Boolean>>) {
        // An equal list, compared pair by pair, is not resubmitted, so identical updates cause no
        // diff work.
        if (currentList == items) return
        submitList(items)
    }

    override fun onItemClick(view: View, position: Int, item: Pair<Facet, Boolean>) {
        // onSelection fires first and the outside listener second; either may be null and is then
        // skipped.
        onSelection?.invoke(item.first)
        itemClickListener?.onItemClick(view, position, item)
    }

    inner class ViewHolder(binding: SearchCategoryItemBinding)
        : BaseViewHolder<Pair<Facet, Boolean>, SearchCategoryItemBinding>(binding, this@SearchCategoriesAdapter.lifecycleOwner, this@SearchCategoriesAdapter) {

        override fun onBind(item: Pair<Facet, Boolean>) {
            binding.label = getLabel(item.first)
            binding.checked = item.second
        }

        private fun getLabel(facet: Facet): String {
            // A null map, or a value with no entry, shows the raw value; for example, a facet
            // whose value has no entry is labelled with that value itself.
            return searchFacetCategories?.get(facet.value)?.label ?: facet.value
        }
    }
}
