package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonClass

/**
 * A page the app opens over the home screen, given by its deep link url.
 */
@JsonClass(generateAdapter = true)
data class PopUp(val url: String)
