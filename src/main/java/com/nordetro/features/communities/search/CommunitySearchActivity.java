package com.nordetro.features.communities.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.AbstractQuery;
import com.calrirex.network.model.response.AlgoliaCommunityResponse;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceAdapter;
import com.nordetro.module.community.communityfullscreenprofile.CommunityFullScreenProfileActivity;
import com.nordetro.module.webview.WebViewActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.LocationHelper;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.algolia.AlgoliaBaseAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Find a community: search by name, optionally around a place typed in the location field (or
 * the device's location). A community found right where the user is opens at once; a tapped hit
 * opens its profile, where the user can join.
 */
public class CommunitySearchActivity extends BaseMvpActivity implements CommunitySearchView,
        AlgoliaBaseAdapter.AlgoliaAdapterListener, CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener {

    /**
     * Matched in onRequestPermissionsResult; any other request code only reaches super.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 301;

    protected View backButton;
    protected View skipButton;
    RelativeLayout locationContainer;
    RecyclerView recyclerView;
    AutoCompleteTextView searchBarTitle;
    AutoCompleteTextView searchBarLocation;
    View clearLocationTextButton;
    View clearTitleTextButton;
    View addCommunityButton;
    View addCommunityTitle;

    @Inject
    CommunitySearchPresenter communitySearchPresenter;
    @Inject
    CommunityAdapter communitiesAdapter;
    @Inject
    CommunityAutocompleteGooglePlaceAdapter locationsAdapter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    LocationHelper locationHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, CommunitySearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any injected field below is touched.
        DaggerCommunitySearchComponent.builder()
                .communitySearchModule(new CommunitySearchModule(this, this, this))
                .utilsModule(new UtilsModule(this))
                .build()
                .inject(this);
        // Attached after injection, before any search can report back.
        communitySearchPresenter.attachView(this);

        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(communitiesAdapter);
        skipButton.setVisibility(View.GONE);
        addOnBackPressedListener();

        // While the location field has focus the list shows place predictions; otherwise community
        // hits.
        searchBarLocation.setOnFocusChangeListener((v, hasFocus) ->
                recyclerView.setAdapter(hasFocus ? locationsAdapter : communitiesAdapter));
        communitySearchPresenter.setStreetEditText(searchBarTitle, searchBarLocation, 0);

        // Without permission nothing is asked here; the user asks through the enable-location or
        // current-location actions.
        if (hasLocationPermission()) {
            // true also looks up a community the user is standing in.
            searchAroundDeviceLocation(true);
        }
    }

    /**
     * The back button closes the screen; onboarding replaces this with its own handling.
     */
    protected void addOnBackPressedListener() {
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        // Pending work is dropped before the view is detached.
        communitySearchPresenter.unsubscribe();
        communitySearchPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.community_search_activity;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Community Search";
    }

    // region ButterKnife clicks
    void clearLocation() {
        // Clears the text and the search location together, so the next search is not bound to a
        // place.
        searchBarLocation.setText("");
        communitySearchPresenter.setSearchLocation(null);
        locationsAdapter.clearData();
    }

    void clearTitle() {
        searchBarTitle.setText("");
    }

    void onAddCommunityClicked() {
        startActivity(WebViewActivity.createIntentForCreateCommunity(this));
    }
    // endregion

    // region CommunitySearchView
    @Override
    public void showCommunities(List<AlgoliaCommunityResponse.HitsEntity> communities) {
        // May be called off the main thread, so views are touched only inside runOnUiThread.
        runOnUiThread(() -> {
            communitiesAdapter.updateData(communities);
            // An empty result offers creating a community instead.
            boolean empty = communities.isEmpty();
            addCommunityTitle.setVisibility(empty ? View.VISIBLE : View.GONE);
            addCommunityButton.setVisibility(empty ? View.VISIBLE : View.GONE);
            // The hits list is not swapped in while the user is picking a place.
            if (!isLocationFocused()) {
                recyclerView.setAdapter(communitiesAdapter);
            }
        });
    }

    @Override
    public void showGeofencedCommunity(String communityId) {
        // Opens the profile without a tap, on the UI thread.
        runOnUiThread(() -> startActivity(
                CommunityFullScreenProfileActivity.createIntent(this, communityId, true, false)));
    }

    @Override
    public boolean isLocationTextEmpty() {
        return TextUtils.isEmpty(searchBarLocation.getText().toString().trim());
    }

    @Override
    public boolean isLocationFocused() {
        return searchBarLocation.hasFocus();
    }

    @Override
    public void setLocationSearchText(String address) {
        // An empty address, or a field the user is typing in, is left untouched.
        if (!TextUtils.isEmpty(address) && !searchBarLocation.hasFocus()) {
            searchBarLocation.setText(address);
        }
    }

    @Override
    public void showLocations(GooglePlaceAutocompleteResponse response) {
        locationsAdapter.updateData(response.getPredictions());
        // Switches the list to predictions whether or not the field has focus.
        recyclerView.setAdapter(locationsAdapter);
    }

    @Override
    public void clearLocations() {
        locationsAdapter.clearData();
    }

    @Override
    public void showPlaceImage(HashMap<String, String> placeImageMap) {
        locationsAdapter.updateImages(placeImageMap);
    }

    @Override
    public void addPlaceAddress(HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap,
                                HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap) {
        locationsAdapter.updateAddress(placeAddressMap, locationAddressMap);
    }
    // endregion

    // region AlgoliaAdapterListener
    @Override
    public void onCommunityClicked(String communityId) {
        startActivity(CommunityFullScreenProfileActivity.createIntent(this, communityId));
    }

    @Override
    public void onEnableLocationClicked() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
    }
    // endregion

    // region OnPlaceClickListener
    @Override
    public void onPlaceClickedForAddress(String city, String streetAddress, String neighborhoodAddress, String stateAddress,
                                         String zipCodeAddress, String countryAddress, double latitudeAddress, double longitudeAddress) {
        // Joins the non-empty parts with ", ": street "1 Main St", city "Springfield" and an empty
        // state give "1 Main St, Springfield".
        StringBuilder place = new StringBuilder();
        for (String part : new String[]{streetAddress, city, stateAddress}) {
            if (!TextUtils.isEmpty(part)) place.append(place.length() > 0 ? ", " : "").append(part);
        }
        searchBarLocation.setText(place.toString());
        // clearFocus also fires the focus listener, which puts the hits list back.
        searchBarLocation.clearFocus();
        AppUtils.hideSoftKeyboard(searchBarLocation);
        // The place's coordinates replace any earlier search location; the current name text is
        // then searched around them.
        communitySearchPresenter.setSearchLocation(new AbstractQuery.LatLng(latitudeAddress, longitudeAddress));
        recyclerView.setAdapter(communitiesAdapter);
        communitySearchPresenter.searchForCommunity(searchBarTitle.getText().toString());
    }

    @Override
    public void onCurrentLocationClicked() {
        // Without permission this asks for it; on a grant the search runs and also looks for a
        // community at the user's location.
        if (hasLocationPermission()) {
            searchBarLocation.clearFocus();
            AppUtils.hideSoftKeyboard(searchBarLocation);
            searchAroundDeviceLocation(false);
        } else {
            onEnableLocationClicked();
        }
    }
    // endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either location permission is enough; a denial leaves the screen as it is.
        if (requestCode == REQUEST_LOCATION_PERMISSION && hasLocationPermission()) {
            searchAroundDeviceLocation(true);
        }
    }

    private boolean hasLocationPermission() {
        // Coarse permission alone suffices.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Searches around the last known device location; with lookForGeofence, a community right
     * where the user stands is also looked up.
     */
    @SuppressLint("MissingPermission")
    private void searchAroundDeviceLocation(boolean lookForGeofence) {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With no location service nothing is searched.
        if (locationManager == null) {
            return;
        }
        Location best = null;
        // Only enabled providers count; the fix with the smallest accuracy radius wins, e.g. a 20
        // m fix beats a 500 m one.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        // With no fix from any provider nothing is searched and the search location stays as it
        // was.
        if (best == null) {
            return;
        }
        communitySearchPresenter.setSearchLocation(new AbstractQuery.LatLng(best.getLatitude(), best.getLongitude()));
        if (lookForGeofence) {
            // Started before the name search; results come back through the view callbacks.
            communitySearchPresenter.searchForGeofencedCommunity();
        }
        // The hits list is shown so the new results are visible.
        recyclerView.setAdapter(communitiesAdapter);
        communitySearchPresenter.searchForCommunity(searchBarTitle.getText().toString());
    }
}
