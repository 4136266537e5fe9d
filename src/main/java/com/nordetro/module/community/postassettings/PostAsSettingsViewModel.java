/*
 * Holds the screen state across configuration changes: the member and organization set by the
 * activity, the list data published by the presenter, and two visibility values the layout binds.
 * showLoading and showContent set both values together, so only one of progress or content is
 * visible after either call. setValue requires the main thread.
 */
package com.nordetro.module.community.postassettings;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.members.Member;

public class PostAsSettingsViewModel extends ViewModel {
    public Member member;
    public String organizationId;
    public MutableLiveData<PostAsSettingsAdapterData> adapterData;
    public MutableLiveData<Integer> progressVisibility;
    public MutableLiveData<Integer> contentVisibility;

    public PostAsSettingsViewModel() {
        adapterData = new MutableLiveData<>();
        progressVisibility = new MutableLiveData<>();
        contentVisibility = new MutableLiveData<>();
    }

    public void showLoading() {
        this.progressVisibility.setValue(View.VISIBLE);
        this.contentVisibility.setValue(View.GONE);
    }

    public void showContent() {
        this.progressVisibility.setValue(View.GONE);
        this.contentVisibility.setValue(View.VISIBLE);
    }
}
