/*
 * Connects the four view fields of a place row holder to the image, name, address and container
 * views of its layout, and releases them on unbind. Each lookup fails at construction if a
 * required id is absent or has the wrong view type. unbind must be called at most once, because
 * the target reference is dropped before the fields are nulled.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommunityAutocompleteGooglePlaceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommunityAutocompleteGooglePlaceAdapter.ItemViewHolder target;

  public CommunityAutocompleteGooglePlaceAdapter$ItemViewHolder_ViewBinding(CommunityAutocompleteGooglePlaceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The label string names the field in the error raised when its view cannot be found.
    target.placeImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'placeImage'", ImageView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
    target.activity_feed_main_container = Utils.findRequiredViewAsType(source, R.id.activity_feed_main_container, "field 'activity_feed_main_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAutocompleteGooglePlaceAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeImage = null;
    target.placeName = null;
    target.placeAddress = null;
    target.activity_feed_main_container = null;
  }
}
