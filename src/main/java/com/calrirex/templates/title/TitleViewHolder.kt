/*
 * Holds a Title item view built through data binding, with the action handler, string processor
 * and lifecycle owner set when it is created. Invalidation clears the title's icons and
 * auto-sizing before the base invalidation runs.
 */
package com.calrirex.templates.title

import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.Title
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TitleBinding

class TitleViewHolder private constructor(
    private val binding: TitleBinding
) : TemplateItemViewHolder<Title>(binding) {
    override fun onInvalidate() {
        binding.title.resetIconDrawables()
        // Turning auto-size off means a reused view does not keep auto-sizing from an earlier
        // item.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.title,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )

        super.onInvalidate()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup, lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor
        ): TitleViewHolder {
            // The view is inflated without attaching it to the parent, and every binding variable
            // is set before the holder is built around the binding.
            return TitleBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            ).apply {
                this.eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.lifecycleOwner = lifecycleOwner
            }.run {
                TitleViewHolder(this)
            }
        }
    }
}
