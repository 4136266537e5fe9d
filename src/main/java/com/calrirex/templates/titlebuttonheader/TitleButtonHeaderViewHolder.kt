/*
 * Holds the title-with-button header template, whose views are driven by data binding. The private
 * constructor makes the companion factory the only way to create one. The factory inflates the
 * layout, puts the action handler, string processor, state provider and lifecycle owner into the
 * binding, and then wraps it. On invalidation the holder runs the base handling first and then
 * clears the icon drawables on the title view.
 */
package com.calrirex.templates.titlebuttonheader

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.TitleButtonHeader
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TitleButtonHeaderBinding

internal class TitleButtonHeaderViewHolder private constructor(
    private val binding: TitleButtonHeaderBinding
) : TemplateItemViewHolder<TitleButtonHeader>(binding) {

    override fun onInvalidate() {
        super.onInvalidate()
        binding.titleButtonHeaderTitle.title.resetIconDrawables()
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): TitleButtonHeaderViewHolder {
            val layoutInflater = parent.layoutInflater
            // Passing the parent with attachToRoot false lets the inflated root get layout params
            // from the parent without being added to it.
            val binding = TitleButtonHeaderBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            with(binding) {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                // Setting the lifecycle owner lets LiveData-backed expressions in the layout
                // observe updates.
                this.lifecycleOwner = lifecycleOwner
            }

            return TitleButtonHeaderViewHolder(binding)
        }
    }
}
