/*
 * Gives typed access to the views of one autocomplete place row: a name, an address, an image, a
 * divider-like view1 and two containers. Inflation always goes through bind, which checks five
 * child ids in a fixed order and then builds the holder. The root itself is exposed twice, through
 * getRoot and through mainContainer, so code written against either field touches the same
 * RelativeLayout.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityCommunityAutocompleteGooglePlaceItemBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  /**
   * A descendant found by id, so it is a different view from rootView and mainContainer.
   */
  public final RelativeLayout activityFeedMainContainer;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for it.
   */
  public final RelativeLayout mainContainer;

  public final TextView placeAddress;

  public final AppCompatImageView placeImage;

  public final TextView placeName;

  public final View view1;

  private ActivityCommunityAutocompleteGooglePlaceItemBinding(RelativeLayout rootView,
      RelativeLayout activityFeedMainContainer, RelativeLayout mainContainer, TextView placeAddress,
      AppCompatImageView placeImage, TextView placeName, View view1) {
    this.rootView = rootView;
    this.activityFeedMainContainer = activityFeedMainContainer;
    this.mainContainer = mainContainer;
    this.placeAddress = placeAddress;
    this.placeImage = placeImage;
    this.placeName = placeName;
    this.view1 = view1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCommunityAutocompleteGooglePlaceItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommunityAutocompleteGooglePlaceItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView leaves the view attached exactly
    // once; with attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_autocomplete_google_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommunityAutocompleteGooglePlaceItemBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.activity_feed_main_container;
      RelativeLayout activityFeedMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMainContainer == null) {
        break missingId;
      }

      // The root stands in for the main container without a lookup, so a root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining ids are checked.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.place_address;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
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

      // Checks run in order from activity_feed_main_container through place_address, place_image
      // and place_name to view1. If both place_image and view1 are missing, the exception names
      // place_image, because the first failure stops the search.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityCommunityAutocompleteGooglePlaceItemBinding((RelativeLayout) rootView,
          activityFeedMainContainer, mainContainer, placeAddress, placeImage, placeName, view1);
    }
    // The message carries the full resource name of the missing id, not its integer, so the
    // failing layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
