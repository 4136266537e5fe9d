/*
 * Moshi-generated model for authentication replies: a missing tokens key becomes an empty list,
 * appConfig and metadata may be null, and a missing onboarding flag reads as true.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val tokens: List<Token> = listOf(),
    @Json(name = "configuration") val appConfig: AppConfig?,
    val metadata: Metadata?
) {

    @JsonClass(generateAdapter = true)
    data class Metadata(
        @Json(name = "proceed_to_onboarding") val proceedToOnboarding: Boolean = true
    )
}
