/*
 * Result of S3Api.sign, read from the JSON keys signedRequest and url into nullable properties.
 */
package com.calrirex.network.features.s3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignS3Response(
    @Json(name = "signedRequest") val requestUrl: String?,
    @Json(name = "url") val resultUrl: String?
)
