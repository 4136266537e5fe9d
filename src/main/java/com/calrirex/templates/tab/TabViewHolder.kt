/*
 * Creates the view holder for a Tab template item. newInstance inflates the tab's data-binding
 * layout without attaching it to the parent, then gives the binding the action handler and
 * lifecycle owner. Unlike the subtitle holder, it passes no string processor.
 */
package com.calrirex.templates.tab

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Tab
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TabBinding

class TabViewHolder private constructor(binding: TabBinding) : TemplateItemViewHolder<Tab>(binding) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler
        ): TabViewHolder {
            return TabBinding.inflate(parent.layoutInflater, parent, false).apply {
                eventHandler = actionHandler
                this.lifecycleOwner = lifecycleOwner
            }.let {
                TabViewHolder(it)
            }
        }
    }
}
