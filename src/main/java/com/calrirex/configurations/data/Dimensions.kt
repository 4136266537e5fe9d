/*
 * Pairs the spacing values with the component heights.
 */
package com.calrirex.configurations.data

data class Dimensions(
    val spacing: Spacing,
    val heights: Heights,
)
