package com.nordetro.features.communities.search;

import com.calrirex.network.model.response.AlgoliaCommunityResponse;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.mvpbase.MvpView;

import java.util.HashMap;
import java.util.List;

/**
 * What CommunitySearchPresenter shows: community hits, the community under the user's feet, and
 * place predictions (with their images and addresses) for the location field.
 */
public interface CommunitySearchView extends MvpView {

    /**
     * May be called off the main thread; an empty list means no hits.
     */
    void showCommunities(List<AlgoliaCommunityResponse.HitsEntity> communities);

    void showGeofencedCommunity(String communityId);

    /**
     * Whitespace-only text counts as empty.
     */
    boolean isLocationTextEmpty();

    boolean isLocationFocused();

    /**
     * Ignored for an empty address or while the user is editing the field.
     */
    void setLocationSearchText(String address);

    void showLocations(GooglePlaceAutocompleteResponse response);

    void clearLocations();

    void showPlaceImage(HashMap<String, String> placeImageMap);

    void addPlaceAddress(HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap,
                         HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap);
}
