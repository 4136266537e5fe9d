/*
 * One day of a streak calendar read from JSON, with its creation time, weekday name and completion
 * flag.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName

data class StreakDay(
    @SerializedName("created_at")
    var createdAt: String,
    var day: String?,
    var completed: Boolean = false
) {
    /**
     * Lowercase weekday names for comparing against the day field.
     */
    companion object {
        const val SUNDAY = "sunday"
        const val MONDAY = "monday"
        const val TUESDAY = "tuesday"
        const val WEDNESDAY = "wednesday"
        const val THURSDAY = "thursday"
        const val FRIDAY = "friday"
        const val SATURDAY = "saturday"
    }
}
