/*
 * Connects a CommunityViewHolder to its row layout. The constructor finds each view by id and
 * assigns it to the matching holder field, and unbind reverses this by dropping every reference.
 * The holder keeps those fields public or package-visible so this class can set them. Each binding
 * can be unbound only once.
 */
package com.nordetro.utils.algolia;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityViewHolder target;

  public CommunityViewHolder_ViewBinding(CommunityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so a mismatch between layout and holder shows up at bind time
    // rather than at first use.
    target.placeImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'placeImage'", AppCompatImageView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'placeDistance'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
    target.leaderName = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'leaderName'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    target.leaderLayout = Utils.findRequiredViewAsType(source, R.id.leader_layout, "field 'leaderLayout'", RelativeLayout.class);
    target.memberCount = Utils.findRequiredViewAsType(source, R.id.member_count, "field 'memberCount'", TextView.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", RelativeLayout.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommunityViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable.
    target.placeImage = null;
    target.placeName = null;
    target.placeDistance = null;
    target.placeAddress = null;
    target.leaderName = null;
    target.mainContainer = null;
    target.leaderLayout = null;
    target.memberCount = null;
    target.addressContainer = null;
    target.locationIcon = null;
  }
}
