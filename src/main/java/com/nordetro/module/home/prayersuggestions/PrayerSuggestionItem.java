package com.nordetro.module.home.prayersuggestions;

import com.nordetro.R;

/**
 * One suggested prayer to start a post from (item_prayer_suggestion).
 */
public class PrayerSuggestionItem {

    public final String body;
    /**
     * Every suggestion shows the same icon.
     */
    public final int prayerSuggestionDrawable = R.drawable.vec_heart_white_grey_outline_all;

    public PrayerSuggestionItem(String body) {
        this.body = body;
    }
}
