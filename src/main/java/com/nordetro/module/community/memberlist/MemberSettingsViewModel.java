package com.nordetro.module.community.memberlist;

import android.view.View;

/**
 * The settings sheet of one member (menu_member_settings): edit their permissions, or remove them
 * from the community (not offered for leaders, who are demoted first).
 */
public class MemberSettingsViewModel {

    public final MemberItemViewModel memberItemViewModel;
    public final String editSettingsText;
    public final int removeFromCommunityVisibility;

    public MemberSettingsViewModel(MemberItemViewModel memberItemViewModel, String editSettingsText) {
        this.memberItemViewModel = memberItemViewModel;
        this.editSettingsText = editSettingsText;
        this.removeFromCommunityVisibility = memberItemViewModel.isLeader() ? View.GONE : View.VISIBLE;
    }
}
