/*
 * Contract for supplying the ordered list of streak tutorial steps.
 */
package com.nordetro.features.streaks.providers

import com.nordetro.features.streaks.data.StreakTutorialStep

interface StreakTutorialDataSource {
    suspend fun getStreakTutorialSteps(): List<StreakTutorialStep>
}
