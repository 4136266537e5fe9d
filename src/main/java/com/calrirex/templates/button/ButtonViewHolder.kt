/*
 * Shows one Button template item as a data-bound button inside a list. newInstance inflates the
 * binding, decides whether the button fills its parent, and hands the action handler, string
 * processor, state provider and lifecycle owner to the binding. On each bind, onBind re-applies
 * the enabled state, sets the button's gravity from its styled position just before the next draw,
 * and then observes that item's state. The LiveData being observed is kept in a field, so a later
 * bind can drop the old item's observers before it observes the new one.
 */
package com.calrirex.templates.button

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.buttonrow.ButtonRowFrameLayout
import com.calrirex.configurableui.buttons.PrayMaterialButton
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Button
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemState
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.ButtonBinding
import timber.log.Timber

class ButtonViewHolder private constructor(
    val binding: ButtonBinding,
    private val templateItemStateProvider: TemplateItemStateProvider
) : TemplateItemViewHolder<Button>(binding) {

    /**
     * The state LiveData of the item bound last, or null before the first subscription.
     */
    private var templateItemState: LiveData<TemplateItemState>? = null

    override fun onBind(item: Button) {
        super.onBind(item)

        val button = binding.button

        button.refreshState()

        // The listener runs once, just before the button's next draw, and then removes itself. The
        // cast needs the button's parent to supply FrameLayout.LayoutParams.
        OneShotPreDrawListener.add(button) {
            val lp = button.layoutParams as FrameLayout.LayoutParams
            // Position is matched without regard to case, so "Right" gives END|CENTER_VERTICAL,
            // and a null or unknown position centers the button.
            lp.gravity = when (item.styles.position?.lowercase()) {
                "right" -> Gravity.END or Gravity.CENTER_VERTICAL
                "left" -> Gravity.START or Gravity.CENTER_VERTICAL
                else -> Gravity.CENTER
            }
            // The changed params are assigned back so the view lays itself out again with the new
            // gravity.
            button.layoutParams = lp
        }
        subscribeToTemplateItemStateUpdates()
    }

    private fun subscribeToTemplateItemStateUpdates() {
        // Nothing is observed when the binding has no lifecycle owner or no item is bound yet. The
        // previous item's state is no longer observed, so it cannot change this button.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            templateItemState?.removeObservers(lifecycleOwner)
            // Reads item from the base class rather than taking onBind's parameter.
            item?.let { item ->
                templateItemStateProvider.getTemplateItemState(item)
                    .also { templateItemState = it }
                    .observe(lifecycleOwner) { state ->
                        Timber.d("setTemplateItemState(): state = $state")

                        val button = binding.button
                        // A null checked or disabled value leaves that property of the button as
                        // it is.
                        state.checked?.let { checked ->
                            // The button is only made checkable while the checked state is applied.
                            button.isCheckable = true
                            button.isChecked = checked
                            button.isCheckable = false
                        }
                        // For example, disabled = true sets isEnabled to false.
                        state.disabled?.let { disabled ->
                            button.isEnabled = !disabled
                        }
                    }
            }
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): ButtonViewHolder {
            val layoutInflater = parent.layoutInflater
            val binding =
                ButtonBinding.inflate(layoutInflater, parent, false)
            // Fill the parent only when this is the single button of the first section inside a
            // ButtonRowFrameLayout.
            if (parent is RecyclerView) {
                // This is true only when the RecyclerView's own parent is a ButtonRowFrameLayout.
                val matchParent = parent.parent is ButtonRowFrameLayout
                val adapter = parent.adapter as? TemplatesAdapter
                if (adapter != null) {
                    val sections = adapter.sectionsHandler.sections
                    // With no sections the count is 0, so isMatchParent becomes false. One section
                    // holding one item gives true, and one holding two items gives false.
                    val itemCountInFirstSection = sections.firstOrNull()?.items?.size ?: 0
                    // When the adapter is not a TemplatesAdapter, isMatchParent keeps the
                    // binding's default.
                    binding.isMatchParent = matchParent && itemCountInFirstSection == 1
                }
            }
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            // Without this owner, subscribeToTemplateItemStateUpdates observes nothing.
            binding.lifecycleOwner = lifecycleOwner
            return ButtonViewHolder(
                binding, templateItemStateProvider
            )
        }
    }
}

/**
 * Sets isEnabled to its opposite and back again, so the value ends where it started but the setter
 * runs twice.
 */
private fun PrayMaterialButton.refreshState() {
    isEnabled = !isEnabled
    isEnabled = !isEnabled
}
