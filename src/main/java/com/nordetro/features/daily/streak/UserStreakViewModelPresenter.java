/*
 * Turns a UserStreak into display values for the layout: seven per-day activated flags, the first
 * letter of each localized day name, the streak count and a localized title. The constructor loads
 * the day names, then sets the day flags from the streak's days, then builds the count and title.
 * The day letters come from the resource array, while the flags come from the day names sent with
 * the streak, so the two are linked only by the weekday they name.
 */
package com.nordetro.features.daily.streak;

import android.content.Context;
import android.content.res.Resources;

import com.calrirex.network.model.response.dailies.StreakDay;
import com.calrirex.network.model.response.dailies.UserStreak;
import com.nordetro.R;

import java.util.List;

/** A store for the {@link StreakDay} values, where each boolean represents whether the given day should be considered "activated". */
public class UserStreakViewModelPresenter {

    /**
     * Streaks up to this many days are worded in days.
     */
    private static final int STREAK_MAX_DAYS_TO_DISPLAY = 28;
    /**
     * Streaks above 28 and up to this many days are worded in whole weeks; longer ones in months.
     */
    private static final int STREAK_MAX_WEEKS_TO_DISPLAY_IN_DAYS = 112;
    private static final int DAYS_PER_WEEK = 7;
    private static final int DAYS_PER_MONTH = 30;

    public boolean sundayActivated;
    public boolean mondayActivated;
    public boolean tuesdayActivated;
    public boolean wednesdayActivated;
    public boolean thursdayActivated;
    public boolean fridayActivated;
    public boolean saturdayActivated;
    public String streakTitle;
    public String streakCount;

    public UserStreak userStreak;
    /** The names of the days of the week, starting with Sunday and ending with Saturday. */
    private final String[] daysOfWeek;

    public UserStreakViewModelPresenter(Context context, UserStreak userStreak) {
        this.userStreak = userStreak;
        // Must hold at least seven non-empty names, since each letter getter indexes it up to 6
        // and reads the first character.
        daysOfWeek = context.getResources().getStringArray(R.array.days_of_week);
        setupStreakDayCells();
        setupStreakCountAndTitle(context);
    }

    public String getSundayFirstLetter() {
        return String.valueOf(daysOfWeek[0].charAt(0));
    }

    public String getMondayFirstLetter() {
        return String.valueOf(daysOfWeek[1].charAt(0));
    }

    public String getTuesdayFirstLetter() {
        return String.valueOf(daysOfWeek[2].charAt(0));
    }

    public String getWednesdayFirstLetter() {
        return String.valueOf(daysOfWeek[3].charAt(0));
    }

    public String getThursdayFirstLetter() {
        return String.valueOf(daysOfWeek[4].charAt(0));
    }

    public String getFridayFirstLetter() {
        return String.valueOf(daysOfWeek[5].charAt(0));
    }

    public String getSaturdayFirstLetter() {
        return String.valueOf(daysOfWeek[6].charAt(0));
    }

    private void setupStreakDayCells() {
        // A null list leaves every day flag false.
        List<StreakDay> days = userStreak.getDays();
        if (days != null) {
            for (int i = 0; i < days.size(); i++) {
                StreakDay streakDay = days.get(i);
                setActivatedForDay(streakDay);
            }
        }
    }

    /**
     * Day names are matched case-insensitively; a null or unknown name is skipped, and a repeated
     * day keeps the completed value of its last entry.
     */
    private void setActivatedForDay(StreakDay streakDay) {
        if (streakDay.getDay() != null) {
            switch (streakDay.getDay().toLowerCase()) {
                case "sunday":
                    sundayActivated = streakDay.getCompleted();
                    break;
                case "monday":
                    mondayActivated = streakDay.getCompleted();
                    break;
                case "tuesday":
                    tuesdayActivated = streakDay.getCompleted();
                    break;
                case "wednesday":
                    wednesdayActivated = streakDay.getCompleted();
                    break;
                case "thursday":
                    thursdayActivated = streakDay.getCompleted();
                    break;
                case "friday":
                    fridayActivated = streakDay.getCompleted();
                    break;
                case "saturday":
                    saturdayActivated = streakDay.getCompleted();
                    break;
                default:
                    break;
            }
        }
    }

    private void setupStreakCountAndTitle(Context context) {
        int streakLength = userStreak.getStreakLength();
        // streakCount is always the raw number of days, whatever unit the title uses.
        streakCount = String.valueOf(streakLength);

        Resources resources = context.getResources();
        String detailedStreakCount;
        // Example: 20 reads as 20 days; 30 becomes 30 / 7 = 4 weeks; 112 is 16 weeks; 113 switches
        // to months as 113 / 30 = 3. Integer division drops remainders, so 41 days reads as 5
        // weeks.
        if (streakLength <= STREAK_MAX_DAYS_TO_DISPLAY) {
            // The count is passed twice, once to pick the plural form and once to fill the format
            // argument.
            detailedStreakCount = resources.getQuantityString(R.plurals.number_of_days, streakLength, streakLength);
        } else if (streakLength <= STREAK_MAX_WEEKS_TO_DISPLAY_IN_DAYS) {
            int weeks = streakLength / DAYS_PER_WEEK;
            detailedStreakCount = resources.getQuantityString(R.plurals.number_of_weeks, weeks, weeks);
        } else {
            int months = streakLength / DAYS_PER_MONTH;
            detailedStreakCount = resources.getQuantityString(R.plurals.number_of_months, months, months);
        }
        // The chosen phrase fills the single argument of the streak title string.
        streakTitle = resources.getString(R.string.you_are_on_a_streak, detailedStreakCount);
    }
}
