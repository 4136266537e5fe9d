package com.nordetro.module.home.post.recipients.communities;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * State of the full community list: the rows loaded so far, the selection, the search text and
 * the loading indicators.
 */
public class CommunitiesSelectViewModel extends ViewModel {

    /**
     * Starts visible because the first load begins as soon as the screen opens.
     */
    public MutableLiveData<Integer> mainProgressVisibility = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<Integer> loadMoreProgressVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> chipBarVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<String> searchQuery = new MutableLiveData<>("");
    public MutableLiveData<List<CommunityViewModel>> communities = new MutableLiveData<>(new ArrayList<>());

    /**
     * A set, so a community is picked at most once. Insertion order drives the chip order and the
     * returned list.
     */
    public final LinkedHashSet<CommunityViewModel> selectedCommunities = new LinkedHashSet<>();
    /** Offset of the next page. */
    public int nextOffset;
    /**
     * These paging flags are plain fields; they are only read and written on the main thread.
     */
    public boolean hasMoreCommunities = true;
    public boolean isLoading;
}
