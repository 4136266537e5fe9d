/*
 * Adapts a toggle model for analytics, exposing its next state's actions and building event
 * parameters whose text matches what is displayed.
 */
package com.calrirex.templates.toggle

import com.calrirex.analytics.data.extendWith
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getTextStyle
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Toggle

fun Toggle?.getActions(): List<Action>? {
    return this?.nextState?.actions
}

fun Toggle?.toEventParams(): Map<String, Any?>? {
    if (this == null) return null

    val titleStyle = PrayTheme.getTextStyle(title?.styles?.fontStyleToken)
    // Text is uppercased only when its font style is uppercase, so "Reminders" becomes
    // "REMINDERS".
    val titleText = if (titleStyle?.uppercase == true) title?.text?.uppercase() else title?.text

    val descriptionStyle = PrayTheme.getTextStyle(description?.styles?.fontStyleToken)
    val descriptionText =
        if (descriptionStyle?.uppercase == true) description?.text?.uppercase() else description?.text

    // Joins the two texts with a space and trims the result. A lone title "Reminders" gives
    // "Reminders", and empty text becomes null.
    val nullParams = mapOf(
        "button_text" to "${titleText ?: ""} ${descriptionText ?: ""}".trim().ifEmpty { null }
    )

    return nullParams.extendWith(metricsProperties)
}
