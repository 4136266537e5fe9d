/*
 * Shows a list of MenuOption items as rows inflated from the option menu item layout. Each row's
 * holder passes the adapter's lifecycleOwner and itemClickListener to BaseViewHolder and binds an
 * item by setting it as the layout's model.
 */
package com.nordetro.features.menu.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.menu.MenuOption
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemBinding

class OptionsMenuAdapter<T: MenuOption<*>> : BaseListAdapter<T, OptionMenuItemBinding, OptionsMenuAdapter<T>.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching, because the list attaches the row itself.
        return OptionMenuItemBinding.inflate(parent.layoutInflater, parent, false).let {
            ViewHolder(it)
        }
    }

    inner class ViewHolder(binding: OptionMenuItemBinding)
        : BaseViewHolder<T, OptionMenuItemBinding>(
        binding, lifecycleOwner, itemClickListener
    ) {
        override fun onBind(item: T) {
            binding.model = item
        }
    }
}
