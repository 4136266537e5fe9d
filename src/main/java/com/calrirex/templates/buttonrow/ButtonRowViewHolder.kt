/*
 * Creates the view holder for a button-row item. It inflates the binding and sets the action
 * handler, string processor, state provider and lifecycle owner as binding variables before
 * wrapping it. The private constructor leaves newInstance as the only way to build one.
 */
package com.calrirex.templates.buttonrow

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.ButtonRow
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.ButtonRowBinding

class ButtonRowViewHolder private constructor(buttonRowBinding: ButtonRowBinding) :
    TemplateItemViewHolder<ButtonRow>(buttonRowBinding) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider,
        ): ButtonRowViewHolder =
            ButtonRowBinding.inflate(parent.layoutInflater, parent, false).apply {
                this.eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                // The binding needs a lifecycle owner so that LiveData used in its expressions is
                // observed and updates the views.
                this.lifecycleOwner = lifecycleOwner
            }.let(::ButtonRowViewHolder)
    }
}
