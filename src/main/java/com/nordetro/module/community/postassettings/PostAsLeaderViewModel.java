/*
 * Pairs a leader with whether the edited member may post as that leader; each leader toggle row
 * binds one of these.
 */
package com.nordetro.module.community.postassettings;

import com.calrirex.network.model.response.members.Member;

public class PostAsLeaderViewModel {
    public Member leader;
    public boolean canPostAsLeader;

    public PostAsLeaderViewModel(Member leader, boolean canPostAsLeader) {
        this.leader = leader;
        this.canPostAsLeader = canPostAsLeader;
    }
}
