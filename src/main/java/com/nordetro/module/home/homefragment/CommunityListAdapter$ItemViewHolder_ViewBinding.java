/*
 * Looks up the four views an item row needs (image, name, active tick, container) by id and stores
 * them on the item holder; unbind clears the same four fields and works only once.
 */
package com.nordetro.module.home.homefragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommunityListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.ItemViewHolder target;

  public CommunityListAdapter$ItemViewHolder_ViewBinding(CommunityListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the layout lacks the id
    // or the view has another type, so the item layout must contain all four.
    target.placeImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'placeImage'", AppCompatImageView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.activeTick = Utils.findRequiredViewAsType(source, R.id.active_tick, "field 'activeTick'", AppCompatImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeImage = null;
    target.placeName = null;
    target.activeTick = null;
    target.parentContainer = null;
  }
}
