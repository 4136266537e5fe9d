/*
 * Analytics event. The timestamp defaults to the current Unix time in whole seconds, taken when
 * the object is created, and properties defaults to null.
 */
package com.calrirex.network.features.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class TrackingEvent(
    @Json(name = "name") val name: String,
    @Json(name = "timestamp") val timestampSeconds: Long = Instant.now().epochSecond,
    @Json(name = "properties") val properties: Map<String, Any?>? = null
)
