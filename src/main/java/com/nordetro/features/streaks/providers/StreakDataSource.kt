/*
 * Contract for looking up one streak by type and id; the result may be null.
 */
package com.nordetro.features.streaks.providers

import com.calrirex.network.features.streaks.Streak

interface StreakDataSource {
    suspend fun getStreak(
        type: String,
        id: String,
    ): Streak?
}
