/*
 * Shows MenuOptionSelectable items as rows from the selectable item layout, in the same way as
 * OptionsMenuAdapter. Each holder hands the adapter's lifecycleOwner and itemClickListener to
 * BaseViewHolder, and binding an item only sets the layout's model.
 */
package com.nordetro.features.menu.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.menu.MenuOptionSelectable
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemSelectableBinding

class SelectableOptionsMenuAdapter<T: MenuOptionSelectable<*>>
    : BaseListAdapter<T, OptionMenuItemSelectableBinding, SelectableOptionsMenuAdapter<T>.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return OptionMenuItemSelectableBinding.inflate(parent.layoutInflater, parent, false).let {
            ViewHolder(it)
        }
    }

    /**
     * Inner so that it can read the adapter's lifecycleOwner and itemClickListener when it is
     * built.
     */
    inner class ViewHolder(binding: OptionMenuItemSelectableBinding)
        : BaseViewHolder<T, OptionMenuItemSelectableBinding>(
        binding, lifecycleOwner, itemClickListener
    ) {
        override fun onBind(item: T) {
            binding.model = item
        }
    }
}
