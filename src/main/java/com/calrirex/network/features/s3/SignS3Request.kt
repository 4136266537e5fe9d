/*
 * Body of S3Api.sign, whose three nullable properties Moshi maps to the JSON keys type, filetype
 * and filename.
 */
package com.calrirex.network.features.s3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignS3Request(
    @Json(name = "type") val requestType: String?,
    @Json(name = "filetype") val contentType: String?,
    @Json(name = "filename") val fileName: String?
)
