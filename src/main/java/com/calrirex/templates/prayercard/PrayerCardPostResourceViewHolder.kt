/*
 * Builds the view holder for a PostResource shown inside a prayer card. newInstance is the only
 * way to create one, since the constructor is private. It inflates the layout without attaching it
 * to the parent, fills in the binding's handler, string processor, state provider and lifecycle
 * owner, and returns the wrapped binding.
 */
package com.calrirex.templates.prayercard

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.PostResource
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.PrayerCardPostResourceBinding

class PrayerCardPostResourceViewHolder private constructor(
    private val binding: PrayerCardPostResourceBinding
) : TemplateItemViewHolder<PostResource>(binding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): PrayerCardPostResourceViewHolder {
            val layoutInflater = parent.layoutInflater
            // False keeps the new view out of the parent while still using the parent to build its
            // layout params.
            val binding = PrayerCardPostResourceBinding.inflate(layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner
            return PrayerCardPostResourceViewHolder(binding)
        }
    }
}
