package com.calrirex.network.features.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The specification for a request to share to channel(s)
 *
 * @param   contacts            A list of a contact's properties
 * @param   branchProperties    The branch specification
 * @param   metricsProperties   Some metrics properties
 */
@JsonClass(generateAdapter = true)
data class ShareRequest(
        val contacts: List<ContactDetails>?,

        @Json(name = "branch_properties")
        val branchProperties: Map<String, Any?>?,

        @Json(name = "metrics_properties")
        val metricsProperties: Map<String, Any?>?
) {

    /**
     * Specification of a contact's details
     *
     * @param   name        The name of the contact
     * @param   mobile      The mobile number of the contact
     * @param   phones      Any other numbers registered
     * @param   emails      Any emails registered
     */
    @JsonClass(generateAdapter = true)
    data class ContactDetails(
            val name: String?,
            val mobile: String?,
            val phones: List<String>? = null,
            val emails: List<String>? = null
    )
}
