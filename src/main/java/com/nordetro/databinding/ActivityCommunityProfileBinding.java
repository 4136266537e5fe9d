/*
 * Holds typed references to the views of the activity_community_profile layout so callers can
 * reach them without their own id lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required id under that root, wraps the two included
 * sections in their own binding classes, and passes everything to the private constructor. The
 * resulting object never changes: every field is final and set once, and getRoot returns the
 * CoordinatorLayout at the top of the tree. If any required id cannot be found, bind throws
 * instead of returning a partial object.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
 * Implements ViewBinding so code that takes any binding can call getRoot on it; instances come
 * only from the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityCommunityProfileBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. bind casts the tree
   * it receives to CoordinatorLayout, so a layout whose top element has another type fails there
   * with ClassCastException rather than at any lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addAddressButtonLeader;

  @NonNull
  public final RelativeLayout addCallButtonLeader;

  @NonNull
  public final RelativeLayout addDescriptionButtonLeader;

  @NonNull
  public final RelativeLayout addServiceButtonLeader;

  @NonNull
  public final RelativeLayout addressContent;

  @NonNull
  public final LinearLayout addressContentContainer;

  /**
   * Holds a ViewAnsweredPostBinding rather than a View: bind finds the view with id
   * answered_post_container_community_profile and passes it to ViewAnsweredPostBinding.bind, so
   * callers reach that section's inner views through this nested object.
   */
  @NonNull
  public final ViewAnsweredPostBinding answeredPostContainerCommunityProfile;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout callInformationContainer;

  @NonNull
  public final RelativeLayout callInformationContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout communityDescriptionContainer;

  @NonNull
  public final LinearLayout communitySummary;

  @NonNull
  public final TextView completeAddress;

  @NonNull
  public final CardView coummunityPostCard;

  @NonNull
  public final RelativeLayout directionsButton;

  @NonNull
  public final AppCompatImageView dummyImage;

  @NonNull
  public final AppCompatImageView dummyImage1;

  @NonNull
  public final AppCompatImageView dummyImage2;

  @NonNull
  public final AppCompatImageView dummyImage3;

  @NonNull
  public final TextView dummyText;

  @NonNull
  public final TextView dummyText1;

  @NonNull
  public final TextView dummyText2;

  @NonNull
  public final TextView dummyText3;

  @NonNull
  public final LinearLayout faithLeaderContainer;

  @NonNull
  public final RecyclerView faithLeaderRecyclerView;

  @NonNull
  public final AppCompatButton giveButton;

  @NonNull
  public final TextView groupBio;

  @NonNull
  public final AppCompatImageView groupCoverImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView imageCall;

  @NonNull
  public final AppCompatImageView imageService;

  @NonNull
  public final AppCompatButton inviteButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCall;

  @NonNull
  public final TextView leaderContainerTitle;

  /**
   * Declared as plain View, so bind only checks that some view with map_click_overlay exists; any
   * view class with that id is accepted.
   */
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
  public final TextView phoneNumber;

  @NonNull
  public final AppCompatImageView placeholderMapImage;

  @NonNull
  public final AppCompatImageView rightArrow2;

  @NonNull
  public final AppCompatImageView rightArrowCall;

  @NonNull
  public final AppCompatImageView rightArrowMemberContainer;

  @NonNull
  public final NestedScrollView scroll;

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
  public final LinearLayout serviceTimeContainer;

  @NonNull
  public final RecyclerView serviceTimeRecyclerView;

  /**
   * Same pattern as answeredPostContainerCommunityProfile: the view found under shimmer_container
   * is wrapped by ViewLoadingCommunityProfileShimmerBinding.bind, and that binding, not the raw
   * view, is stored.
   */
  @NonNull
  public final ViewLoadingCommunityProfileShimmerBinding shimmerContainer;

  /**
   * This is the appcompat Toolbar from the imports. A platform android.widget.Toolbar with the
   * toolbar id would not match this type and would fail in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Plain View like mapClickOverlay, so its presence is the only thing bind requires of view3.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final TextView viewMoreTv;

  /**
   * Parameters follow the same order as the fields. Several neighbours share a type, such as the
   * four RelativeLayouts at the start or dummyText through dummyText3. Swapping two such arguments
   * still compiles and silently stores the wrong view. Only bind calls this constructor.
   */
  private ActivityCommunityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addAddressButtonLeader,
      @NonNull RelativeLayout addCallButtonLeader, @NonNull RelativeLayout addDescriptionButtonLeader,
      @NonNull RelativeLayout addServiceButtonLeader, @NonNull RelativeLayout addressContent,
      @NonNull LinearLayout addressContentContainer,
      @NonNull ViewAnsweredPostBinding answeredPostContainerCommunityProfile,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout backgroundLayout,
      @NonNull LinearLayout callInformationContainer,
      @NonNull RelativeLayout callInformationContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout communityDescriptionContainer,
      @NonNull LinearLayout communitySummary, @NonNull TextView completeAddress,
      @NonNull CardView coummunityPostCard, @NonNull RelativeLayout directionsButton,
      @NonNull AppCompatImageView dummyImage, @NonNull AppCompatImageView dummyImage1,
      @NonNull AppCompatImageView dummyImage2, @NonNull AppCompatImageView dummyImage3,
      @NonNull TextView dummyText, @NonNull TextView dummyText1, @NonNull TextView dummyText2,
      @NonNull TextView dummyText3, @NonNull LinearLayout faithLeaderContainer,
      @NonNull RecyclerView faithLeaderRecyclerView, @NonNull AppCompatButton giveButton,
      @NonNull TextView groupBio, @NonNull AppCompatImageView groupCoverImage,
      @NonNull TextView groupTitle, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView imageCall, @NonNull AppCompatImageView imageService,
      @NonNull AppCompatButton inviteButton, @NonNull TextView label, @NonNull TextView labelCall,
      @NonNull TextView leaderContainerTitle, @NonNull View mapClickOverlay,
      @NonNull LinearLayout mapContainer, @NonNull RelativeLayout mapContent,
      @NonNull LinearLayout memberContainer, @NonNull TextView memberNumber,
      @NonNull TextView phoneNumber, @NonNull AppCompatImageView placeholderMapImage,
      @NonNull AppCompatImageView rightArrow2, @NonNull AppCompatImageView rightArrowCall,
      @NonNull AppCompatImageView rightArrowMemberContainer, @NonNull NestedScrollView scroll,
      @NonNull View separatorBelowCallContainer, @NonNull View separatorBelowDirections,
      @NonNull View separatorBelowLeaders, @NonNull RelativeLayout serviceInformationContent,
      @NonNull TextView serviceLabel, @NonNull LinearLayout serviceTimeContainer,
      @NonNull RecyclerView serviceTimeRecyclerView,
      @NonNull ViewLoadingCommunityProfileShimmerBinding shimmerContainer,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer, @NonNull View view3,
      @NonNull TextView viewMoreTv) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind, so any new caller would have to keep it.
    this.rootView = rootView;
    this.addAddressButtonLeader = addAddressButtonLeader;
    this.addCallButtonLeader = addCallButtonLeader;
    this.addDescriptionButtonLeader = addDescriptionButtonLeader;
    this.addServiceButtonLeader = addServiceButtonLeader;
    this.addressContent = addressContent;
    this.addressContentContainer = addressContentContainer;
    this.answeredPostContainerCommunityProfile = answeredPostContainerCommunityProfile;
    this.appBarLayout = appBarLayout;
    this.backgroundLayout = backgroundLayout;
    this.callInformationContainer = callInformationContainer;
    this.callInformationContent = callInformationContent;
    this.collapsingToolbar = collapsingToolbar;
    this.communityDescriptionContainer = communityDescriptionContainer;
    this.communitySummary = communitySummary;
    this.completeAddress = completeAddress;
    this.coummunityPostCard = coummunityPostCard;
    this.directionsButton = directionsButton;
    this.dummyImage = dummyImage;
    this.dummyImage1 = dummyImage1;
    this.dummyImage2 = dummyImage2;
    this.dummyImage3 = dummyImage3;
    this.dummyText = dummyText;
    this.dummyText1 = dummyText1;
    this.dummyText2 = dummyText2;
    this.dummyText3 = dummyText3;
    this.faithLeaderContainer = faithLeaderContainer;
    this.faithLeaderRecyclerView = faithLeaderRecyclerView;
    this.giveButton = giveButton;
    this.groupBio = groupBio;
    this.groupCoverImage = groupCoverImage;
    this.groupTitle = groupTitle;
    this.image1 = image1;
    this.imageCall = imageCall;
    this.imageService = imageService;
    this.inviteButton = inviteButton;
    this.label = label;
    this.labelCall = labelCall;
    this.leaderContainerTitle = leaderContainerTitle;
    this.mapClickOverlay = mapClickOverlay;
    this.mapContainer = mapContainer;
    this.mapContent = mapContent;
    this.memberContainer = memberContainer;
    this.memberNumber = memberNumber;
    this.phoneNumber = phoneNumber;
    this.placeholderMapImage = placeholderMapImage;
    this.rightArrow2 = rightArrow2;
    this.rightArrowCall = rightArrowCall;
    this.rightArrowMemberContainer = rightArrowMemberContainer;
    this.scroll = scroll;
    this.separatorBelowCallContainer = separatorBelowCallContainer;
    this.separatorBelowDirections = separatorBelowDirections;
    this.separatorBelowLeaders = separatorBelowLeaders;
    this.serviceInformationContent = serviceInformationContent;
    this.serviceLabel = serviceLabel;
    this.serviceTimeContainer = serviceTimeContainer;
    this.serviceTimeRecyclerView = serviceTimeRecyclerView;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.view3 = view3;
    this.viewMoreTv = viewMoreTv;
  }

  /**
   * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on each call: the view inflate created or the one passed to bind.
    return rootView;
  }

  /**
   * Overload for callers with no parent: passes a null parent and attachToParent false. The
   * returned root therefore has no parent, and the caller attaches it, for example by giving
   * getRoot to an activity's setContentView.
   */
  @NonNull
  public static ActivityCommunityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that inflation and binding happen in one place, the three-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so LayoutInflater returns the layout's own root
    // rather than parent. A non-null parent only supplies layout params here. Attaching is done by
    // hand below, which keeps root pointing at the CoordinatorLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_community_profile, parent, false);
    // With attachToParent true, parent is dereferenced for addView, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that was already inflated, not only one from inflate. rootView must be the
   * CoordinatorLayout at the top of activity_community_profile, or the cast before the constructor
   * call fails.
   */
  @NonNull
  public static ActivityCommunityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Labeled block: the single successful return sits at its end, and every failed check breaks
    // out to the code after it. Lookups run in alphabetical order of id name. If both map_content
    // and view3 were missing, map_content would be reported, because it is checked first and the
    // block stops there.
    missingId: {
      id = R.id.add_address_button_leader;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id but an unrelated class throws ClassCastException at this assignment instead of
      // taking the null branch.
      RelativeLayout addAddressButtonLeader = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButtonLeader == null) {
        break missingId;
      }

      id = R.id.add_call_button_leader;
      RelativeLayout addCallButtonLeader = ViewBindings.findChildViewById(rootView, id);
      if (addCallButtonLeader == null) {
        break missingId;
      }

      id = R.id.add_description_button_leader;
      RelativeLayout addDescriptionButtonLeader = ViewBindings.findChildViewById(rootView, id);
      if (addDescriptionButtonLeader == null) {
        break missingId;
      }

      id = R.id.add_service_button_leader;
      RelativeLayout addServiceButtonLeader = ViewBindings.findChildViewById(rootView, id);
      if (addServiceButtonLeader == null) {
        break missingId;
      }

      id = R.id.address_content;
      RelativeLayout addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.address_content_container;
      LinearLayout addressContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContentContainer == null) {
        break missingId;
      }

      id = R.id.answered_post_container_community_profile;
      // Kept as a plain View because only its existence is checked here; what it must contain is
      // left to ViewAnsweredPostBinding.bind on the next statement.
      View answeredPostContainerCommunityProfile = ViewBindings.findChildViewById(rootView, id);
      if (answeredPostContainerCommunityProfile == null) {
        break missingId;
      }
      // Runs before any of the later lookups, so whatever ViewAnsweredPostBinding.bind does with
      // this subtree happens before app_bar_layout is even checked.
      ViewAnsweredPostBinding binding_answeredPostContainerCommunityProfile = ViewAnsweredPostBinding.bind(answeredPostContainerCommunityProfile);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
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
      // CollapsingToolbarLayout and AppBarLayout are the Material Components classes imported
      // above, so the layout must use those exact classes or their subclasses for these ids.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.community_description_container;
      RelativeLayout communityDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityDescriptionContainer == null) {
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

      id = R.id.coummunity_post_card;
      // The local name and the id both use the spelling coummunity, and the field and constructor
      // parameter repeat it; renaming one without the others breaks the lookup or the call.
      CardView coummunityPostCard = ViewBindings.findChildViewById(rootView, id);
      if (coummunityPostCard == null) {
        break missingId;
      }

      id = R.id.directions_button;
      RelativeLayout directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.dummy_image;
      AppCompatImageView dummyImage = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage == null) {
        break missingId;
      }

      id = R.id.dummy_image1;
      AppCompatImageView dummyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage1 == null) {
        break missingId;
      }

      id = R.id.dummy_image2;
      AppCompatImageView dummyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage2 == null) {
        break missingId;
      }

      id = R.id.dummy_image3;
      AppCompatImageView dummyImage3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage3 == null) {
        break missingId;
      }

      id = R.id.dummy_text;
      TextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.dummy_text1;
      TextView dummyText1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText1 == null) {
        break missingId;
      }

      id = R.id.dummy_text2;
      TextView dummyText2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText2 == null) {
        break missingId;
      }

      id = R.id.dummy_text3;
      TextView dummyText3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText3 == null) {
        break missingId;
      }

      id = R.id.faith_leader_container;
      LinearLayout faithLeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (faithLeaderContainer == null) {
        break missingId;
      }

      id = R.id.faith_leader_recycler_view;
      // Both RecyclerView ids are checked only for presence; no adapter or layout manager is set
      // here, so those remain the caller's job after binding.
      RecyclerView faithLeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faithLeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.give_button;
      AppCompatButton giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.group_bio;
      TextView groupBio = ViewBindings.findChildViewById(rootView, id);
      if (groupBio == null) {
        break missingId;
      }

      id = R.id.group_cover_image;
      AppCompatImageView groupCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (groupCoverImage == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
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

      id = R.id.invite_button;
      AppCompatButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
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

      id = R.id.map_click_overlay;
      // The local type is View, so unlike the typed lookups this one cannot throw
      // ClassCastException; any class with map_click_overlay passes.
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

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.placeholder_map_image;
      AppCompatImageView placeholderMapImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMapImage == null) {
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

      id = R.id.right_arrow_member_container;
      AppCompatImageView rightArrowMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowMemberContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      // NestedScrollView is the AndroidX class, so a plain ScrollView with the scroll id would not
      // satisfy this declared type.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.service_time_container;
      LinearLayout serviceTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeContainer == null) {
        break missingId;
      }

      id = R.id.service_time_recycler_view;
      RecyclerView serviceTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      // Found as a plain View like the answered-post section, then handed on the next statement to
      // its own binding class for the inner lookups.
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // Lookups after this point, toolbar and onward, run only once
      // ViewLoadingCommunityProfileShimmerBinding.bind has returned.
      ViewLoadingCommunityProfileShimmerBinding binding_shimmerContainer = ViewLoadingCommunityProfileShimmerBinding.bind(shimmerContainer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.view3;
      // Presence check only, matching the plain View type of the view3 field.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_more_tv;
      TextView viewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The two nested bindings are passed
      // in place of the raw views found for them, and the remaining arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityCommunityProfileBinding((CoordinatorLayout) rootView,
          addAddressButtonLeader, addCallButtonLeader, addDescriptionButtonLeader,
          addServiceButtonLeader, addressContent, addressContentContainer,
          binding_answeredPostContainerCommunityProfile, appBarLayout, backgroundLayout,
          callInformationContainer, callInformationContent, collapsingToolbar,
          communityDescriptionContainer, communitySummary, completeAddress, coummunityPostCard,
          directionsButton, dummyImage, dummyImage1, dummyImage2, dummyImage3, dummyText,
          dummyText1, dummyText2, dummyText3, faithLeaderContainer, faithLeaderRecyclerView,
          giveButton, groupBio, groupCoverImage, groupTitle, image1, imageCall, imageService,
          inviteButton, label, labelCall, leaderContainerTitle, mapClickOverlay, mapContainer,
          mapContent, memberContainer, memberNumber, phoneNumber, placeholderMapImage, rightArrow2,
          rightArrowCall, rightArrowMemberContainer, scroll, separatorBelowCallContainer,
          separatorBelowDirections, separatorBelowLeaders, serviceInformationContent, serviceLabel,
          serviceTimeContainer, serviceTimeRecyclerView, binding_shimmerContainer, toolbar,
          toolbarContainer, view3, viewMoreTv);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form, so for a missing map_content the name ends in
    // id/map_content. If id were not a known resource, this call would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it. No binding is returned for the views that were found before the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
