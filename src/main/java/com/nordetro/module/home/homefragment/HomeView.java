/*
 * Callbacks through which HomePresenter updates the home screen. Methods with an isFeed flag serve
 * two lists: the presenter passes true for the home feed and false for the community list.
 * Positions are indexes into the feed list the presenter holds.
 */
package com.nordetro.module.home.homefragment;

import com.calrirex.network.model.response.ChangeCommunityResponse;
import com.calrirex.network.model.response.Organization;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.mvpbase.MvpView;

import java.util.List;

public interface HomeView extends MvpView {
    void updatePostDetail(Post dataBean, int position);

    void onPostDeletedSuccess(int position);

    void onDeleteFailure();

    /**
     * visibility is a View constant; the presenter passes View.VISIBLE or View.GONE.
     */
    void setPaginationProgressVisibility(int visibility, boolean isFeed);

    void stopPagination(boolean isFeed);

    void hideFeed();

    /**
     * Called instead of showFeed when the feed load was a reset.
     */
    void resetFeed(List<FeedItem> feedItemList);

    void showFeed(List<FeedItem> feedItemList);

    void dismissCommunityChooser();

    void updateOrganization(Organization organizationResponse);

    void showCommunitiesList(List<ChangeCommunityResponse.Data> data, boolean isReset);

    void showSwitchCommunityArrow(boolean pBoolean);

    void notifyHomeAdapter(int position, Post response);

    void reactionFailure();

    void flagSuccess();

    void resumePagination(boolean isFeed);

    void onCommentReactionSuccess(int position, int commentPosition);
}
