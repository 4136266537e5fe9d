package com.nordetro.module.home.shared.commoninterfaces;

import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.model.response.post.Reaction;

import java.util.List;

/**
 * What the reactions / share / reply bar (view_reaction_reply_share) reads from the screen's view
 * model.
 */
public interface PrayShareReplyViewInterface {

    /**
     * These LiveData values update the bar as they change.
     */
    MutableLiveData<Integer> getProfileStackContainerVisibility();

    MutableLiveData<String> getShareCountLabel();

    MutableLiveData<Integer> getShareCountLabelVisibility();

    MutableLiveData<String> getCommentCountLabel();

    MutableLiveData<Integer> getCommentCountLabelVisibility();

    MutableLiveData<List<Reaction>> getReactionData();

    /**
     * A plain int, not LiveData, so the bar reads it when bound and doesn't follow later changes.
     */
    int getReactionTotalCount();
}
