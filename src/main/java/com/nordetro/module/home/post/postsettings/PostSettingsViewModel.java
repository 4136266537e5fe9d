package com.nordetro.module.home.post.postsettings;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Post settings: who the post is posted as, and whether it may be shared.
 */
public class PostSettingsViewModel extends ViewModel {

    /**
     * The presenter replaces this with the caller's value.
     */
    public MutableLiveData<Boolean> isShareable = new MutableLiveData<>(true);
    public MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>(View.GONE);
    /**
     * Starts empty rather than null, because the presenter copies getValue() when adding leaders.
     */
    public MutableLiveData<List<UserTypeViewModel>> userTypes = new MutableLiveData<>(new ArrayList<>());
}
