/*
 * Shared state for the post recipients screen: the presenter writes the LiveData fields to drive
 * view state, reads the plain fields to build a text post or media upload, and uses isLoading to
 * choose between loading and result visibilities.
 */
package com.nordetro.module.home.post.recipients;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.post.Post;

import java.io.File;
import java.util.ArrayList;

/**
 * View model for {@link PostRecipientsFragment} containing a
 * variety of properties for data and view state.
 */
public class PostRecipientsViewModel extends ViewModel {

    /**
     * Stays null until the first search completes, so visibility code checks for null.
     */
    public MutableLiveData<PostRecipientsAdapterData> adapterData = new MutableLiveData<>();
    public MutableLiveData<Throwable> postNetworkError = new MutableLiveData<>();

    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();

    /**
     * Visibility fields hold View.VISIBLE or View.GONE.
     */
    public MutableLiveData<Integer> chipBarVisibility = new MutableLiveData<>();
    public MutableLiveData<Boolean> sendButtonEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPostRequestComplete = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldUpdateChips = new MutableLiveData<>();

    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> noResultsVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> searchVisibility = new MutableLiveData<>();

    public File mediaFile;
    public String mediaType;
    public String communities;
    public String postTextWithMentionIds;

    /**
     * After a text post, set only if the selected communities include the user's community; after
     * a media upload, taken from the result intent.
     */
    public Post post;

    public ArrayList<String> mentionIds;
    public boolean isAnswered;
    public boolean isShareable;
    public boolean hasMedia;

    /**
     * Set true when a search starts and false on its success or error.
     */
    public boolean isLoading;
}
