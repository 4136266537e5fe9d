/*
 * Lets the user choose an address, either from place predictions for typed text or from the
 * device's last known location. Every text edit goes to the presenter, whose replies fill the
 * injected adapter with predictions, images and address details. A tap in the adapter comes back
 * through onPlaceClickedForAddress, which does one of two things. It either asks the presenter to
 * save the organization address, finishing with RESULT_OK on success, or it returns the address
 * fields and coordinates as result extras. Location permission goes through the presenter, and
 * dialogType decides whether a refusal leads to asking again or to the app settings.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.common.ui.ContextExtensionsKt;
import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.LocationHelper;
import com.nordetro.utils.UtilsModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Pick an address: typed text is looked up as place predictions; picking one (or the current
 * location) either saves it as the signed-in leader's community address or hands it back to the
 * caller in the result.
 */
public class CommunityAutocompleteGooglePlaceActivity extends BaseMvpActivity implements CommunityAutocompleteGooglePlaceView,
        CommunityAutocompleteGooglePlaceAdapter.OnPlaceClickListener, OnDialogButtonClickListener {

    /**
     * These intent keys are read once in onCreate. The first is passed along with every search.
     * The second decides between saving the chosen address and returning it to the caller.
     */
    private static final String ARG_SEARCH_FOR_GEO_CODE = "arg_search_for_geo_code";
    private static final String ARG_UPDATE_ORGANIZATION_ADDRESS = "arg_update_organization_address";
    /**
     * Permission results carrying any other request code are passed only to super and never reach
     * the presenter.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1003;

    /**
     * Result extra keys, filled only when the address is returned rather than saved. Latitude and
     * longitude are stored as doubles and the other values as strings.
     */
    public static final String EXTRA_STREET_ADDRESS = "extra_street_address";
    public static final String EXTRA_CITY = "extra_city";
    public static final String EXTRA_STATE = "extra_state";
    public static final String EXTRA_ZIP_CODE = "extra_zip_code";
    public static final String EXTRA_COUNTRY = "extra_country";
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";

    @Inject
    CommunityAutocompleteGooglePlacePresenter mPresenter;
    @Inject
    CommunityAutocompleteGooglePlaceAdapter mAdapter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    LocationHelper locationHelper;

    private AutoCompleteTextView searchBar;
    private boolean isSearchForGeoCode;
    private boolean shouldUpdateOrganizationAddress;
    /**
     * Stays 0 until the presenter sets it. With 0, the positive button checks permissions again;
     * with any other value, it opens the app settings.
     */
    private int dialogType;

    public static Intent createIntent(Context context, boolean isSearchForGeoCode, boolean shouldUpdateOrganizationAddress) {
        return new Intent(context, CommunityAutocompleteGooglePlaceActivity.class)
                .putExtra(ARG_SEARCH_FOR_GEO_CODE, isSearchForGeoCode)
                .putExtra(ARG_UPDATE_ORGANIZATION_ADDRESS, shouldUpdateOrganizationAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSearchForGeoCode = getIntent().getBooleanExtra(ARG_SEARCH_FOR_GEO_CODE, false);
        shouldUpdateOrganizationAddress = getIntent().getBooleanExtra(ARG_UPDATE_ORGANIZATION_ADDRESS, false);
        // Injection has to run before attachView and the RecyclerView setup, because both use the
        // injected presenter, adapter and layout manager.
        DaggerCommunityAutocompleteGooglePlaceComponent.builder()
                .communityAutocompleteGooglePlaceModule(new CommunityAutocompleteGooglePlaceModule(this, new ArrayList<>(), this))
                .utilsModule(new UtilsModule(this))
                .build()
                .inject(this);
        mPresenter.attachView(this);

        RecyclerView recyclerView = findViewById(R.id.bottom_recycler_view);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        searchBar = findViewById(R.id.search_bar);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input made only of spaces clears the list instead of
                // sending a search.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    hidePlaceList();
                } else {
                    // Every edit that leaves text starts a new search, passing the geocode flag
                    // read in onCreate.
                    mPresenter.searchForGooglePlace(text, isSearchForGeoCode);
                }
            }
        });
        // Setting empty text fires afterTextChanged, and that is what clears the prediction list.
        findViewById(R.id.clear_search).setOnClickListener(v -> searchBar.setText(""));
        View backButton = findViewById(R.id.back_button);
        // The layout may have no back button, so the listener is attached only when the view
        // exists.
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the activity is torn down, so presenter replies no longer
        // reach it.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_autocomplete_google_places;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Community Address Search";
    }

    // region CommunityAutocompleteGooglePlaceView
    @Override
    public void showPlaceName(GooglePlaceAutocompleteResponse predictionsData) {
        mAdapter.updateData(predictionsData.getPredictions());
    }

    @Override
    public void hidePlaceList() {
        mAdapter.clearData();
    }

    @Override
    public void showPlaceImage(HashMap<String, String> placeImageResponse) {
        mAdapter.updateImages(placeImageResponse);
    }

    @Override
    public void addPlaceAddress(HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> placeAddressMap,
                                HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap) {
        mAdapter.updateAddress(placeAddressMap, locationAddressMap);
    }

    @Override
    public void onUpdateAddressSuccess(CommunityProfileResponse communityProfileResponse) {
        // This is reached only on the save path. The result carries no address extras, just
        // RESULT_OK.
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void locationPermissionsGranted() {
        // Compares the last known fix from every enabled provider and keeps the one with the
        // smallest accuracy radius. For example, a GPS fix at 8 m wins over a network fix at 40 m.
        // No live location update is requested here.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        }
        // When no provider has any fix, the user sees the generic server error toast and nothing
        // is picked.
        if (best == null) {
            mAppUtils.showToast(getString(R.string.server_error_please_try_again_later));
            return;
        }
        try {
            // Geocoder asks for a single match. Its IOException is handled below with the same
            // toast.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            // When geocoding finds no address, the method returns without any message to the user.
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            // The street is built from the house number and the road, so "12" and "Main St" give
            // "12 Main St". With no road, the feature name is used instead.
            String street = TextUtils.isEmpty(address.getThoroughfare()) ? address.getFeatureName()
                    : (TextUtils.isEmpty(address.getSubThoroughfare()) ? "" : address.getSubThoroughfare() + " ") + address.getThoroughfare();
            // The locality becomes the city and the sub-locality the neighborhood. The result then
            // follows the same path as a tapped prediction.
            onPlaceClickedForAddress(address.getLocality(), street, address.getSubLocality(), address.getAdminArea(),
                    address.getPostalCode(), address.getCountryName(), best.getLatitude(), best.getLongitude());
        } catch (IOException e) {
            mAppUtils.showToast(getString(R.string.server_error_please_try_again_later));
        }
    }

    @Override
    public void locationPermissionsNotGranted() {
        // Type 0 offers to grant the permission again, and any other type offers the app settings.
        // Both buttons lead to the OnDialogButtonClickListener methods below.
        if (dialogType == 0) {
            mAppUtils.showCustomModal(true, getString(R.string.grant_permission),
                    getString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality),
                    getString(R.string.grant_permission), getString(android.R.string.cancel), null, true,
                    v -> onPositiveButtonClicked(), v -> onNegativeButtonClicked());
        } else {
            mAppUtils.showCustomModal(true, getString(R.string.go_to_settings),
                    getString(R.string.you_have_rejected_the_necessary_permission_for_the_application),
                    getString(R.string.go_to_settings), getString(android.R.string.cancel), null, true,
                    v -> onPositiveButtonClicked(), v -> onNegativeButtonClicked());
        }
    }

    @Override
    public void setDialogType(int fromCheckModule) {
        dialogType = fromCheckModule;
    }

    @Override
    public void openAppSettings() {
        ContextExtensionsKt.openAppSettings(this);
    }
    // endregion

    // region OnPlaceClickListener
    @Override
    public void onPlaceClickedForAddress(String city, String streetAddress, String neighborhoodAddress, String stateAddress,
                                         String zipCodeAddress, String countryAddress, double latitudeAddress, double longitudeAddress) {
        AppUtils.hideSoftKeyboard(searchBar);
        // On the save path only the street, city, state and zip go to the presenter, and the
        // country and coordinates are dropped. The screen stays open with a progress indicator
        // until onUpdateAddressSuccess finishes it.
        if (shouldUpdateOrganizationAddress) {
            showProgress();
            mPresenter.updateOrgAddress(streetAddress, city, stateAddress, zipCodeAddress);
            return;
        }
        // On the return path every field and both coordinates go back to the caller, and the
        // screen closes at once.
        Intent data = new Intent()
                .putExtra(EXTRA_STREET_ADDRESS, streetAddress)
                .putExtra(EXTRA_CITY, city)
                .putExtra(EXTRA_STATE, stateAddress)
                .putExtra(EXTRA_ZIP_CODE, zipCodeAddress)
                .putExtra(EXTRA_COUNTRY, countryAddress)
                .putExtra(EXTRA_LATITUDE, latitudeAddress)
                .putExtra(EXTRA_LONGITUDE, longitudeAddress);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCurrentLocationClicked() {
        // The current-location entry begins with a permission check, and the presenter's answer
        // decides what happens next.
        mPresenter.checkLocationPermissions();
    }
    // endregion

    // region OnDialogButtonClickListener
    @Override
    public void onPositiveButtonClicked() {
        // This follows the same dialogType rule as the dialogs in locationPermissionsNotGranted.
        if (dialogType == 0) {
            mPresenter.checkLocationPermissions();
        } else {
            openAppSettings();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
    }
    // endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // The refusal messages and button labels are passed along so the presenter can build
            // its own dialogs from them.
            mPresenter.takeActionOnPermissionChanges(grantResults, this,
                    getString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality),
                    getString(R.string.you_have_rejected_the_necessary_permission_for_the_application),
                    getString(R.string.grant_permission), getString(android.R.string.cancel), getString(R.string.go_to_settings));
        }
    }
}
