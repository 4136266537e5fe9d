package com.nordetro.module.community.communityprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.post.Post;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.environment.EnvironmentProvider;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.browser.BrowserHelper;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceActivity;
import com.nordetro.module.community.editcommunitymain.editcommunityprofile.EditCommunityProfileActivity;
import com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity;
import com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity;
import com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity;
import com.nordetro.module.community.fullscreenmap.FullScreenMapWithAddressActivity;
import com.nordetro.module.community.memberlist.MemberListActivity;
import com.nordetro.module.home.allansweredprayers.AnsweredPrayersListActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.photos.PhotoActivityHandler;
import com.nordetro.utils.photos.PhotoActivityModule;
import com.nordetro.utils.photos.PhotoSuccessListener;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * The signed-in user's community: cover, name, description, leaders, service times, members,
 * address and map, phone, answered prayers, giving and invite. A leader also gets the buttons that
 * add the missing parts, and may change the cover photo.
 */
public class CommunityProfileActivity extends BaseMvpActivity implements CommunityProfileView,
        LeaderAdapter.LeaderClickListener, PhotoSuccessListener {

    ImageView profileBackgroundImage;
    TextView organisationTitle;
    TextView organisationDetail;
    RelativeLayout communityDescriptionContainer;
    RelativeLayout addDescriptionButtonLeader;
    RecyclerView faithLeaderRecyclerView;
    TextView leaderContainerTitle;
    LinearLayout faithLeaderContainer;
    RecyclerView serviceTimeRecyclerView;
    LinearLayout serviceTimeContainer;
    RelativeLayout addServiceBttonLeader;
    RelativeLayout serviceInformationContent;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    NestedScrollView nestedScrollView;
    Toolbar toolbar;
    TextView memberNumber;
    LinearLayout communitySummary;
    LinearLayout memberContainer;
    LinearLayout mapContainer;
    RelativeLayout mapContent;
    AppCompatImageView placeholderMapImage;
    TextView completeAddress;
    RelativeLayout addressContent;
    RelativeLayout addAddressButtonLeader;
    LinearLayout callInformationContainer;
    TextView phoneNumber;
    RelativeLayout callInformationContent;
    RelativeLayout addCallButtonLeader;
    View viewMoreTextView;
    ShimmerFrameLayout shimmerLayout;
    LinearLayout shimmerContainer;
    Button giveButton;
    RelativeLayout answeredPostContainer;
    AppCompatImageView updateTypeIcon;
    TextView updateTypeText;

    @Inject
    PreferenceManager pref;
    @Inject
    AppUtils appUtils;
    @Inject
    CommunityProfilePresenter presenter;
    @Inject
    LeaderAdapter adapter;
    @Inject
    ServiceAdapter serviceAdapter;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    PhotoActivityHandler photoActivityHandler;
    @Inject
    DialogsUtil dialogUtils;

    /**
     * Null until the first updateCommunityData; click handlers and screen params check it before
     * use.
     */
    private CommunityProfileResponse.Community community;
    private boolean isLeader;
    /**
     * Kept across reloads so an expanded description stays expanded after onResume fetches again;
     * a recreated activity starts collapsed.
     */
    private boolean descriptionExpanded;

    public static Intent createIntent(Context context) {
        return new Intent(context, CommunityProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerCommunityProfileComponent.builder()
                .communityProfileModule(new CommunityProfileModule(this, this))
                .utilsModule(new UtilsModule(this))
                .photoActivityModule(new PhotoActivityModule(this, this, this))
                .build()
                .inject(this);
        presenter.attachView(this);

        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        // Decided once per creation: a case-insensitive "leader" type, and no signed-in user means
        // not a leader.
        isLeader = user != null && "leader".equalsIgnoreCase(user.getType());

        // Titles are turned off on both the collapsing layout and the action bar so neither draws
        // over the cover.
        collapsingToolbarLayout.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        faithLeaderRecyclerView.setAdapter(adapter);
        faithLeaderRecyclerView.setLayoutManager(linearLayoutManager);
        serviceTimeRecyclerView.setAdapter(serviceAdapter);
        // The service list gets its own layout manager because the injected one is already
        // attached to the leader list, and one LayoutManager cannot serve two RecyclerViews.
        serviceTimeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView.
        serviceTimeRecyclerView.setNestedScrollingEnabled(false);

        if (isLeader) {
            // Only leaders can tap the cover to change the photo.
            profileBackgroundImage.setOnClickListener(v -> photoActivityHandler.checkPhotoCameraPermissions());
        }
        // The shimmer runs until the first updateCommunityData stops it.
        shimmerLayout.startShimmer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made on the edit screens show at once.
        presenter.fetchCommunityDetail();
    }

    @Override
    protected void onDestroy() {
        // The photo handler is disposed before the presenter is detached.
        photoActivityHandler.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the handler ignores request codes it does not own.
        photoActivityHandler.handlePhotoSelectionResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The feed refreshes its community header on RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_profile;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Current Organization";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // singletonMap accepts a null value, so community_id is null until the community has
        // loaded.
        return Collections.singletonMap("community_id", community != null ? community.getId() : null);
    }

    @Override
    public void updateCommunityData(CommunityProfileResponse.Community community) {
        this.community = community;
        shimmerLayout.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);

        organisationTitle.setText(community.getName());
        if (!TextUtils.isEmpty(community.getMainImage())) {
            ImageLoaderKt.load(profileBackgroundImage, community.getMainImage(), ImageView.ScaleType.CENTER_CROP,
                    new ColorDrawable(ContextCompat.getColor(this, R.color.colorGray200)), 0d);
        } else {
            profileBackgroundImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vec_community_image_placeholder_blue_all));
        }

        boolean hasDescription = !TextUtils.isEmpty(community.getDescription());
        organisationDetail.setText(community.getDescription());
        communityDescriptionContainer.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        // Each section follows the same rule: content when present, and an add button only for a
        // leader when it is missing.
        addDescriptionButtonLeader.setVisibility(!hasDescription && isLeader ? View.VISIBLE : View.GONE);
        // Collapsed to 4 lines; "view more" shows whenever a description exists and is not
        // expanded, even if it fits in 4 lines.
        organisationDetail.setMaxLines(descriptionExpanded ? Integer.MAX_VALUE : 4);
        viewMoreTextView.setVisibility(hasDescription && !descriptionExpanded ? View.VISIBLE : View.GONE);

        boolean hasLeaders = community.getLeaders() != null && !community.getLeaders().isEmpty();
        faithLeaderContainer.setVisibility(hasLeaders ? View.VISIBLE : View.GONE);
        // With no leaders the adapter keeps its old rows, but the container is hidden.
        if (hasLeaders) adapter.updateData(community.getLeaders());

        boolean hasServices = community.getServices() != null && !community.getServices().isEmpty();
        serviceInformationContent.setVisibility(hasServices ? View.VISIBLE : View.GONE);
        // A leader sees the section even when empty, so the add button is reachable.
        serviceTimeContainer.setVisibility(hasServices || isLeader ? View.VISIBLE : View.GONE);
        addServiceBttonLeader.setVisibility(!hasServices && isLeader ? View.VISIBLE : View.GONE);
        if (hasServices) serviceAdapter.updateData(community.getServices());

        communitySummary.setVisibility(View.VISIBLE);
        // The count both picks the plural form and fills it in, e.g. 1 uses the singular form and
        // 5 the plural.
        memberNumber.setText(getResources().getQuantityString(R.plurals.number_of_members,
                community.getMembersCount(), community.getMembersCount()));

        showAddress(community);

        boolean hasPhone = !TextUtils.isEmpty(community.getPhone());
        phoneNumber.setText(community.getPhone());
        callInformationContent.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        callInformationContainer.setVisibility(hasPhone || isLeader ? View.VISIBLE : View.GONE);
        addCallButtonLeader.setVisibility(!hasPhone && isLeader ? View.VISIBLE : View.GONE);

        giveButton.setVisibility(community.isGivingEnabled() ? View.VISIBLE : View.GONE);
        answeredPostContainer.setVisibility(community.getAnsweredCount() > 0 ? View.VISIBLE : View.GONE);
        // Only the first leader post is read, and only to show or hide the icon.
        Post update = community.getLeadersPosts() != null && !community.getLeadersPosts().isEmpty()
                ? community.getLeadersPosts().get(0) : null;
        // E.g. a count of 3 gives "3 " followed by the answered prayers string.
        updateTypeText.setText(community.getAnsweredCount() + " " + getString(R.string.answered_prayers));
        updateTypeIcon.setVisibility(update != null ? View.VISIBLE : View.GONE);
    }

    private void showAddress(CommunityProfileResponse.Community community) {
        StringBuilder address = new StringBuilder();
        // Parts are joined by single spaces, skipping null, empty and whitespace-only ones: "12
        // Main St", null, " TX ", "75001" give "12 Main St TX 75001".
        for (String part : new String[]{community.getStreetAddress(), community.getCity(), community.getState(), community.getZipCode()}) {
            if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
                address.append(address.length() > 0 ? " " : "").append(part.trim());
            }
        }
        boolean hasAddress = address.length() > 0;
        completeAddress.setText(address.toString());
        addressContent.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        addAddressButtonLeader.setVisibility(!hasAddress && isLeader ? View.VISIBLE : View.GONE);
        mapContainer.setVisibility(hasAddress || isLeader ? View.VISIBLE : View.GONE);
        // The map needs both coordinates non-empty, independent of whether any address text
        // exists.
        boolean hasCoordinates = !TextUtils.isEmpty(community.getLatitude()) && !TextUtils.isEmpty(community.getLongitude());
        mapContent.setVisibility(hasCoordinates ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPhotoUploadSuccess() {
        appUtils.showToast(getString(R.string.update_successful));
        // Reloaded so the new cover shows.
        presenter.fetchCommunityDetail();
    }

    @Override
    public void onProfileClicked(CommunityProfileResponse.Community.LeadersData data) {
        startActivity(ProfileActivity.createIntent(this, data.getId()));
    }

    @Override
    public void onPhotoDownloaded(Uri uri, String file) {
        // The camera uri is stored before the upload starts.
        photoActivityHandler.setUriCamera(uri);
        onPhotoSetSuccessfully(file);
    }

    @Override
    public void onPhotoSetSuccessfully(String filePath) {
        presenter.uploadMedia(new File(filePath));
    }

    /**
     * Dispatches on view id. Add buttons are not checked for leader here because only leaders see
     * them; the title checks it itself.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.group_title) {
            if (isLeader) startActivity(EditCommunityProfileActivity.createIntent(this));
        } else if (id == R.id.add_description_button_leader) {
            startActivity(EditCommunityDescriptionActivity.createIntent(this, "", "editDescription"));
        } else if (id == R.id.view_more_tv) {
            descriptionExpanded = true;
            organisationDetail.setMaxLines(Integer.MAX_VALUE);
            viewMoreTextView.setVisibility(View.GONE);
        } else if (id == R.id.add_service_button_leader) {
            startActivity(EditCommunityServiceTimesActivity.createIntent(this));
        } else if (id == R.id.community_summary) {
            startActivity(MemberListActivity.createIntent(this));
        } else if (id == R.id.add_address_button_leader) {
            // Opened in save mode, so the address goes straight to the community and the onResume
            // reload shows it.
            startActivity(CommunityAutocompleteGooglePlaceActivity.createIntent(this, false, true));
        } else if (id == R.id.placeholder_map_image || id == R.id.map_click_overlay || id == R.id.address_content_container) {
            if (community != null && community.getLatitude() != null && community.getLongitude() != null) {
                startActivity(FullScreenMapWithAddressActivity.createIntent(this, community));
            }
        } else if (id == R.id.call_information_content) {
            if (community != null && !TextUtils.isEmpty(community.getPhone())) {
                // ACTION_DIAL only fills the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + community.getPhone().trim())));
            }
        } else if (id == R.id.add_call_button_leader) {
            startActivity(EditCommunityPhoneNumberActivity.createIntent(this));
        } else if (id == R.id.give_button) {
            if (community != null) {
                // The give page is the environment's web base plus "/org/<id>/give".
                BrowserHelper.open(this, new EnvironmentProvider(this).getCurrentEnvironment().getWebBaseUrl()
                        + "/org/" + community.getId() + "/give");
            }
        } else if (id == R.id.answered_post_container_community_profile) {
            if (community != null) {
                startActivity(AnsweredPrayersListActivity.createIntentWithCommunityId(this, community.getId()));
            }
        } else if (id == R.id.invite_button) {
            // The community's share link opens the share chooser with its text and short link, as the feed's Invite
            if (community != null && !TextUtils.isEmpty(community.getShareDeepLink())) {
                DeepLinkIntentBuilder.createFrom(this).withLink(community.getShareDeepLink()).start();
            } else if (community != null) {
                // Without a share link, only the community name is shared.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, community.getName());
                startActivity(Intent.createChooser(share, getString(R.string.please_select_contacts_to_invite)));
            }
        }
    }
}
