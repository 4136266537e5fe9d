/*
 * Creates and recycles the view holder for a create-prayer template item. The companion factory
 * inflates the binding and sets the action handler, string processor and lifecycle owner on it
 * before wrapping it. The private constructor makes that factory the only way to build a holder.
 * onInvalidate runs the base cleanup first, then drops the background's image, animation and
 * foreground drawables.
 */
package com.calrirex.templates.createprayer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.CreatePrayer
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.CreatePrayerBinding

internal class CreatePrayerViewHolder private constructor(private val binding: CreatePrayerBinding) : TemplateItemViewHolder<CreatePrayer>(binding) {

    override fun onInvalidate() {
        super.onInvalidate()

        with(binding.createPrayerBackground) {
            // Clearing these stops a reused holder from showing the previous item's visuals until
            // new data is bound.
            imageView.setImageDrawable(null)
            animationView.setImageDrawable(null)
            foregroundView.background = null
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
        ): CreatePrayerViewHolder {
            // Passing false leaves adding the view to the parent to the caller.
            val binding = CreatePrayerBinding.inflate(parent.layoutInflater, parent, false).apply {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.lifecycleOwner = lifecycleOwner
            }

            return CreatePrayerViewHolder(binding)
        }
    }
}
