/*
 * Inflates the nudge card layout and hands the action handler, string processor, state provider
 * and lifecycle owner to the binding for its layout expressions. Holders come only from
 * newInstance. When invalidated, the holder clears the background image, the animation drawable
 * and the foreground background, so a recycled view does not keep showing the previous item's
 * imagery.
 */
package com.calrirex.templates.cardnudge

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.CardNudge
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.CardNudgeBinding

internal class CardNudgeViewHolder private constructor(
    private val viewBinding: CardNudgeBinding
) : TemplateItemViewHolder<CardNudge>(viewBinding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): CardNudgeViewHolder {
            val inflater = parent.layoutInflater
            // Passing false for attachToParent leaves adding the view to the RecyclerView.
            val binding = CardNudgeBinding.inflate(inflater, parent, false)
            binding.run {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                this.lifecycleOwner = lifecycleOwner
            }
            return CardNudgeViewHolder(binding)
        }
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // The image, animation and foreground are cleared together, because a stale drawable on
        // any of them would show on the next item.
        viewBinding.cardNudgeBackground.run {
            imageView.setImageDrawable(null)
            animationView.setImageDrawable(null)
            foregroundView.background = null
        }
    }
}
