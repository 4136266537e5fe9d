package com.nordetro.module.home.prayersuggestions;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggested prayers and the loading state of the suggestions screen.
 */
public class PrayerSuggestionsViewModel extends ViewModel {

    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<List<PrayerSuggestionItem>> suggestions = new MutableLiveData<>(new ArrayList<>());
    /** Read once when the layout binds. */
    public String subtitle;
}
