package com.calrirex.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * A community's street address, with the field names of organizations/{organization_id}.
 */
data class OrganizationAddressRequest(
    @SerializedName("street_address") var streetAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipcode: String? = null
)
