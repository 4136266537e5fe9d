/*
 * Supplies the community profile screen's dependencies to a Dagger component, using an Activity
 * and a leader click listener passed in when the module is built. Each provider creates a new
 * object around that activity. @Singleton makes the component reuse the first instance it gets
 * from each provider.
 */
package com.nordetro.module.community.communityprofile;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.features.authentication.SessionManager;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module
public class CommunityProfileModule {
    /**
     * Shared by every provider as the Android context. It is held for as long as the module is.
     */
    private Activity context;
    private LeaderAdapter.LeaderClickListener leaderClickListener;

    public CommunityProfileModule(Activity context, LeaderAdapter.LeaderClickListener leaderClickListener) {
        this.context = context;
        this.leaderClickListener = leaderClickListener;
    }

    /**
     * Builds the presenter from the activity and the SessionManager instance for that context.
     */
    @Provides
    @Singleton
    CommunityProfilePresenter getPresenter() {
        return new CommunityProfilePresenter(context, SessionManager.getInstance(context));
    }

    @Provides
    @Singleton
    LeaderAdapter getAdapter() {
        // The leader adapter starts with an empty list. Leader clicks are forwarded to the
        // listener passed in at construction.
        return new LeaderAdapter(context, new ArrayList<>(), leaderClickListener);
    }

    @Provides
    @Singleton
    ServiceAdapter getServiceAdapter() {
        // The service adapter also starts empty, and it gets null as its third argument, where the
        // leader adapter gets its listener.
        return new ServiceAdapter(context, new ArrayList<>(), null);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLayoutManager() {
        // Horizontal and not reversed, so items run left to right. A layout manager can serve only
        // one RecyclerView, so a second list needs its own instance.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
    }
}
