/*
 * A request body holding the first-launch flag and an optional branch_data map, which defaults to
 * null.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRequest(
    @Json(name = "include_first_launch_steps")
    val includeFirstLaunchSteps: Boolean,
    @Json(name = "branch_data")
    val branchData: Map<String, Any>? = null
)
