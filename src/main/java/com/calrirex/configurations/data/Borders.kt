/*
 * Groups the Border definitions for dividers, secondary and tertiary outlines and four button
 * styles.
 */
package com.calrirex.configurations.data

data class Borders(
    val divider: Border,
    val secondary: Border,
    val tertiary: Border,
    val buttonMain: Border,
    val buttonFeatured: Border,
    val buttonAlternative: Border,
    val buttonMuted: Border,
)
