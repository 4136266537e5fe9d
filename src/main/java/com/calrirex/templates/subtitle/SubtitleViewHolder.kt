/*
 * Builds the view holder for a Subtitle template item. It inflates the item's data-binding layout
 * and hands the binding the action handler, string processor and lifecycle owner that its layout
 * expressions read. Nothing is added beyond the generic TemplateItemViewHolder base.
 */
package com.calrirex.templates.subtitle

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Subtitle
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.SubtitleBinding

class SubtitleViewHolder private constructor(binding: SubtitleBinding) :
    TemplateItemViewHolder<Subtitle>(binding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor
        ): SubtitleViewHolder {
            // attachToRoot is false because the RecyclerView adds each item view to itself.
            return SubtitleBinding.inflate(parent.layoutInflater, parent, false).apply {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.lifecycleOwner = lifecycleOwner
            }.let {
                SubtitleViewHolder(it)
            }
        }
    }
}
