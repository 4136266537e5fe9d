@file:JvmName("AnalyticsAwareClickListenerKt")

package com.nordetro.features.analytics.ui

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.calrirex.analytics.data.extendWith

/**
 * Detects the view's text from a [TabLayout.TabView] or a [TextView] including [TextView.getTransformationMethod].
 */
private fun View.getButtonText(): String? = when (this) {
    is TabLayout.TabView -> tab?.text
    is TextView -> transformedText
    else -> null
}?.toString()?.trim()?.takeUnless(CharSequence::isEmpty)

/**
 * If [View] has not been annotated with a view content description - then the button name
 * should fall back to the provided default name instead, if any.
 */
private fun View.getButtonName(fallback: String? = null): String? {
    // An empty content description counts as missing, so the visible text is used instead.
    return if (contentDescription.isNullOrEmpty()) {
        fallback
    } else {
        // Whitespace-only descriptions trim to empty and become null, and "Unknown" is then
        // reported.
        contentDescription.trim().toString().takeUnless(CharSequence::isEmpty)
    }
}

/**
 * If a [TextView] has a [TransformationMethod], then transformation should be applied to the
 * text content since it actually corresponds to the value returned by [TextView.getText] and be shown on the screen.
 *
 * Example of a transformation is text being changed to ALL CAPS.
 */
private val TextView.transformedText: CharSequence?
    get() = transformationMethod
        ?.getTransformation(text, this)
        ?: text

/**
 * Detects corresponding view name using provided [View] and extract the button name from [overriddenButtonName],
 * a view's [View.getContentDescription] or its text.
 */
internal fun View.toEventParams(
    overriddenViewName: String?,
    overriddenButtonName: String?,
    additionalParams: Map<String, Any?>?
): Map<String, Any?> {
    // Screen view lookup runs first because both the view name and the extra screen params come
    // from it.
    val screenView = findScreenView()
    val viewText = getButtonText()
    // Precedence is explicit override, then content description, then visible text; for example a
    // button with no description and text " Save " is named "Save".
    val buttonName = overriddenButtonName ?: getButtonName(viewText)
    // Explicit override beats the screen's own name; "Unknown" is used only when neither exists.
    val viewName = overriddenViewName ?: screenView?.viewName ?: "Unknown"

    // Screen params and then additional params are merged over these base keys through extendWith.
    return mapOf(
        "button_name" to (if (buttonName.isNullOrEmpty()) "Unknown" else buttonName),
        "button_text" to viewText,
        "view_name" to viewName,
        "class_name" to screenView?.viewClassName
    ).extendWith(screenView?.params, additionalParams)
}
