/*
 * Lists selectable menu options, one row per item, each inflated from
 * OptionMenuItemSelectableBinding; the adapter keeps no selection state of its own, so any
 * selected look comes from the bound item.
 */
package com.nordetro.features.menus.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.viewBinding
import com.calrirex.network.features.menus.MenuOptionSelectable
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemSelectableBinding

class SelectableOptionsMenuAdapter<T : MenuOptionSelectable<*>> :
    BaseListAdapter<T, OptionMenuItemSelectableBinding, SelectableOptionsMenuAdapter<T>.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.viewBinding(OptionMenuItemSelectableBinding::inflate))

    inner class ViewHolder(binding: OptionMenuItemSelectableBinding) :
        BaseViewHolder<T, OptionMenuItemSelectableBinding>(
            binding, lifecycleOwner, itemClickListener
        ) {
        // Assigns the whole item to the layout's model variable; the layout's expressions decide
        // what each row shows.
        override fun onBind(item: T) {
            binding.model = item
        }
    }
}
