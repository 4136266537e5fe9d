/*
 * Generic list payload with an optional last item identifier and response timestamp. data defaults
 * to an empty list, and the other two default to null.
 */
package com.calrirex.network.features.shared

import com.calrirex.network.common.data.json.ObjectToList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<out T>(
    @ObjectToList val data: List<T> = listOf(),
    @Json(name = "last_item_identifier") val lastItemId: String? = null,
    @Json(name = "responded_at") val respondedAt: String? = null
)
