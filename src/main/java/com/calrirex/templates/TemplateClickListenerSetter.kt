/*
 * Data-binding adapters that attach click listeners to views, chosen by the type of the bound
 * model. Each listener forwards the model's actions, plus metrics or event params where available,
 * to the ActionHandler. The Button and Activity listeners also mark their model as tapped before
 * dispatching.
 */
package com.calrirex.templates

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Activity
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.Toggle
import com.calrirex.templates.button.actions as buttonActions
import com.calrirex.templates.button.toEventParams
import com.calrirex.templates.toggle.getActions
import com.calrirex.templates.toggle.toEventParams

@BindingAdapter(
    value = ["actionHandler", "model"],
    requireAll = true
)
fun View.setTemplateClickListener(
    actionHandler: ActionHandler?,
    model: TemplateItem?
) {
    // Because this check uses getActions, a model with only a single action still counts as
    // clickable. With no handler or no actions, any old listener on a recycled view is removed.
    if (actionHandler == null || model.getActions().isNullOrEmpty()) {
        setOnClickListener(null)
        isClickable = false
        return
    }

    setOnClickListener {
        actionHandler.onClick(it, model.getActions(), model?.metricsProperties)
    }
}

@BindingAdapter(
    value = ["actionHandler", "model"],
    requireAll = true
)
fun View.setTemplateClickListener(
    actionHandler: ActionHandler?,
    model: Button?
) {
    // Disabled or null buttons get no listener; any earlier listener on a recycled view is
    // cleared, and the view stays non-clickable.
    if (model == null || !model.isEnabled) {
        setOnClickListener(null)
        isClickable = false
        return
    }

    setOnClickListener {
        model.hasTapped = true
        actionHandler?.onClick(it, model.buttonActions, model.disableAfterTap, model.toEventParams())
    }
}

@BindingAdapter(
    value = ["actionHandler", "model"],
    requireAll = true
)
fun View.setTemplateClickListener(
    actionHandler: ActionHandler?,
    model: Toggle?
) {
    // This adapter always installs a listener. The handler receives getActions' result, which can
    // be null when the toggle or its actions are missing.
    setOnClickListener {
        actionHandler?.onClick(it, model.getActions(), model.toEventParams())
    }
}

@BindingAdapter(
    value = ["action", "actionHandler", "model"],
    requireAll = true
)
fun MaterialButton.setTemplateClickListener(
    action: Action?,
    actionHandler: ActionHandler?,
    model: Activity?
) {
    if (action == null) {
        setOnClickListener(null)
        return
    }

    setOnClickListener {
        model?.hasTapped = true
        // Activity taps always pass true for disableAfterTap, then relabel the button with
        // buttonTextReacted.
        actionHandler?.onClick(it, action, true, model?.metricsProperties)
        text = model?.buttonTextReacted
    }
}
