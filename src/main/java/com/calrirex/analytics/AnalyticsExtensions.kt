@file:JvmName("AnalyticsExtensions")

package com.calrirex.analytics

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.ensureViewName
import com.calrirex.analytics.data.extendWith
import java.util.Locale

/**
 * Round double value with the specified decimals count
 *
 * @param decimals characters count after "."
 * @return rounded double value
 */
fun Double.round(decimals: Int = 3): Double {
    return "%.${decimals}f".format(Locale.ROOT, this).toDouble()
}

/**
 * Start tracking any event with the predefined params (if any).
 * [trackAction] call creates event with the same params and also added value
 * that contains tracking duration
 *
 * @param eventName event name
 * @param params event parameters
 */
@JvmOverloads
fun Analytics.startActionTracking(
        eventName: String,
        params: Map<String, Any?>? = null
) = startTracking(Event.Analytics.Action(eventName, params))

/**
 * Track any event with the specific params list
 *
 * @param eventName event name
 * @param params event parameters
 */
@JvmOverloads
fun Analytics.trackAction(
        eventName: String,
        params: Map<String, Any?>? = null
) = trackEvent(Event.Analytics.Action(eventName, params))

/**
 * Track user purchase event with the specific parameters
 *
 * @param eventName event name
 * @param purchaseAmount purchase amount
 * @param currencyCode purchase currency (e.g. "USD")
 * @param params event parameters
 */
@JvmOverloads
fun Analytics.trackPurchase(
        eventName: String,
        purchaseAmount: Double,
        currencyCode: String,
        params: Map<String, Any?>? = null
) = trackEvent(Event.Analytics.Purchase(purchaseAmount, currencyCode, eventName, params))

/**
 * Track non fatal issues that may need an attention
 *
 * @param error error item to track. if null only message - if any - will be sent
 * @param message accompanying message for the error
 * @param params accompanying params
 */
fun Analytics.trackWarning(
        error: Throwable?,
        message: String? = null,
        params: Map<String, Any>? = null
) = apply {
    // With a message and an error, the text reads "message: error text". If the error is null, the
    // text still ends in ": null".
    val messageExtended = if (!message.isNullOrEmpty()) {
        "$message: ${error?.message}"
    } else {
        error?.message
    }

    val className = error?.javaClass?.canonicalName

    trackAction(
            "Warning",
            mapOf(
                    "name" to messageExtended,
                    "class_name" to className
            ).extendWith(params)
    )

    // The Error event is sent only when there is a Throwable; a null error yields just the
    // "Warning" action.
    error?.let {
        trackEvent(Event.Error(it, messageExtended))
    }
}

/**
 * Track non fatal error or issue that doesn't lead to application force close
 *
 * @param error error item to track
 * @param message accompanying message for the error
 * @param params accompanying params
 */
fun Analytics.trackError(
        error: Throwable?,
        message: String? = null,
        params: Map<String, Any?>? = null
) = apply {
    val messageExtended = if (!message.isNullOrEmpty()) {
        "$message: ${error?.message}"
    } else {
        error?.message
    }

    val className = error?.javaClass?.canonicalName

    trackAction(
            "Error",
            mapOf(
                    "name" to "Non Fatal Error",
                    "class_name" to className,
                    "error_reason" to messageExtended
            ).extendWith(params)
    )

    // Unlike trackWarning, this sends an Error event even when error is null.
    trackEvent(Event.Error(error, messageExtended))
}

/**
 * Start tracking screen opening
 *
 * @param viewName view name
 * @param viewClassName screen class name
 * @param params accompanying params
 */
@JvmOverloads
fun Analytics.startViewTracking(
        viewName: String,
        viewClassName: String? = null,
        params: Map<String, Any?>? = null
) = apply {
    // Start and end both pass the name through the same normalisation, so matching names produce
    // matching events.
    val viewNameEnsured = viewName.ensureViewName()
    startTracking(Event.Analytics.View(viewNameEnsured, viewClassName, "View", params))
}

/**
 * Track screen opening and time spent on it
 *
 * @param viewName view name
 * @param viewClassName screen class name
 * @param params accompanying params
 */
@JvmOverloads
fun Analytics.endViewTracking(
        viewName: String,
        viewClassName: String? = null,
        params: Map<String, Any?>? = null
) = apply {
    val viewNameEnsured = viewName.ensureViewName()
    // The type string "View Time" differs from "View" at start. The timed pair therefore only
    // matches if View equality ignores that field.
    trackEvent(Event.Analytics.View(viewNameEnsured, viewClassName, "View Time", params))
}
