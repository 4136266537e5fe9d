/*
 * Request body that sends the events list under the JSON key events.
 */
package com.calrirex.network.features.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingEventRequest(
    @Json(name = "events") val events: List<TrackingEvent>
)
