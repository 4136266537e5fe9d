/*
 * Identifies an icon by a drawable resource id and a url string.
 */
package com.calrirex.configurations.data

data class Icon(
    val resourceId: Int,
    val url: String,
)
