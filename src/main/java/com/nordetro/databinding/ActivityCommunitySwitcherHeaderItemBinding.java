/*
 * Binds the switcher header item layout, whose root is a RelativeLayout with one image child, and
 * exposes that root under two names. inflate follows the same inflate-then-bind path as other
 * bindings, and bind needs only the place_image lookup to succeed before it builds the object.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityCommunitySwitcherHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout findCommunity;

  @NonNull
  public final AppCompatImageView placeImage;

  private ActivityCommunitySwitcherHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findCommunity, @NonNull AppCompatImageView placeImage) {
    this.rootView = rootView;
    this.findCommunity = findCommunity;
    this.placeImage = placeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunitySwitcherHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitySwitcherHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_switcher_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitySwitcherHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the findCommunity view, so findCommunity and getRoot return the same
      // object; no lookup is done for it, and a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout findCommunity = (RelativeLayout) rootView;

      id = R.id.place_image;
      AppCompatImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      return new ActivityCommunitySwitcherHeaderItemBinding((RelativeLayout) rootView, findCommunity,
          placeImage);
    }
    // Only place_image can lead here, since it is the sole lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
