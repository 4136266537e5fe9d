/*
 * Shows a list of menu options, inflating one item layout per row and handing each option to that
 * layout's item variable.
 */
package com.nordetro.features.media.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.menus.MenuOption
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemBinding

class OptionMenuAdapter<T : MenuOption<*>> : BaseListAdapter<T, OptionMenuItemBinding, OptionMenuAdapter<T>.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row view to the RecyclerView.
        val binding = OptionMenuItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner, so each holder gets the adapter's lifecycleOwner and itemClickListener.
     */
    inner class ViewHolder(binding: OptionMenuItemBinding) : BaseViewHolder<T, OptionMenuItemBinding>(binding, lifecycleOwner, itemClickListener) {
        override fun onBind(item: T) {
            // The layout's binding expressions read their values from this variable.
            binding.item = item
        }
    }
}
