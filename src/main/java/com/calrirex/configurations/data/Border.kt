/*
 * Describes a border as an integer size, a color token and an optional opacity token.
 */
package com.calrirex.configurations.data

data class Border(
    val size: Int,
    val colorToken: String,
    val opacityToken: String?,
)
