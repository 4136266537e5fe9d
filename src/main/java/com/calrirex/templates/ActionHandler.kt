/*
 * Every onClick overload ends in the single abstract four-argument onClick. Omitted arguments
 * become false for disableAfterTap and null for eventParams, and a lone Action is wrapped in a
 * one-element list, so an implementer needs to write only that one method.
 */
package com.calrirex.templates

import android.view.View
import com.calrirex.network.features.templates.Action

interface ActionHandler {
    fun onClick(view: View, actions: List<Action>?) {
        onClick(view, actions, false)
    }

    fun onClick(view: View, actions: List<Action>?, eventParams: Map<String, Any?>?) {
        onClick(view, actions, false, eventParams)
    }

    fun onClick(view: View, actions: List<Action>?, disableAfterTap: Boolean) {
        onClick(view, actions, disableAfterTap, null)
    }

    /**
     * This is the only abstract member. It receives a possibly null action list, the disable flag
     * and optional event params from every other overload.
     */
    fun onClick(
        view: View,
        actions: List<Action>?,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?
    )

    fun onClick(view: View, action: Action) {
        onClick(view, listOf(action))
    }

    fun onClick(view: View, action: Action, eventParams: Map<String, Any?>?) {
        onClick(view, listOf(action), eventParams)
    }

    fun onClick(view: View, action: Action, disableAfterTap: Boolean) {
        onClick(view, listOf(action), disableAfterTap)
    }

    fun onClick(
        view: View,
        action: Action,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?
    ) {
        onClick(view, listOf(action), disableAfterTap, eventParams)
    }
}
