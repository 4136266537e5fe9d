/*
 * Wraps one Streak for display, turning its rank into text and choosing a row background that
 * marks the signed-in user's own streak.
 */
package com.nordetro.features.daily.streak.streaklist;

import com.calrirex.network.model.response.dailies.Streak;
import com.nordetro.R;

public class StreakViewModel {

    public Streak streak;
    public String rank;
    public int backgroundDrawableRes;

    public StreakViewModel(Streak streak, String currentUserId) {
        this.streak = streak;
        rank = String.valueOf(streak.getRank());
        setupBackgroundDrawable(streak, currentUserId);
    }

    /**
     * The id match ignores case, and currentUserId must be non-null because the method is called
     * on it.
     */
    private void setupBackgroundDrawable(Streak streak, String currentUserId) {
        if (currentUserId.equalsIgnoreCase(streak.getUserId())) {
            backgroundDrawableRes = R.drawable.streak_item_active_background_color;
        } else {
            backgroundDrawableRes = R.drawable.streak_item_background_color;
        }
    }
}
