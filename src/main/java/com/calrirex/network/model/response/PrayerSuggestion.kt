/*
 * Holds one suggested prayer text, whose body may be null and reassigned.
 */
package com.calrirex.network.model.response

data class PrayerSuggestion (
    var body: String?
)
