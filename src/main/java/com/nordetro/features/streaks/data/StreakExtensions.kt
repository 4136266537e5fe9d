/*
 * Converts a streak day's own weekday value into threeten's DayOfWeek and makes a two-letter label
 * from the weekday's full name in the current locale.
 */
package com.nordetro.features.streaks.data

import com.calrirex.network.features.streaks.Streak
import com.nordetro.common.providers.LocaleProvider
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

val Streak.Day.dayAbbreviation: String
    get() {
        val dayOfWeek = when (day) {
            Streak.Day.DayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
            Streak.Day.DayOfWeek.MONDAY -> DayOfWeek.MONDAY
            Streak.Day.DayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
            Streak.Day.DayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
            Streak.Day.DayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
            Streak.Day.DayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
            Streak.Day.DayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
            else -> throw IllegalArgumentException("Unknown day of week: ${day}")
        }
        // Takes the first two characters of the full name, so in English, Monday becomes "Mo" and
        // Thursday becomes "Th".
        return dayOfWeek.getDisplayName(TextStyle.FULL, LocaleProvider.currentLocale).substring(0, 2)
    }
