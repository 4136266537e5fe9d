/*
 * Builds RowList view holders. newInstance inflates RowListBinding without attaching it to the
 * parent, then fills the binding's handler, string processor, model, state provider and lifecycle
 * owner before wrapping it. Because the constructor is private, newInstance is the only way to
 * create one.
 */
package com.calrirex.templates.rowlist

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.RowList
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.RowListBinding

class RowListViewHolder private constructor(
    binding: RowListBinding,
) : TemplateItemViewHolder<RowList>(binding) {
    companion object {

        /**
         * Inflates the [RowListViewHolder]
         */
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): RowListViewHolder = RowListBinding.inflate(parent.layoutInflater, parent, false)
            .apply {
                this.eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                // The model starts as a default RowList rather than null.
                this.model = RowList()
                this.templateItemStateProvider = templateItemStateProvider
                // Setting a lifecycle owner lets the binding observe LiveData expressions in the
                // layout, following that owner's lifecycle.
                this.lifecycleOwner = lifecycleOwner
            }
            .let {
                RowListViewHolder(it)
            }
    }
}
