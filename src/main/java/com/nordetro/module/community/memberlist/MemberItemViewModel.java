package com.nordetro.module.community.memberlist;

import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;

/**
 * One member row (item_member_list_user): leaders carry a badge and their title; the settings
 * menu shows only to a leader looking at someone else.
 */
public class MemberItemViewModel {

    public final Member member;
    public final int badgeDrawable;
    public final int memberTitleVisibility;
    public final int menuButtonVisibility;

    public MemberItemViewModel(Member member, boolean viewerIsLeader, String viewerId) {
        this.member = member;
        boolean isLeader = Member.ROLE_LEADER.equalsIgnoreCase(member.getRole());
        badgeDrawable = isLeader ? R.drawable.vec_star_fill : 0;
        memberTitleVisibility = TextUtils.isEmpty(member.getTitle()) ? View.GONE : View.VISIBLE;
        menuButtonVisibility = viewerIsLeader && !TextUtils.equals(viewerId, member.getId()) ? View.VISIBLE : View.GONE;
    }

    public boolean isLeader() {
        return Member.ROLE_LEADER.equalsIgnoreCase(member.getRole());
    }
}
