/*
 * Binds the views of the full-screen map address layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up eight child ids in a fixed order, wraps the toolbar child in its own
 * ToolbarBinding, and returns an instance only when every id is found. A missing id ends the
 * search at once and surfaces as a NullPointerException naming that resource. Fields are set once
 * in the private constructor, so an instance never changes which views it points to.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityFullScreenMapAddressBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout addressContent;

  public final TextView completeAddress;

  public final RelativeLayout directionsButton;

  public final AppCompatImageView image1;

  public final TextView label;

  public final CardView prayerLayout;

  public final AppCompatImageView rightArrow2;

  /**
   * Holds a nested binding built from the toolbar child rather than the raw view, so the toolbar's
   * own children are reached through it.
   */
  public final ToolbarBinding toolbar;

  private ActivityFullScreenMapAddressBinding(RelativeLayout rootView,
      RelativeLayout addressContent, TextView completeAddress, RelativeLayout directionsButton,
      AppCompatImageView image1, TextView label, CardView prayerLayout,
      AppCompatImageView rightArrow2, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.completeAddress = completeAddress;
    this.directionsButton = directionsButton;
    this.image1 = image1;
    this.label = label;
    this.prayerLayout = prayerLayout;
    this.rightArrow2 = rightArrow2;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFullScreenMapAddressBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  public static ActivityFullScreenMapAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater take layout params from parent
    // without attaching. Attachment is done separately below, so bind sees the same root either
    // way. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_full_screen_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullScreenMapAddressBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address_content;
      RelativeLayout addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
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

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.prayer_layout;
      CardView prayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (prayerLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow2;
      AppCompatImageView rightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFullScreenMapAddressBinding((RelativeLayout) rootView, addressContent,
          completeAddress, directionsButton, image1, label, prayerLayout, rightArrow2,
          binding_toolbar);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed. For
    // example, if label and toolbar are both absent, the message names label because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
