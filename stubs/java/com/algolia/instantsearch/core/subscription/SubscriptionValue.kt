// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.core.subscription

/**
 * A value that tells its subscribers each time it is set; null until first set.
 */
class SubscriptionValue<T>(initialValue: T? = null) {
    private val subscriptions = mutableSetOf<(T?) -> Unit>()

    var value: T? = initialValue
        set(value) {
            field = value
            subscriptions.toList().forEach { it(value) }
        }

    fun subscribe(subscription: (T?) -> Unit) {
        subscriptions += subscription
    }

    /** Subscribes and calls back at once with the current value. */
    fun subscribePast(subscription: (T?) -> Unit) {
        subscribe(subscription)
        subscription(value)
    }

    fun unsubscribe(subscription: (T?) -> Unit) {
        subscriptions -= subscription
    }
}
