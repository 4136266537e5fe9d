package com.nordetro.module.home.post.postsettings;

import androidx.lifecycle.MutableLiveData;

/**
 * One "post as" choice (item_user_type): the user, the community, or a leader the user may post
 * as; the row shows the person's or the community's picture.
 */
public class UserTypeViewModel {

    /** The CreatePostPresenter user types: 0 the user, 1 the community, 3 a leader. */
    public final int userType;
    public final String name;
    public final String profileImageUrl;
    /**
     * Every choice built in the presenter passes null here.
     */
    public final String communityImageUrl;
    public final int userTypeImageDrawableRes;
    /**
     * Set only for leader rows (type 3). It is returned to the caller and used to match the
     * initial choice.
     */
    public final String leaderId;
    /**
     * The presenter keeps this true on exactly one choice.
     */
    public final MutableLiveData<Boolean> isSelected = new MutableLiveData<>(false);

    public UserTypeViewModel(int userType, String name, String profileImageUrl, String communityImageUrl,
                             int userTypeImageDrawableRes, String leaderId) {
        this.userType = userType;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
        this.communityImageUrl = communityImageUrl;
        this.userTypeImageDrawableRes = userTypeImageDrawableRes;
        this.leaderId = leaderId;
    }
}
