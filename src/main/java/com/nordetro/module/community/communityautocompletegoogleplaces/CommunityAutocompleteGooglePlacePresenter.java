/*
 * Runs a place search screen. A query goes to the Places autocomplete endpoint, and each
 * prediction then gets its own details request. The details replies fill three maps keyed by place
 * ID: image reference, address components and location. The view receives a map only once its size
 * equals the prediction count of the latest search. searchGeneration tags each details request so
 * that replies from a superseded search are dropped. The presenter also posts a chosen address to
 * the organization endpoint, keeping its arguments so onRetry can resend them, and handles the
 * fine-location permission request and its result.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.calrirex.network.api.RestService;
import com.calrirex.network.model.request.OrganizationAddressRequest;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.utils.PermissionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CommunityAutocompleteGooglePlacePresenter extends BasePresenter<CommunityAutocompleteGooglePlaceView> implements RetryInterface
{
    /**
     * Taken from the application repository in the constructor and shared by every request in this
     * class.
     */
    RestService restService;
    Context context;
    private Activity activity;
    // 1 means onRetry repeats updateOrgAddress
    int methodToCall = 0;
    /**
     * Prediction count of the latest non-empty search, and the target each map size is compared
     * against. With 4 predictions, the view gets nothing until the fourth details reply has
     * landed.
     */
    int sizeOfSearchResults = 0;
    // Bumped on every new search so details replies from an earlier search are ignored.
    private int searchGeneration = 0;
    /**
     * The three maps are cleared together at the start of every non-empty search, so their sizes
     * count only replies for the current predictions.
     */
    HashMap<String, String> placeImageMap = new HashMap<>();
    HashMap<String,List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap = new HashMap<>();
    HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap = new HashMap<>();


    CommunityAutocompleteGooglePlacePresenter(Context context)
    {
        this.context = context;
        // The context must be an Activity, because the permission calls need one; any other
        // Context makes this cast throw ClassCastException.
        this.activity = (Activity)context;
        this.restService = BaseApplication.getRepository().restApi;
    }

    /**
     * The flag chooses between an unfiltered search and one limited to the "geocode" type. Both
     * paths handle the reply in the same way.
     */
    void searchForGooglePlace(String searchValue, boolean isSearchForGeoCode)
    {
        if (isSearchForGeoCode)
            searchForOnlyGeoCodeGooglePlace(searchValue);
        else
            searchForAllGooglePlace(searchValue);

    }

    private void searchForAllGooglePlace(String searchValue)
    {
        restService.googlePlaceSearchQuery(RestService.googlePlacesUrl("autocomplete/json"), searchValue, "YOUR_GOOGLE_PLACES_API_KEY"
                , "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    if (isViewAttached())
                    {
                        getMvpView().hideProgress();
                        if (response != null && response.getPredictions().size() > 0)
                        {
                            sizeOfSearchResults = response.getPredictions().size();
                            placeImageMap.clear();
                            placeAddressMap.clear();
                            locationAddressMap.clear();
                            // The increment comes before the loop so that every details call below
                            // captures the new value. Replies still in flight from the previous
                            // search hold the old value and are discarded at the generation check.
                            searchGeneration++;
                            for (int i = 0; i < response.getPredictions().size(); i++)
                            {
                                googlePlaceDetails(response.getPredictions().get(i).getPlaceId());
                            }
                            // The names are shown as soon as the details requests are fired.
                            // Images and addresses arrive later on the main thread and fill in as
                            // their maps complete.
                            getMvpView().showPlaceName(response);
                        }
                        else
                            getMvpView().hidePlaceList();
                    }
                }, this::showServerError);
    }

    private void searchForOnlyGeoCodeGooglePlace(String searchValue)
    {
        // Same handling as the unfiltered search; only the extra "geocode" type argument differs.
        restService.googlePlaceSearchQueryForOnlyGeoCodes(RestService.googlePlacesUrl("autocomplete/json"), searchValue, "geocode", "YOUR_GOOGLE_PLACES_API_KEY"
                , "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    if (isViewAttached())
                    {
                        getMvpView().hideProgress();
                        if (response != null && response.getPredictions().size() > 0)
                        {
                            sizeOfSearchResults = response.getPredictions().size();
                            placeImageMap.clear();
                            placeAddressMap.clear();
                            locationAddressMap.clear();
                            searchGeneration++;
                            for (int i = 0; i < response.getPredictions().size(); i++)
                            {
                                googlePlaceDetails(response.getPredictions().get(i).getPlaceId());
                            }
                            getMvpView().showPlaceName(response);
                        }
                        else
                            getMvpView().hidePlaceList();
                    }
                }, this::showServerError);
    }

    /**
     * Each reply writes exactly one entry per place into every map, using null when nothing usable
     * came back, so the map sizes can reach sizeOfSearchResults.
     */
    void googlePlaceDetails(String current_placeID)
    {
        // Captured when the request starts, so the callback can tell whether a newer search has
        // replaced this one.
        final int generation = searchGeneration;
        restService.googlePlaceDetailsQuery(RestService.googlePlacesUrl("details/json"), current_placeID, "YOUR_GOOGLE_PLACES_API_KEY"
                , "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    // The stale check comes before anything else, so an old reply can neither add
                    // entries to the freshly cleared maps nor trigger a view update.
                    if (generation != searchGeneration)
                        return;
                    if (isViewAttached())
                    {
                        getMvpView().hideProgress();
                        // A place with photos but none wider than 600 px gets a null image entry,
                        // so the image count still reaches the search count.
                        if (response != null && response.getResult().getPhotos() != null)
                        {
                            // use the first photo wider than 600 px
                            for (int i = 0; i < response.getResult().getPhotos().size(); i++) {
                                // Photos are scanned in list order, and the first one wider than
                                // 600 px wins. A photo exactly 600 px wide does not qualify.
                                if (response.getResult().getPhotos().get(i).getWidth() > 600)
                                {
                                    placeImageMap.put(current_placeID, response.getResult().getPhotos().get(i).getPhotoReference());
                                    break;
                                }
                            }
                            if (!placeImageMap.containsKey(current_placeID))
                                placeImageMap.put(current_placeID, null);
                            updatePlaceImages();
                        }
                        else
                        {
                            placeImageMap.put(current_placeID, null);
                            updatePlaceImages();
                        }

                        // Address and location are stored as a pair under the same place ID, so
                        // both maps always grow together.
                        if (response != null && response.getResult().getAddressComponents().size() > 0)
                        {
                            placeAddressMap.put(current_placeID, response.getResult().getAddressComponents());
                            locationAddressMap.put(current_placeID, response.getResult().getGeometry().getLocation());
                            updatePlaceAddress(response.getResult().getAddressComponents());
                        }
                        else
                        {
                            placeAddressMap.put(current_placeID, null);
                            locationAddressMap.put(current_placeID, null);
                            updatePlaceAddress(response.getResult().getAddressComponents());
                        }
                    }
                }, this::showServerError);
    }

    /**
     * Called after every details reply, this only fires on the reply that brings the map size up
     * to the count. With 3 predictions, the first two replies do nothing and the third shows all
     * images at once.
     */
    private void updatePlaceImages()
    {
        if (sizeOfSearchResults == placeImageMap.size())
        {
            getMvpView().showPlaceImage(placeImageMap);
        }
    }

    /**
     * Works the same way as updatePlaceImages, but on placeAddressMap. It passes both maps so the
     * view can pair each address with its location by place ID.
     */
    private void updatePlaceAddress(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponentsData)
    {
        if (sizeOfSearchResults == placeAddressMap.size())
        {
            getMvpView().addPlaceAddress(placeAddressMap, locationAddressMap);
        }
    }

    @Override
    public void onRetry()
    {
        // Only updateOrgAddress sets methodToCall to 1, so a retry does nothing until an address
        // update has been attempted.
        if (methodToCall == 1)
            updateOrgAddress(streetAddress, city, state, zipcode);
    }

    /**
     * Arguments of the last address update, kept so that onRetry can send the same values again.
     */
    String streetAddress, city, state, zipcode;
    public void updateOrgAddress(String street_address, String city, String state,
                                 String zipcode)
    {
        methodToCall = 1;
        this.streetAddress = street_address;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        OrganizationAddressRequest organizationAddressRequest = new OrganizationAddressRequest();
        organizationAddressRequest.setStreetAddress(street_address);
        organizationAddressRequest.setCity(city);
        organizationAddressRequest.setState(state);
        organizationAddressRequest.setZipcode(zipcode);
        // The organization ID comes from the current user's session value, which must already be
        // loaded when this runs.
        restService.updateOrganizationAddress(SessionManager.getInstance(context).getCurrentUser().getValue().getData().getOrganizationId(),
                street_address,city,state,zipcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onUpdateAddressSuccess(response), this::showServerError);
    }

    void checkLocationPermissions()
    {
        // Request code 1003 identifies this request in the activity's permission-result callback.
        checkMultiplePermissions(1003);
    }

    void checkMultiplePermissions(int requestCode)
    {
        String[] array = {Manifest.permission.ACCESS_FINE_LOCATION};

        // If the permission is missing, the system dialog is shown and the result arrives later
        // through the activity. If it is already held, the view is told right away.
        if(!PermissionUtils.hasPermissions(activity, array))
        {
            ActivityCompat.requestPermissions(activity,array, requestCode);
        }
        else
        {
            getMvpView().locationPermissionsGranted();
        }
    }

    void takeActionOnPermissionChanges(int[] grantResults, OnDialogButtonClickListener onDialogButtonClickListener,
                                      String mRequestPermissions, String mRequsetSettings, String mGrantPermissions,
                                      String mCancel, String mGoToSettings)
    {
        try
        {
            boolean showRationale = activity.shouldShowRequestPermissionRationale( Manifest.permission.ACCESS_FINE_LOCATION );
            // A value of 0 is PackageManager.PERMISSION_GRANTED. If grantResults is empty,
            // indexing it throws, the catch block runs, and the user is sent to app settings.
            if (grantResults[0] == 0)
            {
                getMvpView().locationPermissionsGranted();
            }
            else if (showRationale)
            {
                getMvpView().setDialogType(0);
                getMvpView().locationPermissionsNotGranted();
            }
            else
            {
                getMvpView().setDialogType(1);
                getMvpView().locationPermissionsNotGranted();
            }
        }
        catch (Exception e)
        {
            getMvpView().openAppSettings();
        }
    }


}
