package com.nordetro.features.streaks.providers

import com.calrirex.network.features.streaks.Streak
import org.threeten.bp.LocalDate

/**
 * Process-wide in-memory cache; the map is unsynchronized and lives as long as the process.
 */
object StreakLocalDataSource : StreakDataSource {
    private val streakStorage: MutableMap<String, Streak> = mutableMapOf()

    override suspend fun getStreak(
        type: String,
        id: String,
    ) = streakStorage[buildCacheKey(type, id)]

    fun saveStreak(streak: Streak) {
        // A streak with null type or id is stored under empty parts, so it only matches a lookup
        // with empty strings.
        streakStorage[getCacheKey(streak)] = streak
    }

    fun clear() {
        streakStorage.clear()
    }

    // The current date is part of the key, so cached streaks only hit on the day they were saved.
    private fun buildCacheKey(
        type: String,
        id: String,
    ) = "$type-$id-${LocalDate.now()}"

    /**
     * Must build the same key as getStreak, including today's date, or saved streaks never hit.
     */
    private fun getCacheKey(streak: Streak) = buildCacheKey(streak.type.orEmpty(), streak.id.orEmpty())
}
