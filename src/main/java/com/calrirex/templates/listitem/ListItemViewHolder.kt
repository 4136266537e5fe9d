/*
 * Holds one inflated list item layout whose data binding gets the action handler, string processor
 * and lifecycle owner when it is created. The constructor is private, so holders are made only
 * through newInstance, which sets these binding variables before wrapping the binding. On
 * invalidation the holder turns off auto-sizing on both title views and then hands off to the base
 * class.
 */
package com.calrirex.templates.listitem

import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.ListItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.ListItemBinding

class ListItemViewHolder private constructor(
    private val binding: ListItemBinding
) : TemplateItemViewHolder<ListItem>(binding) {

    override fun onInvalidate() {
        // Auto-sizing is reset before the base invalidation so that a mode left by an earlier bind
        // does not carry over to the next item.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.listItemTitle.title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.listItemSubtitle.title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        super.onInvalidate()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor
        ): ListItemViewHolder {
            val binding = ListItemBinding.inflate(parent.layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.lifecycleOwner = lifecycleOwner
            return ListItemViewHolder(binding)
        }
    }
}
