package com.nordetro.module.community.memberlist;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The community's members as searched, and which of list, empty view and progress shows.
 */
public class MemberListViewModel extends ViewModel {

    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> emptyViewVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<String> searchQuery = new MutableLiveData<>("");
    public MutableLiveData<List<MemberItemViewModel>> members = new MutableLiveData<>(new ArrayList<>());

    public boolean hasMoreMembers = true;
    public boolean isLoading;
}
