package com.nordetro.module.mentionssocial;

import com.calrirex.network.model.response.MembersResponse;

/**
 * Told when a member is picked from the mention suggestion list.
 */
public interface MentionSelectedCallback {

    void onMentionSelected(MembersResponse.Data person);
}
