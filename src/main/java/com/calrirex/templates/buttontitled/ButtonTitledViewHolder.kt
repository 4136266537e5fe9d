/*
 * Inflates the button layout and hands the action handler, string processor, state provider and
 * lifecycle owner to the binding, so the layout's expressions can use them. Holders are built only
 * through newInstance, and on invalidation the title's icon drawables are reset after the base
 * class's cleanup.
 */
package com.calrirex.templates.buttontitled

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.ButtonTitled
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.ButtonTitledBinding

class ButtonTitledViewHolder private constructor(private val viewBinding: ButtonTitledBinding)
    : TemplateItemViewHolder<ButtonTitled>(viewBinding) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): ButtonTitledViewHolder {
            val inflater = parent.layoutInflater
            // Passing false for attachToParent leaves adding the view to the RecyclerView.
            val binding = ButtonTitledBinding.inflate(inflater, parent, false)
            binding.run {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                // With a lifecycle owner set, LiveData used in the layout's bindings updates the
                // views while that owner is active.
                this.lifecycleOwner = lifecycleOwner
            }
            return ButtonTitledViewHolder(binding)
        }
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // Resetting the icons stops a reused holder from showing the previous item's icons on its
        // title.
        viewBinding.buttonTitledTitle.title.resetIconDrawables()
    }
}
