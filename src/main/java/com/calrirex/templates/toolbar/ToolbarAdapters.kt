/*
 * Binds a list of template buttons onto a PrayToolbar from data binding. Each button becomes a
 * config through the string processor and is added at its list position. The button matching the
 * inbox id gets an unread-count badge. A tap passes the button's actions, tap-disable flag and
 * metrics to the ActionHandler.
 */
package com.calrirex.templates.toolbar

import androidx.databinding.BindingAdapter
import com.calrirex.analytics.data.extendWith
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.toolbar.PrayToolbar
import com.calrirex.network.features.templates.Button
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.button.actions as buttonActions
import com.calrirex.templates.button.toButtonConfig

/**
 * With requireAll = true, the binding runs only when the layout sets all four attributes.
 */
@BindingAdapter(value = ["buttons", "inboxButtonId", "actionHandler", "stringProcessor"], requireAll = true)
fun PrayToolbar.setButtons(
    buttons: List<Button>?,
    inboxButtonId: String?,
    actionHandler: ActionHandler,
    stringProcessor: StringProcessor
) {
    buttons?.mapIndexed { index, button ->
        addButton(
            index = index,
            config = button.toButtonConfig(stringProcessor)
        ).apply {
            // Only a button whose id equals inboxButtonId gets the badge, keyed by that item's
            // itemId.
            if (button.id == inboxButtonId) {
                addUnreadMessageCountBadge(itemId)
            }
            setOnMenuItemClickListener {
                actionHandler.onClick(
                    view = this@setButtons,
                    actions = button.buttonActions,
                    disableAfterTap = button.disableAfterTap,
                    eventParams = mapOf("button_name" to button.name).extendWith(button.metricsProperties)
                )
                // Returning true marks the menu click as consumed.
                true
            }
        }
    }
}

// Falls back to the button id when the text is empty or contains digits
private val Button.name: String?
    get() = text.default.let {
        if (it.isNullOrEmpty() || Regex("""\d+""").containsMatchIn(it)) {
            id
        } else {
            it
        }
    }
