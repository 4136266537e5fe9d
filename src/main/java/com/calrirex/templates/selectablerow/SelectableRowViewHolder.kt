/*
 * Holds a SelectableRow item in a view holder built from SelectableRowBinding. newInstance
 * inflates the layout unattached and sets the event handler, string processor and lifecycle owner;
 * no model or state provider is set here. On invalidation, the holder switches off auto-sizing on
 * four title text views before passing control to the base class.
 */
package com.calrirex.templates.selectablerow

import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.SelectableRowBinding

/**
 * subclass view holder of [SelectableRow]
 */
class SelectableRowViewHolder private constructor(
    private val binding: SelectableRowBinding,
) : TemplateItemViewHolder<SelectableRow>(binding) {

    override fun onInvalidate() {
        binding.apply {
            // AUTO_SIZE_TEXT_TYPE_NONE stops the text size from scaling to each view's bounds; the
            // four calls differ only in the target view.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                selectableRowTopLeftTitleFirst.title,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                selectableRowBottomLeftTitleSecond.title,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                selectableRowTopRightTitleFirst.title,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                selectableRowTopRightTitleSecond.title,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
        }
        // Base invalidation runs after the auto-size reset.
        super.onInvalidate()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
        ): SelectableRowViewHolder {
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            val binding = SelectableRowBinding.inflate(
                parent.layoutInflater, parent, false
            )
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.lifecycleOwner = lifecycleOwner

            return SelectableRowViewHolder(
                binding
            )
        }
    }
}
