/*
 * Request body listing contacts to verify; each entry needs an id, while its type and value may be
 * null.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyContactRequest(
  val contacts: List<ContactDetails>
) {
  @JsonClass(generateAdapter = true)
  data class ContactDetails(
    @Json(name = "contact_id") val contactId: String,
    val type: ContactType?,
    val value: String?
  )
}
