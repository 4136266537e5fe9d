package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.community.communityprofile.LeaderAdapter;
import com.nordetro.module.community.communityprofile.ServiceAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

/**
 * Supplies the edit-community screen's presenter and its leader and service lists; the activity is
 * the listener of both lists.
 */
@Module
public class EditCommunityProfileModule {
    /**
     * The Activity serves as the context for the presenter and both adapters.
     */
    private final Activity context;
    private final LeaderAdapter.LeaderClickListener leaderClickListener;
    private final ServiceAdapter.ServiceClickListener serviceClickListener;

    public EditCommunityProfileModule(Activity context, LeaderAdapter.LeaderClickListener leaderClickListener,
                                      ServiceAdapter.ServiceClickListener serviceClickListener) {
        this.context = context;
        this.leaderClickListener = leaderClickListener;
        this.serviceClickListener = serviceClickListener;
    }

    @Provides
    @Singleton
    EditCommunityProfilePresenter getPresenter() {
        return new EditCommunityProfilePresenter(context, SessionManager.getInstance(context));
    }

    @Provides
    @Singleton
    LeaderAdapter getAdapter() {
        return new LeaderAdapter(context, new ArrayList<>(), leaderClickListener);
    }

    /**
     * Each adapter starts with its own empty list, which is filled later through updateData. The
     * activity is the click listener.
     */
    @Provides
    @Singleton
    ServiceAdapter getServiceAdapter() {
        return new ServiceAdapter(context, new ArrayList<>(), serviceClickListener);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLayoutManager() {
        // Horizontal, not reversed.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
