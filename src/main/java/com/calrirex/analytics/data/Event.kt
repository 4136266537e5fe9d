/*
 * Models events as a sealed hierarchy. Analytics events carry an event name and an optional params
 * map, and come as Action, View or Purchase. Error wraps an optional throwable and message. Each
 * Analytics subclass overrides equals and hashCode so that params never take part in comparison,
 * so events that differ only in params are equal and collapse to one entry as set members or map
 * keys.
 */
package com.calrirex.analytics.data

import java.util.Objects

sealed class Event {
    sealed class Analytics(
        open val eventName: String,
        open val params: Map<String, Any?>?
    ) : Event() {

        /**
         * Equality and hash use eventName alone, so Action("Tap", mapOf("a" to 1)) equals
         * Action("Tap"); the two overrides must change together.
         */
        data class Action @JvmOverloads constructor(
            override val eventName: String,
            override val params: Map<String, Any?>? = null
        ) : Analytics(eventName, params) {
            // Actions are compared by event name only
            override fun equals(other: Any?): Boolean =
                other is Action && other.eventName == eventName

            override fun hashCode(): Int = eventName.hashCode()
        }

        /**
         * eventName defaults to viewName yet is ignored by equality, so View("Home") equals
         * View("Home", eventName = "Other").
         */
        data class View @JvmOverloads constructor(
            val viewName: String,
            val viewClassName: String? = null,
            override val eventName: String = viewName,
            override val params: Map<String, Any?>? = null
        ) : Analytics(eventName, params) {
            // Views are compared by view name and class name only
            override fun equals(other: Any?): Boolean =
                other is View && other.viewName == viewName && other.viewClassName == viewClassName

            override fun hashCode(): Int = Objects.hash(viewName, viewClassName)
        }

        /**
         * Purchases with the same name, amount and currency are equal even when their params
         * differ.
         */
        data class Purchase @JvmOverloads constructor(
            val purchaseAmount: Double,
            val currencyCode: String,
            override val eventName: String,
            override val params: Map<String, Any?>? = null
        ) : Analytics(eventName, params) {
            // Params are ignored when comparing purchases
            override fun equals(other: Any?): Boolean =
                other is Purchase && other.eventName == eventName &&
                    other.purchaseAmount == purchaseAmount && other.currencyCode == currencyCode

            override fun hashCode(): Int = Objects.hash(eventName, purchaseAmount, currencyCode)
        }
    }

    /**
     * Keeps the generated data-class equals, so both error and message take part in comparison.
     */
    data class Error @JvmOverloads constructor(val error: Throwable?, val message: String? = null) : Event()
}
