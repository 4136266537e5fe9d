/*
 * Holds eleven float opacity values, named by suffix from 0 through 10.
 */
package com.calrirex.configurations.data

data class Opacities(
    val opacity0: Float,
    val opacity1: Float,
    val opacity2: Float,
    val opacity3: Float,
    val opacity4: Float,
    val opacity5: Float,
    val opacity6: Float,
    val opacity7: Float,
    val opacity8: Float,
    val opacity9: Float,
    val opacity10: Float,
)
