/*
 * Supplies a fixed three-step tutorial about streaks, each step pairing a title, a number,
 * localized body text and a Sunday-to-Saturday row of day statuses. The list is built once per
 * instance on first request, and that same list is returned afterwards.
 */
package com.nordetro.features.streaks.providers

import android.content.Context
import com.calrirex.network.features.streaks.Streak.Day
import com.calrirex.network.features.streaks.Streak.Day.DayOfWeek
import com.calrirex.network.features.streaks.Streak.Day.Status
import com.nordetro.R
import com.nordetro.features.streaks.data.StreakTutorialStep

class StreakTutorialLocalDataSource(private val context: Context) : StreakTutorialDataSource {
    /**
     * Lazy, so resource strings are read from the context only on first request rather than at
     * construction.
     */
    private val streakTutorialSteps by lazy { createStreakTutorialSteps(context) }

    /**
     * Returns the same cached list on every call; nothing here actually suspends.
     */
    override suspend fun getStreakTutorialSteps(): List<StreakTutorialStep> = streakTutorialSteps

    companion object {
        /**
         * Step titles are formatted in code, while body text comes from string resources. In each
         * step the number equals the HIT days after the last MISS: 5 with no miss, 0 when Friday
         * is MISS and Saturday EMPTY, and 1 once Saturday turns HIT.
         */
        private fun createStreakTutorialSteps(context: Context) =
            listOf(
                StreakTutorialStep(
                    String.format("What’s a Streak? - Step %d", 1),
                    5,
                    context.getString(R.string.a_streak_counts_how_many_days_you_have_completed_your_daily_prayer_in_a_row),
                    listOf(
                        Day(DayOfWeek.SUNDAY, Status.HIT),
                        Day(DayOfWeek.MONDAY, Status.HIT),
                        Day(DayOfWeek.TUESDAY, Status.HIT),
                        Day(DayOfWeek.WEDNESDAY, Status.HIT),
                        Day(DayOfWeek.THURSDAY, Status.HIT),
                        Day(DayOfWeek.FRIDAY, Status.EMPTY),
                        Day(DayOfWeek.SATURDAY, Status.EMPTY),
                    ),
                ),
                StreakTutorialStep(
                    String.format("What’s a Streak? - Step %d", 2),
                    0,
                    context.getString(R.string.when_you_miss_a_day_your_streak_resets_to_zero),
                    listOf(
                        Day(DayOfWeek.SUNDAY, Status.HIT),
                        Day(DayOfWeek.MONDAY, Status.HIT),
                        Day(DayOfWeek.TUESDAY, Status.HIT),
                        Day(DayOfWeek.WEDNESDAY, Status.HIT),
                        Day(DayOfWeek.THURSDAY, Status.HIT),
                        Day(DayOfWeek.FRIDAY, Status.MISS),
                        Day(DayOfWeek.SATURDAY, Status.EMPTY),
                    ),
                ),
                StreakTutorialStep(
                    String.format("What’s a Streak? - Step %d", 3),
                    1,
                    context.getString(R.string.your_streak_will_reset_the_next_time_you_open_the_app),
                    listOf(
                        Day(DayOfWeek.SUNDAY, Status.HIT),
                        Day(DayOfWeek.MONDAY, Status.HIT),
                        Day(DayOfWeek.TUESDAY, Status.HIT),
                        Day(DayOfWeek.WEDNESDAY, Status.HIT),
                        Day(DayOfWeek.THURSDAY, Status.HIT),
                        Day(DayOfWeek.FRIDAY, Status.MISS),
                        Day(DayOfWeek.SATURDAY, Status.HIT),
                    ),
                ),
            )
    }
}
