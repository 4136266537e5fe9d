/*
 * Lists Button options for a content menu and binds each one together with the injected
 * StringProcessor. A tap on an enabled option marks it as tapped and flips its checked state if it
 * is checkable. It then refreshes that row's bindings and only afterwards forwards the click to
 * the base holder.
 */
package com.nordetro.features.media.ui.adapters

import android.view.View
import android.view.ViewGroup
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Button
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.ContentMenuOptionBinding

class ContentMenuAdapter(
    private val stringProcessor: StringProcessor
) : BaseListAdapter<Button, ContentMenuOptionBinding, ContentMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContentMenuOptionBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ContentMenuOptionBinding) :
        BaseViewHolder<Button, ContentMenuOptionBinding>(binding, this@ContentMenuAdapter.lifecycleOwner, itemClickListener) {

        override fun onItemClick(view: View, position: Int, item: Button) {
            // Disabled options swallow the click, so the base click handling never sees it.
            if (!item.isEnabled) return

            item.hasTapped = true
            if (item.isCheckable) item.isChecked = !item.isChecked
            // The Button is changed in place and no new list is submitted, so the bindings must be
            // invalidated by hand to redraw the row.
            binding.invalidateAll()

            super.onItemClick(view, position, item)
        }

        override fun onBind(item: Button) {
            binding.option = item
            binding.stringProcessor = stringProcessor
        }
    }
}
