/*
 * Request body carrying an initialization vector, a secret key and a contacts file URL; any of
 * them may be null.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadContactRequest(
  @Json(name = "initialization_vector") val iv: String?,
  @Json(name = "secret_key") val secretKey: String?,
  @Json(name ="contacts_file_url") val resultUrl: String?
)
