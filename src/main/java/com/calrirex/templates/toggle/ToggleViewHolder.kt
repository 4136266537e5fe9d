/*
 * Holds the toggle template. The factory wires the action handler, string processor and lifecycle
 * owner into the binding. Each bind routes clicks through one path: a tap on the layout forwards
 * to the switch. The switch's listener then clicks the container with the pressed state shown and
 * re-evaluates all binding expressions.
 */
package com.calrirex.templates.toggle

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Toggle
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.ToggleBinding

internal class ToggleViewHolder private constructor(
    private val binding: ToggleBinding
) : TemplateItemViewHolder<Toggle>(binding) {

    override fun onBind(toggle: Toggle) {
        super.onBind(toggle)

        val binding = binding
        // Pressed is set before performClick so the container shows feedback while its click
        // listener runs. It is cleared afterwards so the pressed state does not stick.
        // invalidateAll re-runs every binding expression so the views reflect the new state.
        val invalidateAction = {
            binding.toggleContainer.isPressed = true
            binding.toggleContainer.performClick()
            binding.invalidateAll()
            binding.toggleContainer.isPressed = false
        }

        binding.toggleSwitch.setOnClickListener {
            invalidateAction.invoke()
        }

        // Forwarding to the switch's performClick sends taps on the row through the switch's own
        // click handling and the listener above.
        binding.toggleLayout.setOnClickListener {
            binding.toggleSwitch.performClick()
        }
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): ToggleViewHolder {

            val layoutInflater = parent.layoutInflater
            val binding = ToggleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            with(binding) {
                eventHandler = actionHandler
                this.stringProcessor = stringProcessor
                this.lifecycleOwner = lifecycleOwner
            }

            return ToggleViewHolder(binding)
        }
    }
}
