/*
 * Binds the views of the community_search_community layout to fifteen typed fields by the same
 * inflate-then-bind path: inflate builds the tree, and bind looks up each required child by id in
 * order and throws on the first one absent. The main container is not searched for. It is taken as
 * the root view, because findChildViewById only searches below the root, so mainContainer and the
 * private root field refer to one RelativeLayout. The view1 field is typed as a plain View, so
 * callers get only View methods on it.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

/**
 * Only bind creates instances, so each public field is non-null on any instance.
 */
public final class CommunitySearchCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityFeedMainContainer;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextView leaderLabel;

  @NonNull
  public final RelativeLayout leaderLayout;

  @NonNull
  public final TextView leaderName;

  @NonNull
  public final AppCompatImageView locationIcon;

  /**
   * Same object that getRoot returns; a change made through either reference affects the single
   * root view.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final RelativeLayout memberCountContainer;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final RelativeLayout placeContainer;

  @NonNull
  public final TextView placeDistance;

  @NonNull
  public final AppCompatImageView placeImage;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final View view1;

  private CommunitySearchCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFeedMainContainer, @NonNull RelativeLayout addressContainer,
      @NonNull TextView leaderLabel, @NonNull RelativeLayout leaderLayout,
      @NonNull TextView leaderName, @NonNull AppCompatImageView locationIcon,
      @NonNull RelativeLayout mainContainer, @NonNull TextView memberCount,
      @NonNull RelativeLayout memberCountContainer, @NonNull TextView placeAddress,
      @NonNull RelativeLayout placeContainer, @NonNull TextView placeDistance,
      @NonNull AppCompatImageView placeImage, @NonNull TextView placeName, @NonNull View view1) {
    this.rootView = rootView;
    this.activityFeedMainContainer = activityFeedMainContainer;
    this.addressContainer = addressContainer;
    this.leaderLabel = leaderLabel;
    this.leaderLayout = leaderLayout;
    this.leaderName = leaderName;
    this.locationIcon = locationIcon;
    this.mainContainer = mainContainer;
    this.memberCount = memberCount;
    this.memberCountContainer = memberCountContainer;
    this.placeAddress = placeAddress;
    this.placeContainer = placeContainer;
    this.placeDistance = placeDistance;
    this.placeImage = placeImage;
    this.placeName = placeName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns this layout's own root, with the parent's layout
    // params applied; attaching is then done by hand so that bind never receives the parent.
    View root = inflater.inflate(R.layout.community_search_community, parent, false);
    // Passing true with a null parent makes the addView call fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen looked-up ids in field order and stops at the first missing one.
   */
  @NonNull
  public static CommunitySearchCommunityBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding that view's resource id, so
    // the return is skipped.
    missingId: {
      id = R.id.activity_feed_main_container;
      RelativeLayout activityFeedMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMainContainer == null) {
        break missingId;
      }

      id = R.id.address_container;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.leader_label;
      TextView leaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaderLabel == null) {
        break missingId;
      }

      id = R.id.leader_layout;
      RelativeLayout leaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderLayout == null) {
        break missingId;
      }

      id = R.id.leader_name;
      TextView leaderName = ViewBindings.findChildViewById(rootView, id);
      if (leaderName == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The root view itself is the main container.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.member_count_container;
      RelativeLayout memberCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberCountContainer == null) {
        break missingId;
      }

      id = R.id.place_address;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.place_container;
      RelativeLayout placeContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeContainer == null) {
        break missingId;
      }

      id = R.id.place_distance;
      TextView placeDistance = ViewBindings.findChildViewById(rootView, id);
      if (placeDistance == null) {
        break missingId;
      }

      id = R.id.place_image;
      AppCompatImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as mainContainer, which makes the two
      // fields the same view; the cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new CommunitySearchCommunityBinding((RelativeLayout) rootView,
          activityFeedMainContainer, addressContainer, leaderLabel, leaderLayout, leaderName,
          locationIcon, mainContainer, memberCount, memberCountContainer, placeAddress,
          placeContainer, placeDistance, placeImage, placeName, view1);
    }
    // Example: with leader_name absent, the block is left while id is R.id.leader_name, so the
    // message names that full resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
