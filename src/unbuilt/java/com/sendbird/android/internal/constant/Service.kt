/*
 * Lists two services, each with a string value and a weight; from() matches a value ignoring case
 * and returns null when nothing matches.
 */
package com.sendbird.android.internal.constant

internal enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000),
    Feed("feed", 900);

    companion object {
        internal val all: List<Service> = values().toList()

        fun from(value: String): Service? {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
