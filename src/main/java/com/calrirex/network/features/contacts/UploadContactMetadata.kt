/*
 * Holds the contacts metadata reply: an encoded RSA public key, two URLs and an upload-all flag
 * that is true when absent.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadContactMetadata(
  @Json(name="rsa_public_key") val rsaPublicKeyEncoded: String?,
  @Json(name = "signed_upload_url") val uploadUrl: String?,
  @Json(name="upload_url") val resultUrl: String?,
  @Json(name = "upload_all_contacts") val uploadAllContacts: Boolean = true
)
