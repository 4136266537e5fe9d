/*
 * Creates and recycles the view holder for a hero template item that holds a nested template list.
 * The companion factory inflates the binding and sets the action handler, string processor, item
 * state provider and lifecycle owner on it. onInvalidate runs the base cleanup, then resets the
 * background model and empties the nested list.
 */
package com.calrirex.templates.hero

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Hero
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.HeroBinding

internal class HeroViewHolder private constructor(private val binding: HeroBinding) : TemplateItemViewHolder<Hero>(binding) {

    override fun onInvalidate() {
        super.onInvalidate()

        with(binding) {
            // Setting the model to null makes the background drop the previous item's content.
            heroBackground.model = null
            // This removes only the nested list's child views; its adapter is not reset here.
            heroRecyclerview.removeAllViews()
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider,
        ): HeroViewHolder {
            val binding = HeroBinding.inflate(parent.layoutInflater, parent, false).apply {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                this.lifecycleOwner = lifecycleOwner
            }

            return HeroViewHolder(binding)
        }
    }
}
