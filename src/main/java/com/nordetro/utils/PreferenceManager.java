/*
 * Stores two one-time tooltip flags and a JSON copy of the community profile in a private
 * SharedPreferences file. Each accessor reopens the file through getPreferences, and every write
 * uses apply, which updates the in-memory values at once and writes to disk in the background.
 */
package com.nordetro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calrirex.network.model.response.CommunityProfileResponse;

@Deprecated
public class PreferenceManager {
    private static final String PREFERENCE_NAME = "PRAY_APP_APP_PREFERENCES";
    private static final String COMMUNITY_DATA = "community_data";

    private static final String IS_ANSWERED_TOOLTIP_SHOWN = "isAnsweredShown";
    private static final String IS_POST_SETTINGS_TOOLTIP_SHOWN = "PostSettingsIsShown";

    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    // Tooltip

    public boolean hasAnsweredTooltipBeenShown() {
        // Defaults to false, so a tooltip counts as unseen until its setter runs; nothing here
        // clears a flag once set.
        return getPreferences().getBoolean(IS_ANSWERED_TOOLTIP_SHOWN, false);
    }

    public void setAnsweredTooltipShown() {
        getPreferences().edit().putBoolean(IS_ANSWERED_TOOLTIP_SHOWN, true).apply();
    }

    public boolean hasPostSettingsTooltipBeenShown() {
        return getPreferences().getBoolean(IS_POST_SETTINGS_TOOLTIP_SHOWN, false);
    }

    public void setPostSettingsTooltipShown() {
        getPreferences().edit().putBoolean(IS_POST_SETTINGS_TOOLTIP_SHOWN, true).apply();
    }

    /* --- Community data getter/setter --- */

    private String getCommunityDataFromPref() {
        return getPreferences().getString(COMMUNITY_DATA, null);
    }

    @Deprecated
    public CommunityProfileResponse getCommunityData() {
        // Reads the stored string twice; returns null when nothing has been saved, otherwise
        // parses the JSON with Gson.
        return getCommunityDataFromPref() != null ?
                new Gson().fromJson(getCommunityDataFromPref(), CommunityProfileResponse.class) : null;
    }

    public void setCommunityData(CommunityProfileResponse data) {
        // Serializes the whole response with Gson and replaces any earlier copy under the same
        // key.
        getPreferences().edit()
                .putString(COMMUNITY_DATA, new Gson().toJson(data))
                .apply();
    }
}
