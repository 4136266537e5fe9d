package com.calrirex.network.features.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request to get a sharing link
 *
 * @param   objectId        The ID of the object
 * @param   objectType      The type of the object
 */
@JsonClass(generateAdapter = true)
data class ShareLinkRequest(
        @Json(name = "object_id")
        val objectId: String?,

        @Json(name = "object")
        val objectType: String?
)
