/*
 * Parses percentage text to a float, falling back to 0.
 */
package com.calrirex.network

import timber.log.Timber

inline fun String?.parsePercentage(): Float {
    if (this.isNullOrEmpty()) return 0F

    var percentage = 0F
    try {
        // Strips everything except digits and dots, so "45.5%" gives 45.5.
        percentage = replace(Regex("[^\\d.]+"), "")
                .replace("%", "")
                .toFloat()
    } catch (e: NumberFormatException) {
        Timber.w("Could not parse out percentage from $this")
    }
    return percentage
}
