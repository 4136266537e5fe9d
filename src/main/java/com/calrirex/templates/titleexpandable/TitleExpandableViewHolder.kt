/*
 * Holds a title template that collapses to a line limit and can be expanded by a checkable button.
 * Each bind does three things. It applies the limit that matches the button's current checked
 * state. It registers a one-shot pre-draw check that hides the button when the collapsed text
 * fits. It sets a click listener that switches between the expanded and collapsed limits. The
 * factory wires the binding the same way as the other template holders, and invalidation clears
 * the title's icon drawables.
 */
package com.calrirex.templates.titleexpandable

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.views.isEllipsized
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.TitleExpandable
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TitleExpandableBinding

internal class TitleExpandableViewHolder private constructor(private val binding: TitleExpandableBinding) :
    TemplateItemViewHolder<TitleExpandable>(binding) {

    /**
     * Falls back to 3 when the item, title, styles or maxLines is null. For example,
     * styles.maxLines of 5 collapses the title to 5 lines.
     */
    private val maxLines: Int get() = item?.title?.styles?.maxLines ?: 3

    override fun onBind(templateItem: TitleExpandable) {
        super.onBind(templateItem)

        val binding = binding

        binding.titleExpandableTitle.title.let { title ->
            OneShotPreDrawListener.add(title) {
                // This runs once, before the next draw after layout, so the ellipsis state is
                // known. The button is hidden only when the collapsed text is not ellipsized. When
                // the title is expanded to MAX_VALUE, the button stays visible so the title can be
                // collapsed again.
                if (!title.isEllipsized && binding.titleExpandableTitle.title.maxLines != Integer.MAX_VALUE) {
                    binding.titleExpandableButton.button.visibility = View.GONE
                } else {
                    binding.titleExpandableButton.button.visibility = View.VISIBLE
                }
            }
        }

        // The checked state is read from the view as it stands, so it can carry over from an
        // earlier bind of this holder.
        if (binding.titleExpandableButton.button.isChecked) {
            expandTitle()
        } else {
            collapseTitle()
        }

        // Reads the checked state at click time and applies the matching limit. setOnClickListener
        // replaces the listener from any previous bind.
        binding.titleExpandableButton.button.setOnClickListener {
            if (binding.titleExpandableButton.button.isChecked) {
                expandTitle()
            } else {
                collapseTitle()
            }
        }
    }

    private fun expandTitle() {
        binding.titleExpandableTitle.title.maxLines = Integer.MAX_VALUE
    }

    private fun collapseTitle() {
        binding.titleExpandableTitle.title.maxLines = maxLines
    }

    override fun onInvalidate() {
        super.onInvalidate()
        binding.titleExpandableTitle.title.resetIconDrawables()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): TitleExpandableViewHolder {
            val layoutInflater = parent.layoutInflater
            val binding = TitleExpandableBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            with(binding) {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.templateItemStateProvider = templateItemStateProvider
                this.lifecycleOwner = lifecycleOwner
            }

            return TitleExpandableViewHolder(binding)
        }
    }
}
