/*
 * Callbacks through which the home feed reports user actions: header buttons, taps on parts of a
 * post, its image and its overflow menu. It extends PrayerCardClickListener and restates two of
 * that interface's methods.
 */
package com.nordetro.module.home.homefragment;

import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.prayerfeed.prayeritem.PrayerCardClickListener;

public interface HomeFeedClickListener extends PrayerCardClickListener {

    @Override
    void onPrivatePrayerClick(Post item);

    @Override
    void onCommentReaction(Post item, Comment comment, int position, int commentPosition);

    void onImageClick(String imageLink);

    void onCommunityClicked();

    void onCreateNewPostClicked();

    void onInviteClicked();

    void onGiveClicked();

    void onUserProfileClicked();

    void onProfileClicked(Post mPost);

    /**
     * HomeAdapter passes the holder's adapter position here, which counts the header row.
     */
    void onMenuClicked(Post post, int position);
}
