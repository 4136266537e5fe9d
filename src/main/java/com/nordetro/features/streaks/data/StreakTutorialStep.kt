/*
 * Parcelable data for one streak tutorial screen, so a step can travel in an Intent or Bundle.
 */
package com.nordetro.features.streaks.data

import android.os.Parcelable
import com.calrirex.network.features.streaks.Streak
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreakTutorialStep(
        val screenName: String,
        val streakLength: Int,
        val description: String?,
        val days: List<Streak.Day>
) : Parcelable
