/*
 * Holds integer heights for five button sizes, four icon sizes and the default custom selector.
 */
package com.calrirex.configurations.data

data class Heights(
    val buttonTiny: Int,
    val buttonSmall: Int,
    val buttonMedium: Int,
    val buttonLarge: Int,
    val buttonHuge: Int,
    val iconSmall: Int,
    val iconMedium: Int,
    val iconLarge: Int,
    val iconHuge: Int,
    val customSelectorDefault: Int,
)
