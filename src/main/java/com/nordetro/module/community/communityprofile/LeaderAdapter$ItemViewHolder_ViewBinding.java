/*
 * Connects LeaderAdapter.ItemViewHolder's image, name and click-container fields to views found by
 * id in the row view, and releases them on unbind. findRequiredViewAsType fails immediately if an
 * id is missing or the view has the wrong type, so the layout must contain all three views.
 */
package com.nordetro.module.community.communityprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class LeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LeaderAdapter.ItemViewHolder target;

  public LeaderAdapter$ItemViewHolder_ViewBinding(LeaderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView'", ImageView.class);
    target.leaderName = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'leaderName'", TextView.class);
    target.reactionContainer = Utils.findRequiredViewAsType(source, R.id.reaction_container, "field 'reactionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaderAdapter.ItemViewHolder target = this.target;
    // unbind may run only once. The target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.leaderName = null;
    target.reactionContainer = null;
  }
}
