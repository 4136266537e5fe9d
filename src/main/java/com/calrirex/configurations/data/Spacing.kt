package com.calrirex.configurations.data

/**
 * A class holding spacing attributes
 */
data class Spacing(
    val none: Int,
    val minuscule: Int,
    val tiny: Int,
    val small: Int,
    val smallToMedium: Int,
    val medium: Int,
    val mediumToLarge: Int,
    val large: Int,
    val largeToHuge: Int,
    val huge: Int,
    val hugeToVeryHuge: Int,
    val veryHuge: Int,
)
