package com.nordetro.module.community.memberpermissions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.members.Member;

/**
 * A member's permissions as a leader edits them: leader or not, and whether they may post as the
 * community (only a leader may).
 */
public class MemberPermissionsViewModel extends ViewModel {

    public String title;
    public Member member;
    public MutableLiveData<Boolean> isLeader = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> postAsCommunity = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isPostAsCommunityToggleEnabled = new MutableLiveData<>(false);
}
