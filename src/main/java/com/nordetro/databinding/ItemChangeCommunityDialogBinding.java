/*
 * Holds direct references to the views of the item_change_community_dialog layout, created by
 * inflating that layout or by binding an existing root. Both inflate overloads end in bind. bind
 * looks up each required child by id and throws NullPointerException naming the first missing id,
 * while the root RelativeLayout serves as parentContainer.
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

public final class ItemChangeCommunityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activeTick;

  @NonNull
  public final RelativeLayout activityFeedMainContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final AppCompatImageView placeImage;

  @NonNull
  public final TextView placeName;

  private ItemChangeCommunityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activeTick,
      @NonNull RelativeLayout activityFeedMainContainer,
      @NonNull RelativeLayout parentContainer, @NonNull AppCompatImageView placeImage,
      @NonNull TextView placeName) {
    this.rootView = rootView;
    this.activeTick = activeTick;
    this.activityFeedMainContainer = activityFeedMainContainer;
    this.parentContainer = parentContainer;
    this.placeImage = placeImage;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCommunityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCommunityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done explicitly below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_change_community_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCommunityDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the throw it holds the id that failed.
    int id;
    // Any break leaves the block early and reaches the exception; the return inside runs only when
    // all four lookups succeed.
    missingId: {
      id = R.id.active_tick;
      AppCompatImageView activeTick = ViewBindings.findChildViewById(rootView, id);
      if (activeTick == null) {
        break missingId;
      }

      id = R.id.activity_feed_main_container;
      RelativeLayout activityFeedMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMainContainer == null) {
        break missingId;
      }

      // parentContainer is the root view itself, so it needs no id check. The cast fails if the
      // root is another view type.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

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

      return new ItemChangeCommunityDialogBinding((RelativeLayout) rootView, activeTick,
          activityFeedMainContainer, parentContainer, placeImage, placeName);
    }
    // Resolves the failed id to its resource name, so the message says which child view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
