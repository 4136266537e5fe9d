/*
 * Server reply to an action: one deeplink string plus an Action list read from the JSON key
 * "deeplinks".
 */
package com.calrirex.network.features.dynamic

import com.calrirex.network.features.templates.Action
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionResponse (
    val deeplink: String?,
    @Json(name = "deeplinks")
    val actions: List<Action>?
)
