/*
 * Carries the filter ids that the activity copies in from its intent.
 */
package com.nordetro.module.home.allansweredprayers;

import com.nordetro.module.home.postlist.PostListViewModel;

public class AnsweredPrayersListViewModel extends PostListViewModel {
    public String communityId;
    public String userId;
}
