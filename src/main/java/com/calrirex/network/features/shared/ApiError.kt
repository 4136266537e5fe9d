/*
 * Error body with a required message and an optional deeplink.
 */
package com.calrirex.network.features.shared

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(

    val message: String,
    val deeplink: String?
)
