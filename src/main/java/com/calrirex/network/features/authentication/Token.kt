/*
 * Holds a token value with its kind; the companion constants name two kinds and a claim key.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    var type: String,
    var token: String
) {
    companion object {
        const val TYPE_REFRESH = "refresh"

        const val TYPE_SESSION = "session"

        const val CLAIM_KEY_USER = "user"
    }
}
