/*
 * Groups four Shape values: small, medium, large and fully rounded.
 */
package com.calrirex.configurations.data

data class Shapes(
    val small: Shape,
    val medium: Shape,
    val large: Shape,
    val fullRounded: Shape,
)
