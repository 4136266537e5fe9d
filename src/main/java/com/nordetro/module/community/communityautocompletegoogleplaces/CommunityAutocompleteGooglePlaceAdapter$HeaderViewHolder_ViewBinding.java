/*
 * Connects the header row holder's container field to a view in an inflated layout and clears it
 * again on unbind. The constructor fails at once if the id is missing or the view has the wrong
 * type, and unbind may run only once per binding.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommunityAutocompleteGooglePlaceAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommunityAutocompleteGooglePlaceAdapter.HeaderViewHolder target;

  public CommunityAutocompleteGooglePlaceAdapter$HeaderViewHolder_ViewBinding(CommunityAutocompleteGooglePlaceAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAutocompleteGooglePlaceAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields makes any second unbind call hit the check above
    // and throw.
    this.target = null;

    target.mainContainer = null;
  }
}
