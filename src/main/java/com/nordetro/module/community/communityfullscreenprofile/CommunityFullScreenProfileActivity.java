/*
 * Shows one community's profile on a full screen. The organisation id and two flow flags come from
 * the launching intent. After injection, a signed-in user's membership is checked through the
 * presenter, and a guest gets the screen set up straight away. setUpActivity lays out the buttons,
 * asks for the community detail, wires both lists and loads the map in the background. The detail
 * comes back through updateCommunityData, which fills or hides each section. The map and the
 * coordinates can become ready in either order, so both onMapReady and setLatLongForCommunity try
 * plotOnMap.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.communities.feed.CommunityFeedActivity;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.module.community.fullscreenmap.FullScreenMapWithAddressActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.UtilsModule;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

public class CommunityFullScreenProfileActivity extends BaseMvpActivity implements CommunityFullScreenProfileView,
        LeaderAdapter.LeaderClickListener, ServiceAdapter.ServiceClickListener, OnMapReadyCallback {

    /**
     * These extra keys are shared by the createIntent builders and restoreFromIntent, so a key
     * must match in both places or the value is silently lost.
     */
    private static final String ARG_ORGANIZATION_ID = "arg_organization_id";
    private static final String ARG_NEARBY_FENCING = "arg_near_by_fencing";
    private static final String ARG_DEEPLINK_FLOW = "arg_deeplink_flow";
    /**
     * Built at field initialisation with this activity as its context. It is read in onCreate to
     * tell a guest from a signed-in user, and again when join is tapped.
     */
    private final SessionManager sessionManager = SessionManager.getInstance(this);
    @BindView(R.id.profile_background_image)
    ImageView profileBackgroundImage;
    @BindView(R.id.organisation_title)
    TextView organisationTitle;
    @BindView(R.id.organisation_detail)
    TextView organisationDetail;
    @BindView(R.id.service_time_recycler_view)
    RecyclerView serviceTimeRecyclerView;
    @BindView(R.id.service_time_layout)
    LinearLayout serviceTimeLayout;
    @BindView(R.id.join_community)
    TextView joinCommunityTv;
    @BindView(R.id.not_my_community)
    TextView NotMyCommunityTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Inject
    PreferenceManager pref;
    @BindView(R.id.member_number)
    TextView memberNumber;
    @BindView(R.id.phone_number)
    TextView phoneNumberView;
    @BindView(R.id.community_summary)
    LinearLayout communitySummary;
    @BindView(R.id.member_container)
    LinearLayout memberContainer;
    @BindView(R.id.complete_address)
    TextView completeAddress;
    @BindView(R.id.shimmer_container)
    LinearLayout shimmerContainer;
    @BindView(R.id.shimmer_layout_parent)
    ShimmerFrameLayout shimmerLayout;
    @Inject
    ServiceAdapter serviceAdapter;
    /**
     * Stays null until the asynchronous map load reaches onMapReady, which is why addMarkerToMap
     * and plotOnMap check it.
     */
    GoogleMap googleMap;
    @Inject
    CommunityFullScreenProfilePresenter presenter;
    @BindView(R.id.faith_leader_recycler_view)
    RecyclerView faithLeaderRecyclerView;
    @Inject
    LeaderAdapter adapter;
    @BindView(R.id.faith_leader_container)
    LinearLayout faithLeaderContainer;
    @BindView(R.id.call_information_container)
    LinearLayout callInformationContainer;
    @Inject
    AppUtils appUtils;
    @BindView(R.id.address_content)
    RelativeLayout addressContent;
    @BindView(R.id.map_content)
    RelativeLayout mapContent;
    @BindView(R.id.map_container)
    LinearLayout mapContainer;
    @BindView(R.id.separator_above_leaders)
    View separatorAboveLeaders;

    @BindView(R.id.leader_container_title)
    TextView leaderContainerTitle;
    @Inject
    LinearLayoutManager linearLayoutManager;
    /**
     * These two flags work as a handshake: the marker is drawn only once both the map callback and
     * the parsed coordinates have arrived, whichever comes last.
     */
    private boolean isMapReady = false;
    private boolean isLatLongReady = false;
    private String organisationID;
    /**
     * Stays null until setLatLongForCommunity parses the community's latitude and longitude.
     */
    private LatLng coordinates = null;
    /**
     * Holds the last detail sent by the presenter. It is null before that, so onCallClicked and
     * openFullMapScreen check it before use.
     */
    private CommunityProfileResponse.Community community;
    /**
     * Starts false, so a guest always goes through the non-member button layout. For a signed-in
     * user it is set by the two membership callbacks before setUpActivity runs.
     */
    private boolean isUserPartOfTheCurrentOrganization = false;
    private boolean isNearByFencing;

    private boolean isFlowFromDeepLink;

    /**
     * Only the id is added here, so both flags read back as false and the button setup falls
     * through to the membership branches.
     */
    public static Intent createIntent(Context context, String organizationID) {
        Intent intent = new Intent(context, CommunityFullScreenProfileActivity.class);
        intent.putExtra(ARG_ORGANIZATION_ID, organizationID);
        return intent;
    }

    public static Intent createIntent(Context context, String organizationID, boolean isNearByFencing, boolean isFlowFromDeepLink) {
        Intent intent = new Intent(context, CommunityFullScreenProfileActivity.class);
        intent.putExtra(ARG_ORGANIZATION_ID, organizationID);
        intent.putExtra(ARG_NEARBY_FENCING, isNearByFencing);
        intent.putExtra(ARG_DEEPLINK_FLOW, isFlowFromDeepLink);
        return intent;
    }

    /**
     * No id extra is added, so organisationID is read back as null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CommunityFullScreenProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the membership check and setUpActivity both use organisationID.
        restoreFromIntent(getIntent());
        DaggerCommunityFullScreenProfileComponent.builder()
                .utilsModule(new UtilsModule(this))
                .communityFullScreenProfileModule(new CommunityFullScreenProfileModule(this, this,this))
                .build().inject(this);
        // The presenter field is filled by the injection above, so attachView has to come after
        // it.
        presenter.attachView(this);
        showLoadingCardAnimation();
        setCollapsingToolbar();
        // to set the up button on the toolbar
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A null user counts as a guest. For a signed-in user, setUpActivity waits until a
        // membership callback has set isUserPartOfTheCurrentOrganization, so the button labels
        // match the membership.
        if (sessionManager.getCurrentUser().getValue().getData() != null) {
            //Active Session
            //To check whether this user is already a member in the given organization.
            presenter.checkIfUserIsAPartOfTheCurrentOrganization(organisationID);
        } else {
            //Guest User
            setUpActivity();
        }
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // singletonMap accepts a null value, so this still works when the intent carried no id.
        return Collections.singletonMap("community_id", organisationID);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_full_screen_profile;
    }

    @Override
    protected String getScreenName() {
        return "Organization";
    }

    @Override
    protected String getToolbarTitle() {
        return "Search";
    }

    public void showLoadingCardAnimation() {
        // The shimmer placeholder runs until setupCommunityData hides its container.
        shimmerLayout.startShimmer();
    }

    private void setCollapsingToolbar() {
        // The titles on the collapsing layout and on the action bar are both turned off, so the
        // only text shown comes from toolbar.setTitle in setToolBar.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Shows the text on the toolbar itself, since the action bar's own title is turned off.
     */
    private void setToolBar(String title) {
        toolbar.setTitle(title);
    }

    private void setUpMapsToRequiredLocation() {
        // Expects a map fragment with this id in the layout. getMapAsync later calls onMapReady on
        // this activity.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Scroll and zoom are turned off so the map acts as a still preview; taps on the map
        // overlay open the full-screen map instead.
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        this.googleMap = googleMap;
        isMapReady = true;
        // Uses the stored lat-long flag. If the detail has not arrived yet, the map content is
        // hidden for now, and setLatLongForCommunity plots the marker later.
        plotOnMap(isLatLongReady, true, coordinates);

    }

    private void setUpActivity() {
        // The buttons are set up first, because they depend on the membership flag, which is
        // already known here. The detail request goes out before the adapters are attached, and
        // updateCommunityData then fills the injected adapters.
        setUpNotMyCommunityButton();
        presenter.fetchCommunityDetail(organisationID);
        setUpLeaderRecyclerView();
        setUpServiceRecyclerView();
        setUpMapsToRequiredLocation();
    }

    private void setUpNotMyCommunityButton() {
        // The order of these branches decides which rule wins. A deep link comes before nearby
        // fencing, and nearby fencing comes before membership. For example, a deep link for a
        // member hides both buttons, while nearby fencing for a member still shows the "is this
        // your community" labels.
        if (isFlowFromDeepLink && isUserPartOfTheCurrentOrganization) {
            joinCommunityTv.setVisibility(View.GONE);
            NotMyCommunityTv.setVisibility(View.GONE);
        } else if (isFlowFromDeepLink) {
            joinCommunityTv.setVisibility(View.VISIBLE);
            NotMyCommunityTv.setVisibility(View.VISIBLE);
        } else if (isNearByFencing) {
            joinCommunityTv.setVisibility(View.VISIBLE);
            NotMyCommunityTv.setVisibility(View.VISIBLE);
            setToolBar(getString(R.string.is_this_your_community));
            NotMyCommunityTv.setText(R.string.find_a_different_community);
        } else if (isUserPartOfTheCurrentOrganization) {
            joinCommunityTv.setVisibility(View.VISIBLE);
            NotMyCommunityTv.setVisibility(View.VISIBLE);
            joinCommunityTv.setText(R.string.go_to_community);
            NotMyCommunityTv.setText(R.string.you_are_already_a_member);
        } else {
            joinCommunityTv.setVisibility(View.VISIBLE);
            NotMyCommunityTv.setVisibility(View.VISIBLE);
        }
    }

    private void addMarkerToMap(LatLng place) {
        // A marker is skipped while the map is not ready. Any error while building the bitmap or
        // adding the marker is only printed, so the rest of the screen still loads.
        if (googleMap == null) {
            return;
        }
        try {
            googleMap.addMarker(
                    new MarkerOptions()
                            .position(place)
                            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.getMarkerBitmapForMap(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpServiceRecyclerView() {
        serviceTimeRecyclerView.setAdapter(serviceAdapter);
        // The service list gets its own new layout manager, while the leader list uses the
        // injected one. One layout manager cannot serve two RecyclerViews.
        serviceTimeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setUpLeaderRecyclerView() {
        faithLeaderRecyclerView.setAdapter(adapter);
        faithLeaderRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void restoreFromIntent(Intent intent) {
        organisationID = intent.getStringExtra(ARG_ORGANIZATION_ID);
        // A missing flag reads as false, which is what the single-id and no-argument builders rely
        // on.
        isNearByFencing = intent.getBooleanExtra(ARG_NEARBY_FENCING, false);
        isFlowFromDeepLink = intent.getBooleanExtra(ARG_DEEPLINK_FLOW, false);
    }

    @Override
    public void updateCommunityData(CommunityProfileResponse.Community community) {
        this.community = community;
        setupCommunityData();
    }

    private void setupCommunityData() {
        shimmerContainer.setVisibility(View.GONE);
        // The join button is enabled here, once the community detail is known.
        joinCommunityTv.setEnabled(true);

        setUpCommunityNameUI(community);
        setUpCommunityBioUI(community);
        setUpCommunityCoverImageUI(community);
        setUpCommunityAddressUI(community);
        // The summary helpers run in a fixed order. setLatLongForCommunity may plot the marker
        // right away if the map is already ready.
        setUpMemberCountInCommunitySummary(community.getMembersCount());
        setUpCommunityLeadersUI(community);
        setUpCommunityServicesUI(community);
        setLatLongForCommunity(community);
        setCallInformationContainer(community);
    }

    private void setUpCommunityCoverImageUI(CommunityProfileResponse.Community community) {
        // A null or empty image URL shows the placeholder drawable instead, with a gray
        // placeholder used while the image loads.
        if (!TextUtils.isEmpty(community.getMainImage())) {
            ImageLoaderKt.load(profileBackgroundImage, community.getMainImage(), ImageView.ScaleType.CENTER_CROP, new ColorDrawable(
                            ContextCompat.getColor(profileBackgroundImage.getContext(), R.color.colorGray200)),
                    0d);
        } else {
            profileBackgroundImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vec_community_image_placeholder_blue_all));
        }
    }

    private void setUpCommunityBioUI(CommunityProfileResponse.Community community) {
        if (!TextUtils.isEmpty(community.getDescription())) {
            organisationDetail.setVisibility(View.VISIBLE);
            organisationDetail.setText(community.getDescription());
        } else {
            organisationDetail.setVisibility(View.GONE);
        }
    }

    private void setUpCommunityNameUI(CommunityProfileResponse.Community community) {
        // With no name, the title view and the toolbar keep whatever text they had before, such as
        // the nearby-fencing prompt.
        if (!TextUtils.isEmpty(community.getName())) {
            organisationTitle.setText(community.getName());
            setToolBar(community.getName());
        }
    }

    private void setUpCommunityAddressUI(CommunityProfileResponse.Community dataBean) {
        String streetAddress, city, state, zipCode;
        // Each part becomes an empty string when missing and is trimmed otherwise, so the
        // concatenation below never contains "null".
        streetAddress = TextUtils.isEmpty(dataBean.getStreetAddress()) ? "" : dataBean.getStreetAddress().trim();
        city = TextUtils.isEmpty(dataBean.getCity()) ? "" : dataBean.getCity().trim();
        state = TextUtils.isEmpty(dataBean.getState()) ? "" : dataBean.getState().trim();
        zipCode = TextUtils.isEmpty(dataBean.getZipCode()) ? "" : dataBean.getZipCode().trim();

        String completeAddressText;

        // The state is included only when it has at least two characters. For example, street S,
        // city C, state "AB" and zip Z give "S C AB Z", while a one-letter state gives "S C Z".
        if (state.length() > 1) {
            completeAddressText = streetAddress + " " + city + " " + state + " " + zipCode;
        } else {
            completeAddressText = streetAddress + " " + city + " " + zipCode;
        }

        // When every part is empty, the text is just spaces and trims to empty. The address row
        // and the whole map container are then hidden, even if coordinates exist.
        if (!TextUtils.isEmpty(completeAddressText.trim())) {
            completeAddress.setText(completeAddressText);
            mapContainer.setVisibility(View.VISIBLE);
            addressContent.setVisibility(View.VISIBLE);
        } else {
            mapContainer.setVisibility(View.GONE);
            addressContent.setVisibility(View.GONE);
        }
    }

    private void setUpCommunityLeadersUI(CommunityProfileResponse.Community dataBean) {
        // A null or empty leader list hides the whole leaders section.
        if (dataBean.getLeaders() != null && dataBean.getLeaders().size() > 0) {
            faithLeaderContainer.setVisibility(View.VISIBLE);
            adapter.updateData(dataBean.getLeaders());
        } else {
            faithLeaderContainer.setVisibility(View.GONE);
        }
    }

    private void setUpCommunityServicesUI(CommunityProfileResponse.Community dataBean) {
        if (dataBean.getServices() != null && dataBean.getServices().size() > 0) {
            serviceTimeLayout.setVisibility(View.VISIBLE);
            serviceAdapter.updateData(dataBean.getServices());
        } else {
            serviceTimeLayout.setVisibility(View.GONE);
        }
    }

    private void setUpMemberCountInCommunitySummary(int membersCount) {
        // The count is shown only from 50 members up: 50 is rendered through the plural resource,
        // and 49 hides the row. The summary container is made visible here but never hidden in
        // this method.
        if (membersCount >= 50) {
            communitySummary.setVisibility(View.VISIBLE);
            memberContainer.setVisibility(View.VISIBLE);
            memberNumber.setText(getResources().getQuantityString(R.plurals.number_of_members, membersCount, membersCount));
        } else {
            memberContainer.setVisibility(View.GONE);
        }
    }

    private void setLatLongForCommunity(CommunityProfileResponse.Community dataBean) {
        // Both Play Services and non-empty latitude and longitude strings are required; otherwise
        // the map preview stays hidden.
        if (appUtils.isGooglePlayServicesAvailable(this) &&
                !TextUtils.isEmpty(dataBean.getLatitude()) && !TextUtils.isEmpty(dataBean.getLongitude())) {
            mapContent.setVisibility(View.VISIBLE);
            String latitude = dataBean.getLatitude();
            String longitude = dataBean.getLongitude();
            coordinates = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            isLatLongReady = true;
            // The lat-long flag is passed as true because it was just set. If the map is not ready
            // yet, plotOnMap hides the content until onMapReady retries.
            plotOnMap(true, isMapReady, coordinates);
        } else {
            mapContent.setVisibility(View.GONE);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so callers pass in the current readiness
     * state. The camera centers on the point at zoom level 15, and any exception hides the map
     * content.
     */
    private void plotOnMap(boolean isLatLongReady, boolean isMapReady, LatLng coordinates) {
        try {
            if (isMapReady && isLatLongReady && coordinates != null) {
                mapContent.setVisibility(View.VISIBLE);
                addMarkerToMap(coordinates);
                if (googleMap != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 15));
                }
            } else {
                mapContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mapContent.setVisibility(View.GONE);
        }
    }

    private void setCallInformationContainer(CommunityProfileResponse.Community dataBean) {
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getPhone())) {
            callInformationContainer.setVisibility(View.VISIBLE);
            phoneNumberView.setText(dataBean.getPhone());
        } else {
            callInformationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A single handler serves five views and dispatches on the id of the view that was clicked.
     */
    @OnClick({R.id.join_community, R.id.map_click_overlay, R.id.address_content,
            R.id.call_information_content, R.id.not_my_community
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.call_information_content:
                // Opens a confirmation modal whose call action is onCallClicked. The call row is
                // only visible when the detail holds a phone number.
                appUtils.showCustomModal(true, getString(R.string.do_you_want_to_call), community.getPhone(),
                        getString(R.string.call), null, null, true, this::onCallClicked, null);
                break;
            case R.id.join_community:
                joinOrganizationOnClickingJoinButton();
                break;
            case R.id.address_content:
            case R.id.map_click_overlay:
                openFullMapScreen();
                break;
            case R.id.not_my_community:
                onNotJoinCurrentCommunityClicked();
                break;
            default:
                break;
        }
    }

    private void onCallClicked(View view) {
        if (community != null && !TextUtils.isEmpty(community.getPhone())) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Uri uri = Uri.parse("tel:" + community.getPhone().trim());
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

    private void openFullMapScreen() {
        // Only null coordinates are checked here, unlike setLatLongForCommunity, which also
        // rejects empty strings.
        if (community != null && community.getLatitude() != null && community.getLongitude() != null) {
            startActivity(FullScreenMapWithAddressActivity.createIntent(this, community));
        }
    }

    private void onNotJoinCurrentCommunityClicked() {
        // When a deep link opened this screen as the root of its task, finishing alone would leave
        // no screen behind, so home is started first.
        if (isFlowFromDeepLink && isTaskRoot()) {
            startActivity(HomeActivity.createIntent(this));
        }
        finish();
    }

    @Override
    public void setUserNotPartOfTheCurrentOrganization() {
        isUserPartOfTheCurrentOrganization = false;
        setUpActivity();
    }

    @Override
    public void setUserIsPartOfTheCurrentOrganization() {
        isUserPartOfTheCurrentOrganization = true;
        setUpActivity();
    }

    private void joinOrganizationOnClickingJoinButton() {
        User user = sessionManager.getCurrentUser().getValue().getData();
        // Only a user who has an organisation id and is a member of this community goes on to
        // fetch the community token. Every other case, guests included, asks to join.
        if (user != null && !TextUtils.isEmpty(user.getOrganizationId())) {
            //user is a part of a organization
            //check whether he clicked on join if not part of current organization
            // or Go to community if part of current organization.
            if (isUserPartOfTheCurrentOrganization) {
                presenter.fetchCommunitiesToken(organisationID);
            } else {
                presenter.addUserToCommunity(organisationID);
            }
        } else {
            presenter.addUserToCommunity(organisationID);
        }
    }

    @Override
    public void onJoiningOrganizationSuccess(boolean joinedFromOnboardingFlow) {
        // In the onboarding flow, the caller gets RESULT_OK. Otherwise the feed opens in a fresh
        // task, and the clear-task flag removes this screen and everything under it.
        if (joinedFromOnboardingFlow) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            startActivity(CommunityFeedActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public void onJoiningOrganizationFailure() {
        appUtils.showSnackBar(organisationTitle, getString(R.string.failed_to_join_organization_try_again));
    }

    @Override
    protected void onDestroy() {
        // Any progress indicator is hidden, and the view is detached from the presenter before the
        // superclass teardown.
        hideProgress();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onProfileClicked(CommunityProfileResponse.Community.LeadersData leadersBean) {
        // A leader tap does nothing when no community data is stored in preferences.
        if (pref.getCommunityData() == null) {
            return;
        }
        startActivity(ProfileActivity.createIntent(this,leadersBean.getId()));
    }

}
