/*
 * Remembers the bound template item, which is publicly readable but set only here, and shows the
 * item's tooltip on the view when it has one. onInvalidate clears the item before calling the base
 * hook. Attach and detach hooks are empty for subclasses.
 */
package com.calrirex.templates

import androidx.databinding.ViewDataBinding
import com.calrirex.configurableui.tooltips.showTooltip
import com.calrirex.network.features.templates.TemplateItem

open class TemplateItemViewHolder<T : TemplateItem>(binding: ViewDataBinding) :
    DataBindingViewHolder<T>(binding) {

    var item: T? = null
        private set

    override fun onBind(templateItem: T) {
        super.onBind(templateItem)
        this.item = templateItem
        templateItem.tooltip?.also {
            itemView.showTooltip(it)
        }
    }

    override fun onInvalidate() {
        this.item = null
        super.onInvalidate()
    }

    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }
}
