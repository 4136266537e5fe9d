/*
 * Inflates the card layout and hands the action handler, string processor, state provider and
 * lifecycle owner to the binding, whose layout expressions use them. Holders are built only
 * through newInstance. On invalidation the holder drops the background's image, animation and
 * foreground drawables so a reused view starts without the previous card's visuals.
 */
package com.calrirex.templates.card

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Card
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.CardBinding

internal class CardViewHolder private constructor(
    private val viewBinding: CardBinding
) : TemplateItemViewHolder<Card>(viewBinding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): CardViewHolder {
            val inflater = parent.layoutInflater
            // Passing false for attachToParent leaves adding the view to the RecyclerView.
            val binding = CardBinding.inflate(inflater, parent, false)
            binding.run {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                this.lifecycleOwner = lifecycleOwner
            }
            return CardViewHolder(binding)
        }
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // All three layers are cleared, because any one left set would still show through on the
        // next bound card.
        viewBinding.cardBackground.run {
            imageView.setImageDrawable(null)
            animationView.setImageDrawable(null)
            foregroundView.background = null
        }
    }
}
