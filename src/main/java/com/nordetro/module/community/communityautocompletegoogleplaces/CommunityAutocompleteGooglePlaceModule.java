/*
 * Supplies the objects a place-autocomplete screen needs, built from the context, prediction list
 * and click listener given to its constructor. The adapter it provides wraps that same list and
 * listener, so the caller keeps a live link to the adapter's data. Each provider is
 * singleton-scoped, so within one component each object is built once and then shared.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class CommunityAutocompleteGooglePlaceModule {

    private final Context context;
    private final List<GooglePlaceAutocompleteResponse.PredictionsData> placeDataList;
    private final CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener placeClickListener;

    /**
     * The list must stay mutable, because the adapter clears and refills it in place.
     */
    public CommunityAutocompleteGooglePlaceModule(Context context, List<GooglePlaceAutocompleteResponse.PredictionsData> placeDataList, CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener placeClickListener) {
        this.context = context;
        this.placeDataList = placeDataList;
        this.placeClickListener = placeClickListener;
    }

    @Provides
    @Singleton
    CommunityAutocompleteGooglePlacePresenter getPresenter() {
        return new CommunityAutocompleteGooglePlacePresenter(context);
    }

    @Provides
    @Singleton
    PlaceAutocomplete.IntentBuilder getPlacesPicker() {
        return new PlaceAutocomplete.IntentBuilder(1);
    }

    @Provides
    @Singleton
    CommunityAutocompleteGooglePlaceAdapter getAdapter() {
        return new CommunityAutocompleteGooglePlaceAdapter(placeDataList, placeClickListener);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLinearLayoutManager() {
        // LinearLayoutManager lays items out vertically by default, giving a top-to-bottom list.
        return new LinearLayoutManager(context);
    }
}
