/*
 * Lists menu options, one row per item, each row inflated from OptionMenuItemBinding and rendered
 * by its layout from the bound option.
 */
package com.nordetro.features.menus.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.viewBinding
import com.calrirex.network.features.menus.MenuOption
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemBinding

class OptionsMenuAdapter<T : MenuOption<*>> : BaseListAdapter<T, OptionMenuItemBinding, OptionsMenuAdapter<T>.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.viewBinding(OptionMenuItemBinding::inflate))

    /**
     * Inner so it can pass the enclosing adapter's lifecycleOwner and itemClickListener to
     * BaseViewHolder, so every row shares them.
     */
    inner class ViewHolder(binding: OptionMenuItemBinding) :
        BaseViewHolder<T, OptionMenuItemBinding>(
            binding, lifecycleOwner, itemClickListener
        ) {
        override fun onBind(item: T) {
            binding.model = item
        }
    }
}
