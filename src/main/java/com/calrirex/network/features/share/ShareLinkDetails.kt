package com.calrirex.network.features.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A specification for the properties of a share link
 *
 * @param   url                 The share url
 * @param   metricsProperties   The properties of a share metrics event
 */
@JsonClass(
        generateAdapter = true
)
/**
 * Both fields are nullable, so a response missing either key still parses.
 */
data class ShareLinkDetails(
        @Json(name = "branch_link")
        val url: String?,

        @Json(name = "share_event_metrics_properties")
        val metricsProperties: Map<String, Any?>?
)
