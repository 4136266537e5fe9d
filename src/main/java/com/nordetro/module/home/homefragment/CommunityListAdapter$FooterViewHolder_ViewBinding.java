/*
 * Binds the footer holder's find-community row from an inflated view by id, and unbind later drops
 * that reference so the holder no longer keeps the view.
 */
package com.nordetro.module.home.homefragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommunityListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.FooterViewHolder target;

  public CommunityListAdapter$FooterViewHolder_ViewBinding(CommunityListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.findCommunity = Utils.findRequiredViewAsType(source, R.id.find_community, "field 'findCommunity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.FooterViewHolder target = this.target;
    // A second unbind fails here, since the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findCommunity = null;
  }
}
