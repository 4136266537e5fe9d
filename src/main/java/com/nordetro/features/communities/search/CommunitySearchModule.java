/*
 * Supplies the search screen's presenter, result adapters and layout manager, built from the
 * activity and two listeners given at construction. The presenter and the community adapter are
 * built anew for every request. The place-suggestion adapter and the layout manager are marked
 * @Singleton, so within one component each is created once and then shared.
 */
package com.nordetro.features.communities.search;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceAdapter;
import com.nordetro.utils.algolia.AlgoliaBaseAdapter;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module
public class CommunitySearchModule {
    private Activity activity;
    private AlgoliaBaseAdapter.AlgoliaAdapterListener nearByAdapterListener;
    private CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener placeClickListener;

    CommunitySearchModule(Activity activity,
                          AlgoliaBaseAdapter.AlgoliaAdapterListener nearByAdapterListener,
                          CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener placeClickListener) {
        this.activity = activity;
        this.nearByAdapterListener = nearByAdapterListener;
        this.placeClickListener = placeClickListener;
    }

    @Provides
    CommunitySearchPresenter getPresenter() {
        return new CommunitySearchPresenter(activity);
    }

    @Provides
    CommunityAdapter getAdapter() {
        // Each call builds a new adapter over a new empty list, so two injections never share
        // rows.
        return new CommunityAdapter(new ArrayList<>(), nearByAdapterListener);
    }

    @Provides
    @Singleton
    CommunityAutocompleteGooglePlaceAdapter getAutoSearchAdapter() {
        // The place-click listener is attached at creation, so every holder of this shared adapter
        // reports clicks to the same listener.
        return new CommunityAutocompleteGooglePlaceAdapter(new ArrayList<>(), placeClickListener);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
