/*
 * Supplies the presenter, the leader and service adapters and a layout manager for the full-screen
 * community profile screen. Each of them is built from the Context and click listeners handed to
 * the constructor.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.features.authentication.SessionManager;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module
public class CommunityFullScreenProfileModule {
    /**
     * Held for as long as the module exists, so it must stay valid for the component's lifetime.
     */
    private Context context;
    private LeaderAdapter.LeaderClickListener leaderClickListener;
    private ServiceAdapter.ServiceClickListener serviceClickListener;

    public CommunityFullScreenProfileModule(Context context,LeaderAdapter.LeaderClickListener leaderClickListener ,ServiceAdapter.ServiceClickListener serviceClickListener) {
        this.context = context;
        this.leaderClickListener = leaderClickListener;
        this.serviceClickListener = serviceClickListener;
    }

    /**
     * Scoped as singleton, so within one component every injection gets this same presenter; the
     * session comes from SessionManager.getInstance for the same context.
     */
    @Provides
    @Singleton
    CommunityFullScreenProfilePresenter getPresenter() {
        return new CommunityFullScreenProfilePresenter(context, SessionManager.getInstance(context));
    }

    /**
     * Starts with an empty list, so the screen must fill it with data before any rows appear.
     */
    @Provides
    @Singleton
    LeaderAdapter getAdapter() {
        return new LeaderAdapter(context,new ArrayList<>(), leaderClickListener);
    }

    @Provides
    @Singleton
    ServiceAdapter getServiceAdapter(){
        return new ServiceAdapter(context,new ArrayList<>(),serviceClickListener);
    }
    @Provides
    @Singleton
    LinearLayoutManager getLayoutManager(){
        // The false argument keeps normal item order, so the first item is placed at the left.
        return new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
    }
}
