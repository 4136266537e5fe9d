package com.nordetro.module.home.prayerjournal.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.JournalResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's journal entries shown in the list, and whether a refresh is running.
 */
public class JournalViewModel extends ViewModel {

    public MutableLiveData<List<JournalResponse.Data>> journals = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);

    /**
     * Null when nobody is signed in.
     */
    public String userId;
    /** Id of the last entry loaded; null before the first page. */
    public String oldestJournalId;
    /**
     * Cleared when a page comes back empty; refresh sets it again.
     */
    public boolean hasMoreJournals = true;
}
