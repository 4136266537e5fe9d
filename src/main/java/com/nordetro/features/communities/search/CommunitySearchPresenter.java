/*
 * Drives the community search screen. Text typed in the title and location boxes is debounced, and
 * depending on which box has focus it goes either to an Algolia community search or to Google
 * Places autocomplete. When a location is entered, community hits with a zero coordinate are
 * dropped; the rest are gathered in a shared list and pushed to the view. For place suggestions,
 * one details request is sent per prediction, and images and addresses reach the view only once
 * their maps hold as many entries as there were predictions. setSearchLocation supplies the point
 * that both searches are centred on, and unsubscribe stops the text-watching stream.
 */
package com.nordetro.features.communities.search;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import com.algolia.search.saas.AbstractQuery;
import com.algolia.search.saas.Query;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calrirex.network.api.RestService;
import com.calrirex.network.model.response.AlgoliaCommunityResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.utils.GeocoderUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import timber.log.Timber;

public class CommunitySearchPresenter extends BasePresenter<CommunitySearchView> {
    /**
     * Hits per page for a typed community search; only page 0 is requested, so at most this many
     * results are shown.
     */
    private static final int COMMUNITY_SEARCH_LIMIT = 50;
    /**
     * Radius around latLng within which a community counts as the one the user is in; Algolia's
     * aroundRadius takes metres.
     */
    private static final int GEOFENCED_COMMUNITY_SEARCH_RADIUS_METERS = 60;
    static final String ALGOLIA_KEY_RESULTS = "hits";

    private CompositeDisposable compositeSubscription;
    /**
     * Results shown to the view; emptied at the start of each searchForCommunity, and appended to
     * in the callback.
     */
    private List<AlgoliaCommunityResponse.HitsEntity> communities = new ArrayList<>();
    private final Activity activity;
    private final RestService restService;
    private Disposable subscription;
    /**
     * Prediction count of the latest autocomplete response; the details callbacks compare map
     * sizes with it to know when a batch is complete.
     */
    private int sizeOfSearchResults = 0;
    /**
     * This map and the two below are keyed by Google place id, so a repeated id overwrites its
     * entry instead of adding one.
     */
    private HashMap<String, String> placeImageMap = new HashMap<>();
    private HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap = new HashMap<>();
    private HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap = new HashMap<>();
    /**
     * Centre point for both searches and for the location box text; set only through
     * setSearchLocation.
     */
    private AbstractQuery.LatLng latLng;


    public CommunitySearchPresenter(Activity activity) {
        this.activity = activity;
        this.compositeSubscription = new CompositeDisposable();
        restService = BaseApplication.getRepository().restApi;
    }

    public void setSearchLocation(AbstractQuery.LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Asks Algolia for communities within the radius of latLng and, if any hit with both
     * coordinates set remains, gives the first one's id to the view.
     */
    public void searchForGeofencedCommunity() {
        Query query = new Query()
                .setAroundLatLng(latLng)
                .setAroundRadius(GEOFENCED_COMMUNITY_SEARCH_RADIUS_METERS);
        AlgoliaClientProvider.Companion.getAlgoliaClient(activity).searchAsync(query, (object, e) -> {
            try {
                if (object != null && object.getJSONArray(ALGOLIA_KEY_RESULTS).length() > 0) {
                    AlgoliaCommunityResponse algoliaCommunityResponse = new Gson().fromJson(object.toString(), AlgoliaCommunityResponse.class);
                    if(isViewAttached()) {
                        List<AlgoliaCommunityResponse.HitsEntity> communities = algoliaCommunityResponse.getHits();
                        // removeGlobalCommunities edits this same list in place, so get(0) is the
                        // first hit with both coordinates set; for example, hits [A(0,0), B(1,2)]
                        // leave [B], and B's id is shown.
                        if(communities != null && removeGlobalCommunities(communities).size() > 0) {
                            getMvpView().showGeofencedCommunity(communities.get(0).getId());
                        }
                    }
                }
            } catch (JSONException ex) {
                // A response without a hits array throws JSONException; it is logged and the view
                // hears nothing.
                Timber.w(ex);
            }
            // The error is checked after the try, so a callback that carries both an object and an
            // error still processes the object.
            if (e != null) {
                Timber.w(e);
            }
        });
    }

    public void unsubscribe() {
        if (compositeSubscription != null) {
            compositeSubscription.dispose();
        }
        unSubscribeSearchDeBounce();
    }

    public void unSubscribeSearchDeBounce() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public void searchForCommunity(String queryText) {
        // Emptied before the request is sent, so each search starts from no results; the callback
        // appends to this list and does not replace it.
        communities.clear();
        // Writes the reverse-geocoded address of latLng into the location box before the request
        // goes out; does nothing when latLng is null.
        setLocationTextBasedOnLocation();
        // The text is trimmed, so "  park " becomes "park"; page 0 is requested with up to 50
        // hits, ranked around latLng.
        Query algoliaQuery = new Query(queryText.trim()).
                setPage(0)
                .setAroundLatLng(latLng)
                .setHitsPerPage(COMMUNITY_SEARCH_LIMIT);
        AlgoliaClientProvider.Companion.getAlgoliaClient(activity).searchAsync(algoliaQuery, (object, e) -> {
            List<AlgoliaCommunityResponse.HitsEntity> communities;
            // A null object becomes an empty list, so the view is still shown the emptied result
            // list.
            if (object != null) {
                AlgoliaCommunityResponse algoliaCommunityResponse = new Gson().fromJson(object.toString(), AlgoliaCommunityResponse.class);
                communities = algoliaCommunityResponse.getHits();
            } else {
                communities = new ArrayList<>();
            }
            if(isViewAttached()) {
                // Hits with a zero coordinate are dropped only when the location box has text;
                // with an empty box every hit is kept.
                if(!getMvpView().isLocationTextEmpty()) {
                    this.communities.addAll(removeGlobalCommunities(communities));
                } else {
                    this.communities.addAll(communities);
                }
                getMvpView().showCommunities(this.communities);
            }
            if (e != null) {
                // Error handling runs after the view update, so partial results are shown before
                // the error is handled.
                errorCodeHandling(e, activity);
            }
        });
    }

    private List<AlgoliaCommunityResponse.HitsEntity> removeGlobalCommunities(final List<AlgoliaCommunityResponse.HitsEntity> communities) {
        // Walks backwards so that removing index i does not shift elements still to be visited;
        // with three hits where the last two have a zero coordinate, index 2 and then index 1 are
        // removed, and index 0 stays.
        for(int i = communities.size() - 1; i >= 0; i--) {
            AlgoliaCommunityResponse.HitsEntity community = communities.get(i);
            // A hit is removed when either coordinate is exactly 0, even if the other one is set.
            if(community.getFormattedLatitude() == 0 || community.getFormattedLongitude() == 0) {
                communities.remove(i);
            }
        }
        return communities;
    }

    private void setLocationTextBasedOnLocation() {
        if(latLng != null) {
            // The address comes back as a String, so the lookup has finished before the query is
            // built.
            String currentAddress = GeocoderUtil.fetchAddressFromLocation(activity, latLng.lat, latLng.lng);
            getMvpView().setLocationSearchText(currentAddress);
        }
    }




    /**
     * Watches both boxes and, one second after typing stops in either, searches whichever box has
     * focus. combineLatest emits only after each box has emitted once; RxTextView emits the
     * current text on subscription, so both boxes emit once the debounce has passed.
     * skip(skipCount) drops the first combined emissions; for example, a skipCount of 1 suppresses
     * the search that the initial text would otherwise trigger.
     */
    public void setStreetEditText(AutoCompleteTextView etSearchBarTitle, AutoCompleteTextView etSearchBarLocation, int skipCount) {
        Observable<String> titleObservable = RxTextView.textChanges(etSearchBarTitle)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(charSequence -> charSequence.toString().toLowerCase(Locale.getDefault()));

        Observable<String> locationObservable = RxTextView.textChanges(etSearchBarLocation)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(charSequence -> charSequence.toString().toLowerCase(Locale.getDefault()));

        // Only the most recent stream is held in subscription, and that is the one
        // unSubscribeSearchDeBounce disposes.
        subscription = Observable.combineLatest(titleObservable, locationObservable, (street1, street2) -> TextUtils.isEmpty(street1) && TextUtils.isEmpty(street2))
                        .skip(skipCount)
                        .subscribe(isEmpty -> {
                            if(isViewAttached()) {
                                // Focus decides which search runs; the raw box text is read again
                                // here, not the lower-cased value from the stream.
                                if(getMvpView().isLocationFocused()) {
                                    searchForLocation(etSearchBarLocation.getText().toString());
                                } else {
                                    searchForCommunity(etSearchBarTitle.getText().toString());
                                }
                            }
                        });
    }

    private void searchForLocation(String currentString) {
        // Autocomplete limited to address results; the request runs on an io thread and the result
        // is handled on the main thread, so the maps below are only touched on the main thread.
        restService.googlePlaceSearchQueryForOnlyGeoCodes(RestService.googlePlacesUrl("autocomplete/json"), currentString, "address", "YOUR_GOOGLE_PLACES_API_KEY",
                "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(isViewAttached()) {
                        getMvpView().hideProgress();
                        if (response != null && response.getPredictions().size() > 0) {
                            // The count is set and the maps are cleared before any details request
                            // goes out; with 3 predictions, for example, the view gets images and
                            // addresses only after 3 place ids are present in each map.
                            sizeOfSearchResults = response.getPredictions().size();
                            placeImageMap.clear();
                            placeAddressMap.clear();
                            locationAddressMap.clear();
                            for (int i = 0 ; i < response.getPredictions().size(); i++) {
                                String current_placeID = response.getPredictions().get(i).getPlaceId();
                                googlePlaceDetails(current_placeID);
                            }
                            // Predictions are shown at once; images and addresses follow as the
                            // details requests answer.
                            getMvpView().showLocations(response);
                        } else {
                            // A null or empty response clears the suggestions.
                            getMvpView().clearLocations();
                        }

                    }
                }, e -> Timber.w(e));
    }

    /**
     * Fetches one place's details and records a photo reference, address components and a location
     * under its place id, then lets the update methods check whether the batch is complete.
     */
    void googlePlaceDetails (String current_placeID) {
        restService.googlePlaceDetailsQuery(RestService.googlePlacesUrl("details/json"), current_placeID, "YOUR_GOOGLE_PLACES_API_KEY",
                "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(isViewAttached()) {
                        getMvpView().hideProgress();
                        if (response != null && response.getResult().getPhotos() != null) {
                            for(int i = 0; i < response.getResult().getPhotos().size(); i++){
                                // Only the first photo wider than 600 is kept; when photos exist
                                // but none is that wide, no image entry is added for this place.
                                if(response.getResult().getPhotos().get(i).getWidth() > 600){
                                    placeImageMap.put(current_placeID, response.getResult().getPhotos().get(i).getPhotoReference());
                                    break;
                                }
                            }
                            updatePlaceImages();
                        } else {
                            // A null value still counts towards the map size, so a place without
                            // photos does not hold back the rest of the batch.
                            placeImageMap.put(current_placeID, null);
                            updatePlaceImages();
                        }
                        if (response != null && response.getResult().getAddressComponents().size() > 0) {
                            // Addresses and locations are written together, so both maps always
                            // grow in step and have the same size.
                            placeAddressMap.put(current_placeID, response.getResult().getAddressComponents());
                            locationAddressMap.put(current_placeID, response.getResult().getGeometry().getLocation());
                            updatePlaceAddress(response.getResult().getAddressComponents());
                        } else {
                            placeAddressMap.put(current_placeID, null);
                            locationAddressMap.put(current_placeID, null);
                            updatePlaceAddress(response.getResult().getAddressComponents());
                        }
                    }
                }, e -> Timber.w(e));
    }

    private void updatePlaceImages() {
        // Requires equality with the prediction count; for example, with 5 predictions the image
        // map is shown when its fifth distinct place id arrives.
        if(sizeOfSearchResults == placeImageMap.size()) {
            getMvpView().showPlaceImage(placeImageMap);
        }
    }

    private void updatePlaceAddress(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponents) {
        // Uses the same count check as updatePlaceImages, and gives the view both the address map
        // and the location map.
        if(sizeOfSearchResults == placeAddressMap.size()) {
            getMvpView().addPlaceAddress(placeAddressMap, locationAddressMap);
        }
    }


}
