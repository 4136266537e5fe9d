/*
 * Shows an editable community profile, with one section each for name, description, cover photo,
 * address, map, leaders, service times and phone. Each section switches between its content and a
 * placeholder. After Dagger injection and presenter attachment in onCreate, every onResume asks
 * the presenter for the community, which comes back through updateCommunityData and repaints all
 * sections. The map and the coordinates arrive on separate callbacks, so each sets a flag and
 * calls plotOnMap, which draws only once both flags are set. A photo change runs through the
 * presenter's permission check, then photoActivityHandler, then onActivityResult and the photo
 * callbacks, and ends in presenter.uploadMedia; isPhotoUploaded makes the next onResume skip one
 * refetch so the local preview stays in place.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.common.ui.ContextExtensionsKt;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceActivity;
import com.nordetro.module.community.communityprofile.LeaderAdapter;
import com.nordetro.module.community.communityprofile.ServiceAdapter;
import com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity;
import com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity;
import com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity;
import com.nordetro.module.community.memberlist.MemberListActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ImageUtility;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.photos.PhotoActivityHandler;
import com.nordetro.utils.photos.PhotoActivityModule;
import com.nordetro.utils.photos.PhotoSuccessListener;

import java.io.File;

import javax.inject.Inject;

public class EditCommunityProfileActivity extends BaseMvpActivity implements EditCommunityProfileView, OnDialogButtonClickListener,
        PhotoSuccessListener, OnMapReadyCallback,
        LeaderAdapter.LeaderClickListener, ServiceAdapter.ServiceClickListener {

    /**
     * Key for the camera capture Uri in the saved instance state, written in onSaveInstanceState
     * and read back in onRestoreInstanceState, so a capture started before the activity was
     * recreated can still be resolved.
     */
    private final String CAMERA_URI = "cameraImageUri";
    /**
     * These bound strings are only passed on to the presenter in onRequestPermissionsResult, which
     * uses them for its permission and settings dialogs.
     */
    @BindString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality)
    String mRequestCameraPermissions;
    @BindString(R.string.you_have_rejected_the_necessary_permission_for_the_application)
    String mRequestSettings;
    @BindString(R.string.grant_permission)
    String mGrantPermissions;
    @BindString(R.string.go_to_settings)
    String mGoToSettings;
    @BindString(android.R.string.cancel)
    String mCancel;
    @BindView(R.id.back_button)
    AppCompatImageView backButtonToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.done_click)
    TextView doneClick;
    @BindView(R.id.description_placeholder)
    RelativeLayout descriptionPlaceholder;
    @BindView(R.id.description_content_parent)
    RelativeLayout descriptionContentParent;
    @BindView(R.id.description_content)
    TextView descriptionContent;
    @BindView(R.id.address_placeholder)
    RelativeLayout addressPlaceholder;
    @BindView(R.id.address_content)
    TextView addressContent;
    @BindView(R.id.address_content_parent)
    RelativeLayout addressContentParent;
    @BindView(R.id.phone_placeholder)
    RelativeLayout phonePlaceholder;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.phone_content_parent)
    RelativeLayout phoneContentParent;
    @BindView(R.id.placeholder_map_image)
    AppCompatImageView placeholderMapImage;
    @BindView(R.id.map_content)
    RelativeLayout mapContent;
    @Inject
    AppUtils appUtils;
    @BindView(R.id.add_image_placeholder)
    RelativeLayout addImagePlaceholder;
    @BindView(R.id.change_community_photo)
    LinearLayout changeCommunityPhotoLabel;
    @BindView(R.id.community_name)
    TextView communityName;
    @BindView(R.id.group_cover_image)
    ImageView groupCoverImage;
    @BindView(R.id.faith_leader_recycler_view)
    RecyclerView faithLeaderRecyclerView;
    @BindView(R.id.service_time_recycler_view)
    RecyclerView serviceTimesContent;
    @BindView(R.id.service_time_recycler_view_container)
    RelativeLayout serviceTimeRecyclerViewContainer;
    @BindView(R.id.service_times_placeholder)
    RelativeLayout serviceTimesPlaceholder;
    @Inject
    PhotoActivityHandler photoActivityHandler;
    @Inject
    EditCommunityProfilePresenter presenter;
    @Inject
    LeaderAdapter leaderAdapter;
    @Inject
    ServiceAdapter serviceAdapter;
    @Inject
    LinearLayoutManager linearLayoutManager;
    /**
     * Null until onMapReady runs; addMarkerToMap and plotOnMap check it before use.
     */
    GoogleMap mMap;
    /**
     * Set after a successful activity result and cleared by photoUploadedCheck, so it suppresses
     * exactly one refetch in onResume.
     */
    boolean isPhotoUploaded = false;
    /**
     * Null until the presenter delivers data through updateCommunityData; most section setters
     * check for null before reading it.
     */
    private CommunityProfileResponse.Community community;
    /**
     * Filled by fetchAddressFromResponse and read immediately afterwards by setCommunityAddress.
     */
    private String addressString;
    /**
     * Readiness flags for the two independent inputs of plotOnMap: coordinates from the server and
     * the map from getMapAsync.
     */
    private boolean isLatLongReady;
    private boolean isMapReady;
    private LatLng coordinates = null;
    private String latitude;
    private String longitude;
    /**
     * Set by the presenter through setDialogType before it shows a permission dialog, and read
     * when that dialog's positive button is pressed.
     */
    int dialogType;

    /**
     * Carries no extras; the screen loads its own data through the presenter on each resume.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EditCommunityProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected fields such as presenter, adapters and photoActivityHandler stay null until
        // inject runs, so this must come before attachView and the recycler view setup. The
        // activity is passed in several roles: context, view and the various listeners.
        DaggerEditCommunityProfileComponent.builder()
                .utilsModule(new UtilsModule(this))
                .photoActivityModule(new PhotoActivityModule(this, this, this))
                .editCommunityProfileModule(new EditCommunityProfileModule(this, this, this))
                .build()
                .inject(this);
        presenter.attachView(this);
        setupToolbar();
        // Only requests the map; the map arrives later in onMapReady.
        setUpMapsToRequiredLocation();
        setupLeaderRecyclerView();
        setupServiceRecyclerView();
    }

    private void setUpMapsToRequiredLocation() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    private void setupToolbar() {
        title.setText(getString(R.string.edit_community));
        doneClick.setVisibility(View.INVISIBLE);
        backButtonToolbar.setImageResource(R.drawable.ic_arrow_left);
    }

    /**
     * The order matters: setLatLongForCommunity runs after setCommunityAddress and sets the same
     * address views again. For example, a community with the street "12 Main" but no latitude
     * first gets its address shown, then the placeholder brought back by the map step.
     */
    public void updateCommunityData(CommunityProfileResponse.Community community) {
        this.community = community;
        setupCommunityName();
        setCommunityBio();
        setCommunityCoverImage();
        setCommunityAddress();
        setFaithLeaderUI();
        setServiceTimeCommunityUI();
        setLatLongForCommunity();
        setCallInformationContainer();
    }

    private void setupCommunityName(){
        // If the name is empty, the previously shown name is left unchanged rather than cleared.
        if (community != null && !TextUtils.isEmpty(community.getName())){
            communityName.setText(community.getName());
        }
    }

    private void setCommunityBio() {
        if (community != null && !TextUtils.isEmpty(community.getDescription())) {
            descriptionContentParent.setVisibility(View.VISIBLE);
            descriptionPlaceholder.setVisibility(View.GONE);
            descriptionContent.setText(community.getDescription());
        } else {
            descriptionPlaceholder.setVisibility(View.VISIBLE);
            descriptionContentParent.setVisibility(View.GONE);
            // Clearing the text matters because onClicked seeds the description editor from
            // descriptionContent; without this, a stale description would be handed over.
            descriptionContent.setText("");
        }
    }

    private void setCommunityCoverImage() {
        if (community != null && !TextUtils.isEmpty(community.getMainImage())) {
            addImagePlaceholder.setVisibility(View.GONE);
            changeCommunityPhotoLabel.setVisibility(View.VISIBLE);
            // The remote image is center-cropped, and a gray200 color drawable is shown while it
            // loads.
            ImageLoaderKt.load(groupCoverImage, community.getMainImage(), ImageView.ScaleType.CENTER_CROP,
                    new ColorDrawable(ContextCompat.getColor(groupCoverImage.getContext(), R.color.colorGray200)), 0);
        } else {
            groupCoverImage.setImageResource(R.color.colorGray600);
            addImagePlaceholder.setVisibility(View.VISIBLE);
            changeCommunityPhotoLabel.setVisibility(View.GONE);
        }
    }

    private void setCommunityAddress() {
        fetchAddressFromResponse();
        // Removes every literal "null" substring from the joined text, then checks whether
        // anything besides spaces is left. For example, street "12 Main", empty city, state "CA"
        // and empty zip give "12 Main  CA ", which is shown. All fields empty give three spaces,
        // which trim to empty and show the placeholder.
        String address = addressString.replace("null", "");
        if (!TextUtils.isEmpty(address.trim())) {
            addressPlaceholder.setVisibility(View.GONE);
            addressContentParent.setVisibility(View.VISIBLE);
            addressContent.setText(address);
        } else {
            addressPlaceholder.setVisibility(View.VISIBLE);
            addressContentParent.setVisibility(View.GONE);
        }
    }

    private void fetchAddressFromResponse() {
        String addressOne = TextUtils.isEmpty(community.getStreetAddress()) ? "" : community.getStreetAddress().trim();
        String addressTwo = TextUtils.isEmpty(community.getCity()) ? "" : community.getCity().trim();
        String addressState = TextUtils.isEmpty(community.getState()) ? "" : community.getState().trim();
        String addressAreaCode = TextUtils.isEmpty(community.getZipCode()) ? "" : community.getZipCode().trim();
        // A state is included only if it is longer than one character after trimming. An empty or
        // single-letter state is dropped and the string skips straight from the city to the zip
        // code.
        if (addressState.length() > 1) {
            addressString = addressOne + " " + addressTwo + " " + addressState + " " + addressAreaCode;
        } else {
            addressString = addressOne + " " + addressTwo + " " + addressAreaCode;
        }
    }

    private void setFaithLeaderUI() {
        // An empty leader list hides the list without calling updateData, so the adapter keeps
        // whatever rows it had before.
        if (community != null && community.getLeaders().size() > 0) {
            leaderAdapter.updateData(community.getLeaders());
            faithLeaderRecyclerView.setVisibility(View.VISIBLE);
        } else {
            faithLeaderRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setupLeaderRecyclerView() {
        faithLeaderRecyclerView.setAdapter(leaderAdapter);
        // Uses the injected layout manager. The service list gets its own new instance because a
        // LayoutManager can be attached to only one RecyclerView.
        faithLeaderRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so this list does not take part in nested scrolling and
        // leaves scrolling to its parent.
        faithLeaderRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setupServiceRecyclerView() {
        serviceTimesContent.setAdapter(serviceAdapter);
        serviceTimesContent.setLayoutManager(new LinearLayoutManager(this));
        serviceTimesContent.setNestedScrollingEnabled(false);
    }

    private void setServiceTimeCommunityUI() {
        if (community != null && community.getServices().size() > 0) {
            // Edit mode is switched on before updateData, so rows bound by this update already see
            // it.
            serviceAdapter.setEditMode(true);
            serviceTimesPlaceholder.setVisibility(View.GONE);
            serviceTimeRecyclerViewContainer.setVisibility(View.VISIBLE);
            serviceAdapter.updateData(community.getServices());
        } else {
            serviceTimesPlaceholder.setVisibility(View.VISIBLE);
            serviceTimeRecyclerViewContainer.setVisibility(View.GONE);
        }
    }

    private void setLatLongForCommunity() {
        // The map section is shown only when Play Services is available and both coordinate
        // strings are present; otherwise the address and map placeholders are restored.
        if (community != null && mAppUtils.isGooglePlayServicesAvailable(this) &&
                community.getLatitude() != null && community.getLongitude() != null) {
            addressContentParent.setVisibility(View.VISIBLE);
            placeholderMapImage.setVisibility(View.GONE);
            addressPlaceholder.setVisibility(View.GONE);
            latitude = community.getLatitude();
            longitude = community.getLongitude();
            coordinates = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            isLatLongReady = true;
            // Whichever of this method and onMapReady runs second finds both flags true and plots.
            // For example, if data arrives first, this call hides mapContent and the later
            // onMapReady draws the marker.
            plotOnMap(isLatLongReady, isMapReady, coordinates);
        } else {
            addressPlaceholder.setVisibility(View.VISIBLE);
            addressContentParent.setVisibility(View.GONE);
            placeholderMapImage.setVisibility(View.VISIBLE);
        }
    }

    private void plotOnMap(boolean isLatLongReady, boolean isMapReady, LatLng coordinates) {
        try {
            // All three inputs must be present. Any exception while plotting hides the map
            // container instead of propagating.
            if (isMapReady && isLatLongReady && coordinates != null) {
                mapContentVisibility(View.VISIBLE);
                addMarkerToMap(coordinates);
                if (mMap != null) {
                    // Centers the camera on the coordinates at zoom level 15 with no animation.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 15));
                }
            } else {
                mapContentVisibility(View.GONE);
            }
        } catch (Exception e) {
            mapContentVisibility(View.GONE);
        }
    }

    /**
     * Despite the parameter name, any View visibility constant is applied to the map container.
     */
    private void mapContentVisibility(int gone) {
        mapContent.setVisibility(gone);
    }

    /**
     * Does nothing until the map exists. A failure to build or add the marker only prints the
     * stack trace, and plotOnMap continues as normal.
     */
    private void addMarkerToMap(LatLng place) {
        if (mMap == null) {
            return;
        }
        try {
            mMap.addMarker(new MarkerOptions()
                    .position(place)
                    .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.getMarkerBitmapForMap(this)))
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Scroll and zoom gestures are disabled, so the user cannot pan or zoom the map.
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        mMap = googleMap;
        isMapReady = true;
        plotOnMap(isLatLongReady, isMapReady, coordinates);
    }

    private void setCallInformationContainer() {
        if (community != null && !TextUtils.isEmpty(community.getPhone())) {
            phoneContentParent.setVisibility(View.VISIBLE);
            phonePlaceholder.setVisibility(View.GONE);
            phoneContent.setText(community.getPhone());
        } else {
            phonePlaceholder.setVisibility(View.VISIBLE);
            phoneContentParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_profile);
    }

    @Override
    protected String getScreenName() {
        return "Edit Community";
    }

    @OnClick(R.id.change_community_photo)
    public void onEditViewClicked() {
        // The presenter checks the permissions; when they are granted it calls
        // photoPermissionsGranted, and when they are denied the result path in
        // onRequestPermissionsResult takes over.
        presenter.checkPhotoCameraPermissions();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_community_profile;
    }

    @OnClick({R.id.back_button, R.id.description_container, R.id.address_container, R.id.phone_container, R.id.leader_list_container,
            R.id.community_name_container, R.id.add_new_service_time, R.id.service_time_container
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.community_name_container:
                // The name and the description share one editor screen, told apart by the mode
                // string and seeded with the text currently shown.
                startActivity(EditCommunityDescriptionActivity.createIntent(this, communityName.getText().toString(), "editName"));
                break;
            case R.id.add_new_service_time:
            // Adding and editing from the container both open an empty service-time editor;
            // editing one existing entry goes through onUpdateServiceClicked instead.
            case R.id.service_time_container:
                startActivity(EditCommunityServiceTimesActivity.createIntent(this));
                break;
            case R.id.description_container:
                startActivity(EditCommunityDescriptionActivity.createIntent(this, descriptionContent.getText().toString(), "editDescription"));
                break;
            case R.id.phone_container:
                startActivity(EditCommunityPhoneNumberActivity.createIntent(this));
                break;
            case R.id.address_container:
                startActivity(CommunityAutocompleteGooglePlaceActivity.createIntent(this, false, true));
                break;
            case R.id.leader_list_container:
                startActivity(MemberListActivity.createIntent(this));
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back exit, including the toolbar back button routed here, reports RESULT_OK to the
        // starting activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the photo handler is disposed and the activity is torn
        // down, so later presenter results are not delivered to this view.
        hideProgress();
        presenter.detachView();
        photoActivityHandler.dispose();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so isPhotoUploaded stays false and the next
        // onResume refetches. Every OK result goes to the photo handler whatever its request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        photoActivityHandler.handlePhotoSelectionResult(requestCode, resultCode, data);
        // On return to this activity, onActivityResult runs before onResume, so this flag is
        // already set when photoUploadedCheck runs.
        isPhotoUploaded = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a string and parsed back with Uri.parse in onRestoreInstanceState.
        if (photoActivityHandler.getUriCamera() != null) {
            outState.putString(CAMERA_URI, photoActivityHandler.getUriCamera().toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(CAMERA_URI)) {
            photoActivityHandler.setUriCamera(Uri.parse(savedInstanceState.getString(CAMERA_URI)));
        }
    }

    /**
     * filePath drives the immediate local preview and the File is what gets uploaded. The preview
     * appears before the upload finishes, and success is reported later through
     * onPhotoUploadSuccess.
     */
    private void setImageFromFilePath(String filePath, File filename) {
        addImagePlaceholder.setVisibility(View.GONE);
        ImageUtility.setImageFromFilePathNonCircle(this, filePath, groupCoverImage, com.nordetro.R.drawable.png_default_header_no_image_all);
        presenter.uploadMedia(filename);
    }

    public void onPhotoUploadSuccess() {
        mAppUtils.showToast(getString(R.string.update_successful));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter reads the grant results, picks a dialog, and reports its kind through
        // setDialogType; that dialog's buttons come back to onPositiveButtonClicked and
        // onNegativeButtonClicked.
        presenter.takeActionOnPermissionChanges(grantResults, this, mRequestCameraPermissions,
                mRequestSettings, mGrantPermissions, mCancel, mGoToSettings);
    }

    @Override
    public void onPositiveButtonClicked() {
        // 0: ask for the permissions again, 1: send the user to the app settings
        switch (dialogType) {
            case 0:
                presenter.checkPhotoCameraPermissions();
                break;
            case 1:
                openAppSettings();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void openAppSettings() {
        ContextExtensionsKt.openAppSettings(this);
    }

    @Override
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public void photoPermissionsGranted() {
        // Hands the flow to photoActivityHandler, whose outcome comes back through
        // onActivityResult and the PhotoSuccessListener callbacks below.
        photoActivityHandler.checkPhotoCameraPermissions();
    }

    @Override
    public void onPhotoDownloaded(Uri uriCamera, String filePath) {
        // The Uri is stored so that onSaveInstanceState can persist it if the activity is
        // recreated.
        photoActivityHandler.setUriCamera(uriCamera);
        onPhotoSetSuccessfully(filePath);
    }

    @Override
    public void onPhotoSetSuccessfully(String filePath) {
        // Both arguments come from the same path: the string is used for display and the File for
        // the upload.
        setImageFromFilePath(filePath, new File(filePath));
    }

    @Override
    public void onProfileClicked(CommunityProfileResponse.Community.LeadersData leadersBean) {
        // Opens the tapped leader's profile by the leader's id.
        startActivity(ProfileActivity.createIntent(this, leadersBean.getId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Right after a photo result, the refetch and keyboard hiding are skipped once, so server
        // data does not replace the local preview before the upload is reflected.
        if(photoUploadedCheck()){
            return;
        }
        fetchCommunityDetails();
        // Hides the soft keyboard half a second after resume, passing the cover image view to the
        // helper.
        new Handler().postDelayed(() -> AppUtils.hideSoftKeyboard(groupCoverImage), 500);
    }

    /**
     * One-shot check: it returns true once and resets the flag, so a second resume without a new
     * photo fetches normally.
     */
    private boolean photoUploadedCheck() {
        if (isPhotoUploaded) {
            isPhotoUploaded = false;
            return true;
        }
        return false;
    }

    private void fetchCommunityDetails() {
        presenter.fetchCommunityDetail();
    }

    @Override
    public void onServiceTimeDeleteSuccess(int adapterPosition) {
        // The same position is removed from the adapter and then from the model list, and the
        // section is recomputed. For example, deleting the only service at position 0 leaves an
        // empty list, so the placeholder is shown.
        serviceAdapter.deleteItem(adapterPosition);
        community.getServices().remove(adapterPosition);
        setServiceTimeCommunityUI();
    }

    @Override
    public void onViewServiceDetailClicked(CommunityProfileResponse.Community.ServicesData servicesBean) {
    }

    @Override
    public void onDeleteServiceClicked(CommunityProfileResponse.Community.ServicesData services, int adapterPosition) {
        // Entries without an id are ignored: no request is sent and the list is unchanged.
        if (services.getId() == null) {
            return;
        }
        // The adapter position is passed through so that onServiceTimeDeleteSuccess removes the
        // same row once the presenter confirms the deletion.
        presenter.deleteService(services.getId(), adapterPosition);
    }

    @Override
    public void onUpdateServiceClicked(CommunityProfileResponse.Community.ServicesData servicesBean) {
        // Opens the service-time editor with the existing entry, unlike the add button, which
        // opens it empty.
        startActivity(EditCommunityServiceTimesActivity.createIntent(this, servicesBean));
    }
}
