/*
 * Supplies the home screen's presenter and its two list adapters to Dagger, each marked as a
 * singleton, from values handed in when the module is built. The constructor stores the activity,
 * the feed list, the organization and two listeners. It also looks up one SessionManager, which
 * all three provided objects share. The feed adapter gets the caller's feed list, while the
 * community adapter starts from its own new empty list.
 */
package com.nordetro.module.home.homefragment;

import com.calrirex.network.model.response.Organization;
import com.calrirex.network.model.response.post.FeedItem;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.features.authentication.SessionManager;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module
public class HomeModule {

    private final BaseActivity activity;
    private final ArrayList<FeedItem> feedItemArrayList;
    private final Organization organization;
    private final HomeFeedClickListener homeFeedListener;
    private final CommunityListAdapter.ChangeCommunitiesListener changeCommunitiesListener;
    private final SessionManager sessionManager;

    /**
     * The constructor is package-private, so only code in this package builds the module. The
     * SessionManager is looked up here once, not in each provider method.
     */
    HomeModule(BaseActivity activity, ArrayList<FeedItem> feedItemArrayList, Organization organization,
               HomeFeedClickListener homeFeedListener, CommunityListAdapter.ChangeCommunitiesListener changeCommunitiesListener) {
        this.activity = activity;
        this.feedItemArrayList = feedItemArrayList;
        this.organization = organization;
        this.homeFeedListener = homeFeedListener;
        this.changeCommunitiesListener = changeCommunitiesListener;
        this.sessionManager = SessionManager.getInstance(activity);
    }

    @Provides
    @Singleton
    HomePresenter getPresenter() {
        return new HomePresenter(activity, sessionManager);
    }

    @Provides
    @Singleton
    HomeAdapter getHomeAdapter() {
        return new HomeAdapter(activity, sessionManager, feedItemArrayList, organization, homeFeedListener);
    }

    @Provides
    @Singleton
    CommunityListAdapter getCommunityListAdapter() {
        // The community adapter never receives the caller's feed list; its list starts empty.
        return new CommunityListAdapter(activity, sessionManager, new ArrayList<>(), changeCommunitiesListener);
    }
}
