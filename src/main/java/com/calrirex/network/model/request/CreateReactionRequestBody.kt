package com.calrirex.network.model.request

/**
 * Gson body for reacting to a daily or a daily comment; type is the reaction, e.g. "heart".
 */
data class CreateReactionRequestBody(
    val type: String
)
