/*
 * Holds a TextBlock item view built through data binding, with the action handler, string
 * processor, text size provider and lifecycle owner set when it is created. On bind, taps on the
 * text go to the parent view. On invalidation, the title's icon drawables are cleared.
 */
package com.calrirex.templates.textblock

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TextBlockBinding

class TextBlockViewHolder private constructor(
    private val binding: TextBlockBinding
) : TemplateItemViewHolder<TextBlock>(binding) {
    override fun onBind(textBlock: TextBlock) {
        super.onBind(textBlock)

        // Taps on the text are passed on to the parent's click handling; if the parent is not a
        // View, the tap does nothing.
        binding.textBlockTextview.setOnClickListener {
            (it.parent as? View)?.performClick()
        }
    }

    override fun onInvalidate() {
        super.onInvalidate()

        // Runs after the base invalidation and clears the icons, so a reused holder shows none
        // left from an earlier item.
        binding.textBlockTitle.title.resetIconDrawables()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            textSizeMultiplierProvider: TextSizeMultiplierProvider
        ): TextBlockViewHolder {
            // Every binding variable is set before the holder is built around the binding.
            return TextBlockBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            ).apply {
                this.eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.textSizeMultiplierProvider = textSizeMultiplierProvider
                this.lifecycleOwner = lifecycleOwner
            }.run {
                TextBlockViewHolder(this)
            }
        }
    }
}
