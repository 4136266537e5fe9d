/*
 * Turns Analytics events into parameter maps, exposed to Java as static methods of
 * EventConverters. Each converter first builds the type's fixed keys, then passes the event's own
 * params and the caller's extras to extendWith. A null receiver still yields a map: its name goes
 * through ensureEventName or ensureViewName, and the other fixed values are null. Each vararg Pair
 * overload converts its pairs to a map and delegates.
 */
@file:JvmName("EventConverters")

package com.calrirex.analytics.data

import com.calrirex.analytics.Events

@JvmOverloads
fun Event.Analytics.Action?.toEventParams(additionalParams: Map<String, Any?>? = null): Map<String, Any?> {
    val eventName = this?.eventName.ensureEventName()
    return mapOf(
        Events.Params.NAME to eventName
    ).extendWith(
        this?.params,
        additionalParams
    )
}

fun Event.Analytics.Action?.toEventParams(vararg additionalParams: Pair<String, Any?>): Map<String, Any?> =
    toEventParams(additionalParams.toMap())

@JvmOverloads
fun Event.Analytics.View?.toEventParams(additionalParams: Map<String, Any?>? = null): Map<String, Any?> {
    val viewName = this?.viewName.ensureViewName()
    // CLASS_NAME is placed in the base map even when viewClassName is null, so that entry holds a
    // null value.
    return mapOf(
        Events.Params.VIEW_NAME to viewName,
        Events.Params.CLASS_NAME to this?.viewClassName
    ).extendWith(
        this?.params,
        additionalParams
    )
}

fun Event.Analytics.View?.toEventParams(vararg additionalParams: Pair<String, Any?>): Map<String, Any?> =
    toEventParams(additionalParams.toMap())

@JvmOverloads
fun Event.Analytics.Purchase?.toEventParams(additionalParams: Map<String, Any?>? = null): Map<String, Any?> {
    val eventName = this?.eventName.ensureEventName()
    return mapOf(
        Events.Params.NAME to eventName,
        Events.Params.PURCHASE_AMOUNT to this?.purchaseAmount,
        Events.Params.CURRENCY to this?.currencyCode
    ).extendWith(
        this?.params,
        additionalParams
    )
}

fun Event.Analytics.Purchase?.toEventParams(vararg additionalParams: Pair<String, Any?>): Map<String, Any?> =
    toEventParams(additionalParams.toMap())
