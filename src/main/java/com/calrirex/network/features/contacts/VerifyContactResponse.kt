/*
 * Holds the list of contacts returned by verification; each entry pairs a required contact_id with
 * a nullable pray_user_id.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyContactResponse(
    val contacts: List<VerificationDetails>
) {
  @JsonClass(generateAdapter = true)
  data class VerificationDetails(
      @Json(name = "contact_id") val contactId: String,
      @Json(name = "pray_user_id") val prayUserId: String?
  )
}
