/*
 * Creates and recycles the view holder for a daily card template item. The companion factory
 * inflates the binding and sets the action handler and lifecycle owner on it. No string processor
 * is set here. onInvalidate runs the base cleanup, then clears the card's background image,
 * foreground drawable and button icon.
 */
package com.calrirex.templates.daily

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Daily
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.DailyCardBinding

internal class DailyCardViewHolder private constructor(private val binding: DailyCardBinding) : TemplateItemViewHolder<Daily>(binding) {

    override fun onInvalidate() {
        super.onInvalidate()

        with(binding) {
            dailyCardBackground.setImageDrawable(null)
            dailyCardForeground.background = null
            // The button icon is cleared as well, so a reused card never keeps the previous item's
            // icon.
            dailyCardButton.icon = null
        }
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
        ): DailyCardViewHolder {
            // Passing false leaves adding the view to the parent to the caller.
            val binding = DailyCardBinding.inflate(parent.layoutInflater, parent, false).apply {
                eventHandler = actionHandler
                this.lifecycleOwner = lifecycleOwner
            }

            return DailyCardViewHolder(binding)
        }
    }
}
