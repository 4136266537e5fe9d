/*
 * Defines the callbacks the presenter uses to push autocomplete names, per-place images and
 * addresses, the address-update result and location-permission outcomes back to the screen.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.mvpbase.MvpView;

import java.util.HashMap;
import java.util.List;

public interface CommunityAutocompleteGooglePlaceView extends MvpView
{
    void showPlaceName(GooglePlaceAutocompleteResponse predictionsData);
    void hidePlaceList();
    /**
     * Values are photo references keyed by place ID; a value is null when a place has no photo
     * wider than 600 px.
     */
    void showPlaceImage(HashMap<String, String> placeImageResponse);
    void addPlaceAddress(HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap,
                         HashMap<String,GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap);
    void onUpdateAddressSuccess(CommunityProfileResponse communityProfileResponse);
    void locationPermissionsGranted();
    void locationPermissionsNotGranted();
    /**
     * The presenter passes 0 when the permission rationale can be shown and 1 when it cannot.
     */
    void setDialogType(int fromCheckModule);
    void openAppSettings();
}
