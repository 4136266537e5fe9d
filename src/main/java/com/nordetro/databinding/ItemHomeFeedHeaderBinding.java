/*
 * Maps the item_home_feed_header layout, whose root is a ConstraintLayout, onto twelve typed
 * child-view fields. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind; both paths end in bind. bind looks up each child in a fixed order
 * and stops at the first one that is missing. It throws with that child's resource name instead of
 * returning a partly filled binding. Because of this, every public field of a returned instance
 * points to a view inside this one inflated tree.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemHomeFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child view with its own ID; it does not refer to the root.
   */
  @NonNull
  public final View buttonsPrayerDivider;

  @NonNull
  public final AppCompatImageView communityImage;

  @NonNull
  public final LinearLayout createPrayerContainer;

  @NonNull
  public final FrameLayout detailsButtonLeaders;

  @NonNull
  public final FrameLayout giveButton;

  @NonNull
  public final TextView giveLabel;

  @NonNull
  public final FrameLayout inviteButtonMembers;

  @NonNull
  public final TextView inviteTextViewMembers;

  @NonNull
  public final LinearLayout memberButtonsContainer;

  @NonNull
  public final View prayerDivider;

  /**
   * The fields are public and final, so callers read them directly and cannot reassign them after
   * bind.
   */
  @NonNull
  public final FrameLayout profileButton;

  @NonNull
  public final ImageView profileImage;

  private ItemHomeFeedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonsPrayerDivider, @NonNull AppCompatImageView communityImage,
      @NonNull LinearLayout createPrayerContainer, @NonNull FrameLayout detailsButtonLeaders,
      @NonNull FrameLayout giveButton, @NonNull TextView giveLabel,
      @NonNull FrameLayout inviteButtonMembers, @NonNull TextView inviteTextViewMembers,
      @NonNull LinearLayout memberButtonsContainer, @NonNull View prayerDivider,
      @NonNull FrameLayout profileButton, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.buttonsPrayerDivider = buttonsPrayerDivider;
    this.communityImage = communityImage;
    this.createPrayerContainer = createPrayerContainer;
    this.detailsButtonLeaders = detailsButtonLeaders;
    this.giveButton = giveButton;
    this.giveLabel = giveLabel;
    this.inviteButtonMembers = inviteButtonMembers;
    this.inviteTextViewMembers = inviteTextViewMembers;
    this.memberButtonsContainer = memberButtonsContainer;
    this.prayerDivider = prayerDivider;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false still lets the inflater generate layout params
    // suited to that parent. Attaching is left to the explicit addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeedHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id keeps
    // the ID of the view that was not found.
    missingId: {
      id = R.id.buttons_prayer_divider;
      View buttonsPrayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPrayerDivider == null) {
        break missingId;
      }

      // The declared local type must match the real view class in the layout, otherwise the
      // generic lookup result fails with ClassCastException on assignment.
      id = R.id.community_image;
      AppCompatImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.create_prayer_container;
      LinearLayout createPrayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (createPrayerContainer == null) {
        break missingId;
      }

      id = R.id.details_button_leaders;
      FrameLayout detailsButtonLeaders = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonLeaders == null) {
        break missingId;
      }

      id = R.id.give_button;
      FrameLayout giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.give_label;
      TextView giveLabel = ViewBindings.findChildViewById(rootView, id);
      if (giveLabel == null) {
        break missingId;
      }

      id = R.id.invite_button_members;
      FrameLayout inviteButtonMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonMembers == null) {
        break missingId;
      }

      id = R.id.invite_text_view_members;
      TextView inviteTextViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextViewMembers == null) {
        break missingId;
      }

      id = R.id.member_buttons_container;
      LinearLayout memberButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberButtonsContainer == null) {
        break missingId;
      }

      id = R.id.prayer_divider;
      View prayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (prayerDivider == null) {
        break missingId;
      }

      id = R.id.profile_button;
      FrameLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemHomeFeedHeaderBinding((ConstraintLayout) rootView, buttonsPrayerDivider,
          communityImage, createPrayerContainer, detailsButtonLeaders, giveButton, giveLabel,
          inviteButtonMembers, inviteTextViewMembers, memberButtonsContainer, prayerDivider,
          profileButton, profileImage);
    }
    // For example, if the first ten children are found but profile_button is absent, id equals
    // R.id.profile_button, and the exception names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
