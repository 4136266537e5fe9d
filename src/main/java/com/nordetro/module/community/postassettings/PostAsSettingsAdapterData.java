/*
 * Lays out a two-part list and maps flat adapter positions onto it: a leaders header followed by
 * one toggle row per leader, then a "posting as" header followed by one row per member posting as
 * the edited member. A section with no items gets no header. setupPostAsLeaderViewModels fills the
 * leaders but does not recompute positions, while setupMembersPostingAs and removeMemberPostingAs
 * do, so the leaders must be set first or the count leaves them out.
 */
package com.nordetro.module.community.postassettings;

import android.content.Context;
import android.text.TextUtils;

import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.module.common.simpleheader.SimpleHeaderViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PostAsSettingsAdapterData {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_LEADER_TOGGLE = 1;
    public static final int VIEW_TYPE_POSTING_AS = 2;
    public List<PostAsLeaderViewModel> leaderViewModels;
    private List<Member> membersPostingAs;
    private String leaderToggleHeaderTitle;
    /**
     * A header position of -1 means that section has no header.
     */
    private int leaderToggleHeaderPosition = -1;
    private String postingAsHeaderTitle;
    private int postingAsHeaderPosition = -1;
    private int viewCount;

    public PostAsSettingsAdapterData(Context context, Member member) {
        leaderToggleHeaderTitle = context.getString(R.string.leaders);
        postingAsHeaderTitle = context.getString(R.string.members_posting_as, member.getName());
    }

    /**
     * Headers use their position as id, while rows use the hash of the member id, so a row's id
     * follows its member when rows shift.
     */
    public long getItemId(int position) {
        int viewType = getViewTypeForPosition(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return position;
            case VIEW_TYPE_LEADER_TOGGLE:
                return getPostAsLeaderViewModelForPosition(position).leader.getId().hashCode();
            case VIEW_TYPE_POSTING_AS:
            default:
                return getMemberPostingAsForPosition(position).getId().hashCode();
        }
    }

    public int getViewTypeForPosition(int position) {
        // Example: with 2 leaders and 3 members posting as, position 0 is the leaders header, 1
        // and 2 are toggles, 3 is the posting-as header, 4 to 6 are posting-as rows, and the count
        // is 7.
        if (position == leaderToggleHeaderPosition || position == postingAsHeaderPosition) {
            return VIEW_TYPE_HEADER;
        }
        // The -1 guard keeps every non-header position a toggle when there is no posting-as
        // section.
        if (position >= postingAsHeaderPosition && postingAsHeaderPosition != -1) {
            return VIEW_TYPE_POSTING_AS;
        }
        return VIEW_TYPE_LEADER_TOGGLE;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * The header view model is a method reference that reads the stored title.
     */
    public SimpleHeaderViewModel getHeaderForPosition(int adapterPosition) {
        if (adapterPosition == leaderToggleHeaderPosition) {
            return this::getLeaderToggleHeaderTitle;
        }
        return this::getPostingAsHeaderTitle;
    }

    public PostAsLeaderViewModel getPostAsLeaderViewModelForPosition(int adapterPosition) {
        // Skip the leader header at position 0
        return leaderViewModels.get(adapterPosition - 1);
    }

    public Member getMemberPostingAsForPosition(int adapterPosition) {
        // Example: with the posting-as header at 3, position 5 maps to index 5 - 3 - 1 = 1.
        int modifiedPosition = adapterPosition - postingAsHeaderPosition - 1;
        return membersPostingAs.get(modifiedPosition);
    }

    /**
     * Returns this so the presenter's zip function can pass the same object along.
     */
    public PostAsSettingsAdapterData setupPostAsLeaderViewModels(List<Member> allLeaders,
                                                                 List<Member> postAsLeaders,
                                                                 String currentUserId) {
        Set<String> postAsLeadersIdSet = createPostAsLeadersIdSet(postAsLeaders);
        leaderViewModels = createPostAsLeaderViewModels(allLeaders, postAsLeadersIdSet, currentUserId);
        return this;
    }

    public PostAsSettingsAdapterData setupMembersPostingAs(List<Member> members) {
        membersPostingAs = members;
        updateViewCountAndPositions();
        return this;
    }

    /**
     * List.remove matches by equals; positions and count are recomputed afterward.
     */
    public void removeMemberPostingAs(Member member) {
        membersPostingAs.remove(member);
        updateViewCountAndPositions();
    }

    private Set<String> createPostAsLeadersIdSet(List<Member> members) {
        Set<String> idSet = new HashSet<>();
        // Null or empty input gives an empty set, so every toggle starts unchecked.
        if (members == null || members.size() == 0) {
            return idSet;
        }
        for (Member postAsLeader : members) {
            idSet.add(postAsLeader.getId());
        }
        return idSet;
    }

    private List<PostAsLeaderViewModel> createPostAsLeaderViewModels(List<Member> allLeaders,
                                                                     Set<String> postAsLeadersIdSet,
                                                                     String currentUserId) {
        List<PostAsLeaderViewModel> postAsLeaderViewModels = new ArrayList<>();
        if (allLeaders == null || allLeaders.size() == 0) {
            return postAsLeaderViewModels;
        }
        for (Member leader : allLeaders) {
            // The leader whose id equals currentUserId gets no row; TextUtils.equals treats two
            // nulls as equal.
            if (TextUtils.equals(currentUserId, leader.getId())) {
                continue;
            }
            // A toggle starts checked when the leader's id appears in the post-as set.
            boolean checked = postAsLeadersIdSet.contains(leader.getId());
            postAsLeaderViewModels.add(new PostAsLeaderViewModel(leader, checked));
        }
        return postAsLeaderViewModels;
    }

    private void updateViewCountAndPositions() {
        viewCount = 0;
        if (leaderViewModels != null && leaderViewModels.size() > 0) {
            leaderToggleHeaderPosition = 0;
            // Example: 2 leaders give a count of 3, and the posting-as header then sits at
            // position 3.
            viewCount += leaderViewModels.size() + 1; // account for extra Leader header view
        }

        if (membersPostingAs != null && membersPostingAs.size() > 0) {
            postingAsHeaderPosition = viewCount;
            viewCount += membersPostingAs.size() + 1; // account for extra Posting As header view
        }
    }

    private String getLeaderToggleHeaderTitle() { return leaderToggleHeaderTitle; }

    private String getPostingAsHeaderTitle() { return postingAsHeaderTitle; }
}
