/*
 * Builds the view holder for a comment row by inflating its data-binding layout, giving the
 * binding the action handler, string processor, item state provider and lifecycle owner it reads
 * from, and wrapping it. The class adds no onBind of its own, so showing a CommentRow relies on
 * TemplateItemViewHolder and the layout's bindings.
 */
package com.calrirex.templates.commentrow

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.CommentRow
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.CommentRowBinding

internal class CommentRowViewHolder private constructor(
    private val binding: CommentRowBinding
) : TemplateItemViewHolder<CommentRow>(
    binding
) {

    companion object {

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): CommentRowViewHolder {
            // attachToParent is false because the RecyclerView adds item views itself; the parent
            // only supplies the layout params.
            val binding = CommentRowBinding.inflate(parent.layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner
            return CommentRowViewHolder(binding)
        }
    }
}
