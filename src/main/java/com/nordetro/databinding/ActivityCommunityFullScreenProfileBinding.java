/*
 * Wraps the full-screen community profile layout in an object whose final fields point straight at
 * its views, so callers skip repeated id lookups. Callers either use one of the inflate methods,
 * which pass the result on to bind, or hand an already inflated root straight to bind. bind looks
 * up each required id under the root in a fixed order. It stops at the first id it cannot find and
 * throws with that id's resource name, and it calls the private constructor only when every lookup
 * succeeds. The shimmer section is exposed as its own nested binding object rather than as a plain
 * view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordetro.R;

/**
 * Holds only final references, each set once by the constructor, so a binding stays tied to the
 * one view tree it was built from; inflating again yields a new binding rather than updating this
 * one.
 */
public final class ActivityCommunityFullScreenProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same view passed
   * to bind, cast to CoordinatorLayout there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addressContent;

  @NonNull
  public final LinearLayout addressContentContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final LinearLayout callInformationContainer;

  @NonNull
  public final RelativeLayout callInformationContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout communitySummary;

  @NonNull
  public final TextView completeAddress;

  @NonNull
  public final RelativeLayout directionsButton;

  @NonNull
  public final LinearLayout faithLeaderContainer;

  @NonNull
  public final RecyclerView faithLeaderRecyclerView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView imageCall;

  @NonNull
  public final AppCompatImageView imageService;

  @NonNull
  public final Button joinCommunity;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCall;

  @NonNull
  public final TextView leaderContainerTitle;

  @NonNull
  public final View mapClickOverlay;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final RelativeLayout mapContent;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final TextView notMyCommunity;

  @NonNull
  public final TextView organisationDetail;

  @NonNull
  public final TextView organisationTitle;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final CardView prayerLayout;

  @NonNull
  public final AppCompatImageView profileBackgroundImage;

  @NonNull
  public final AppCompatImageView rightArrow2;

  @NonNull
  public final AppCompatImageView rightArrowCall;

  @NonNull
  public final View separatorAboveLeaders;

  @NonNull
  public final View separatorBelowCallContainer;

  @NonNull
  public final View separatorBelowDirections;

  @NonNull
  public final View separatorBelowLeaders;

  @NonNull
  public final RelativeLayout serviceInformationContent;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final LinearLayout serviceTimeLayout;

  @NonNull
  public final RecyclerView serviceTimeRecyclerView;

  /**
   * Holds the nested binding built from the view with id shimmer_container, not that view itself,
   * so code reaching the shimmer's children goes through this object's own fields.
   */
  @NonNull
  public final ViewLoadingCommunitySearchProfileShimmerBinding shimmerContainer;

  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommunityFullScreenProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addressContent, @NonNull LinearLayout addressContentContainer,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomPadding,
      @NonNull LinearLayout callInformationContainer, @NonNull RelativeLayout callInformationContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout communitySummary,
      @NonNull TextView completeAddress, @NonNull RelativeLayout directionsButton,
      @NonNull LinearLayout faithLeaderContainer, @NonNull RecyclerView faithLeaderRecyclerView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView imageCall,
      @NonNull AppCompatImageView imageService, @NonNull Button joinCommunity,
      @NonNull TextView label, @NonNull TextView labelCall, @NonNull TextView leaderContainerTitle,
      @NonNull View mapClickOverlay, @NonNull LinearLayout mapContainer,
      @NonNull RelativeLayout mapContent, @NonNull LinearLayout memberContainer,
      @NonNull TextView memberNumber, @NonNull TextView notMyCommunity,
      @NonNull TextView organisationDetail, @NonNull TextView organisationTitle,
      @NonNull TextView phoneNumber, @NonNull CardView prayerLayout,
      @NonNull AppCompatImageView profileBackgroundImage, @NonNull AppCompatImageView rightArrow2,
      @NonNull AppCompatImageView rightArrowCall, @NonNull View separatorAboveLeaders,
      @NonNull View separatorBelowCallContainer, @NonNull View separatorBelowDirections,
      @NonNull View separatorBelowLeaders, @NonNull RelativeLayout serviceInformationContent,
      @NonNull TextView serviceLabel, @NonNull LinearLayout serviceTimeLayout,
      @NonNull RecyclerView serviceTimeRecyclerView,
      @NonNull ViewLoadingCommunitySearchProfileShimmerBinding shimmerContainer,
      @NonNull NestedScrollView swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.addressContentContainer = addressContentContainer;
    this.appBarLayout = appBarLayout;
    this.bottomPadding = bottomPadding;
    this.callInformationContainer = callInformationContainer;
    this.callInformationContent = callInformationContent;
    this.collapsingToolbar = collapsingToolbar;
    this.communitySummary = communitySummary;
    this.completeAddress = completeAddress;
    this.directionsButton = directionsButton;
    this.faithLeaderContainer = faithLeaderContainer;
    this.faithLeaderRecyclerView = faithLeaderRecyclerView;
    this.image1 = image1;
    this.imageCall = imageCall;
    this.imageService = imageService;
    this.joinCommunity = joinCommunity;
    this.label = label;
    this.labelCall = labelCall;
    this.leaderContainerTitle = leaderContainerTitle;
    this.mapClickOverlay = mapClickOverlay;
    this.mapContainer = mapContainer;
    this.mapContent = mapContent;
    this.memberContainer = memberContainer;
    this.memberNumber = memberNumber;
    this.notMyCommunity = notMyCommunity;
    this.organisationDetail = organisationDetail;
    this.organisationTitle = organisationTitle;
    this.phoneNumber = phoneNumber;
    this.prayerLayout = prayerLayout;
    this.profileBackgroundImage = profileBackgroundImage;
    this.rightArrow2 = rightArrow2;
    this.rightArrowCall = rightArrowCall;
    this.separatorAboveLeaders = separatorAboveLeaders;
    this.separatorBelowCallContainer = separatorBelowCallContainer;
    this.separatorBelowDirections = separatorBelowDirections;
    this.separatorBelowLeaders = separatorBelowLeaders;
    this.serviceInformationContent = serviceInformationContent;
    this.serviceLabel = serviceLabel;
    this.serviceTimeLayout = serviceTimeLayout;
    this.serviceTimeRecyclerView = serviceTimeRecyclerView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to CoordinatorLayout as a covariant override of ViewBinding.getRoot,
   * so callers can use coordinator methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent from which to build
   * LayoutParams.
   */
  @NonNull
  public static ActivityCommunityFullScreenProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false;
   * attachToParent true requires a non-null parent, since the addView call below is made on it.
   */
  @NonNull
  public static ActivityCommunityFullScreenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, because LayoutInflater returns the parent instead of the new
    // view when it attaches; false keeps root pointing at the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_community_full_screen_profile, parent, false);
    if (attachToParent) {
      // Adding the view by hand afterwards gives the same end result as inflating with attach
      // true, while root still refers to the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, for example by a separate inflater call; the given root must
   * be a CoordinatorLayout and must contain every id looked up below, or this method throws.
   */
  @NonNull
  public static ActivityCommunityFullScreenProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call at its
    // end and falling through to the throw. For example, if address_content through
    // community_summary are found but complete_address is missing, the block exits at that check,
    // directions_button and later ids are never searched, and the message names complete_address.
    missingId: {
      id = R.id.address_content;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment; a view of another class under the same id fails here with ClassCastException
      // instead of yielding null.
      RelativeLayout addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.address_content_container;
      LinearLayout addressContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContentContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.call_information_container;
      LinearLayout callInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (callInformationContainer == null) {
        break missingId;
      }

      id = R.id.call_information_content;
      RelativeLayout callInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (callInformationContent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.community_summary;
      LinearLayout communitySummary = ViewBindings.findChildViewById(rootView, id);
      if (communitySummary == null) {
        break missingId;
      }

      id = R.id.complete_address;
      TextView completeAddress = ViewBindings.findChildViewById(rootView, id);
      if (completeAddress == null) {
        break missingId;
      }

      id = R.id.directions_button;
      RelativeLayout directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.faith_leader_container;
      LinearLayout faithLeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (faithLeaderContainer == null) {
        break missingId;
      }

      id = R.id.faith_leader_recycler_view;
      RecyclerView faithLeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faithLeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_call;
      AppCompatImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.image_service;
      AppCompatImageView imageService = ViewBindings.findChildViewById(rootView, id);
      if (imageService == null) {
        break missingId;
      }

      id = R.id.join_community;
      Button joinCommunity = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunity == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_call;
      TextView labelCall = ViewBindings.findChildViewById(rootView, id);
      if (labelCall == null) {
        break missingId;
      }

      id = R.id.leader_container_title;
      TextView leaderContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderContainerTitle == null) {
        break missingId;
      }

      // mapClickOverlay and the separator views are declared as plain View, so any view class
      // under those ids passes the implicit cast.
      id = R.id.map_click_overlay;
      View mapClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapClickOverlay == null) {
        break missingId;
      }

      id = R.id.map_container;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_content;
      RelativeLayout mapContent = ViewBindings.findChildViewById(rootView, id);
      if (mapContent == null) {
        break missingId;
      }

      id = R.id.member_container;
      LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.member_number;
      TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.not_my_community;
      TextView notMyCommunity = ViewBindings.findChildViewById(rootView, id);
      if (notMyCommunity == null) {
        break missingId;
      }

      id = R.id.organisation_detail;
      TextView organisationDetail = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetail == null) {
        break missingId;
      }

      id = R.id.organisation_title;
      TextView organisationTitle = ViewBindings.findChildViewById(rootView, id);
      if (organisationTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.prayer_layout;
      CardView prayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (prayerLayout == null) {
        break missingId;
      }

      id = R.id.profile_background_image;
      AppCompatImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.right_arrow2;
      AppCompatImageView rightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow2 == null) {
        break missingId;
      }

      id = R.id.right_arrow_call;
      AppCompatImageView rightArrowCall = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowCall == null) {
        break missingId;
      }

      id = R.id.separator_above_leaders;
      View separatorAboveLeaders = ViewBindings.findChildViewById(rootView, id);
      if (separatorAboveLeaders == null) {
        break missingId;
      }

      id = R.id.separator_below_call_container;
      View separatorBelowCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (separatorBelowCallContainer == null) {
        break missingId;
      }

      id = R.id.separator_below_directions;
      View separatorBelowDirections = ViewBindings.findChildViewById(rootView, id);
      if (separatorBelowDirections == null) {
        break missingId;
      }

      id = R.id.separator_below_leaders;
      View separatorBelowLeaders = ViewBindings.findChildViewById(rootView, id);
      if (separatorBelowLeaders == null) {
        break missingId;
      }

      id = R.id.service_information_content;
      RelativeLayout serviceInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (serviceInformationContent == null) {
        break missingId;
      }

      id = R.id.service_label;
      TextView serviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel == null) {
        break missingId;
      }

      id = R.id.service_time_layout;
      LinearLayout serviceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeLayout == null) {
        break missingId;
      }

      id = R.id.service_time_recycler_view;
      RecyclerView serviceTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      // Looked up as plain View because this view is handed whole to a separate binding class
      // rather than stored directly.
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its own work happens between the
      // shimmer_container and swipe_refresh_layout checks; how it treats its children is decided
      // inside that class, not here.
      ViewLoadingCommunitySearchProfileShimmerBinding binding_shimmerContainer = ViewLoadingCommunitySearchProfileShimmerBinding.bind(shimmerContainer);

      id = R.id.swipe_refresh_layout;
      NestedScrollView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView throws ClassCastException
      // if the root given to bind is not a CoordinatorLayout, and that happens only after all
      // child lookups have run.
      return new ActivityCommunityFullScreenProfileBinding((CoordinatorLayout) rootView,
          addressContent, addressContentContainer, appBarLayout, bottomPadding,
          callInformationContainer, callInformationContent, collapsingToolbar, communitySummary,
          completeAddress, directionsButton, faithLeaderContainer, faithLeaderRecyclerView, image1,
          imageCall, imageService, joinCommunity, label, labelCall, leaderContainerTitle,
          mapClickOverlay, mapContainer, mapContent, memberContainer, memberNumber, notMyCommunity,
          organisationDetail, organisationTitle, phoneNumber, prayerLayout, profileBackgroundImage,
          rightArrow2, rightArrowCall, separatorAboveLeaders, separatorBelowCallContainer,
          separatorBelowDirections, separatorBelowLeaders, serviceInformationContent, serviceLabel,
          serviceTimeLayout, serviceTimeRecyclerView, binding_shimmerContainer, swipeRefreshLayout,
          toolbar);
    }
    // id still holds the value set just before the failing check, so the name resolved here is
    // exactly that of the missing view, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout whose ids no longer match these
    // lookups fail at bind time, not at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
