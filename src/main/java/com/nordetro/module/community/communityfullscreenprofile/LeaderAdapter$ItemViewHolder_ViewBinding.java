/*
 * Connects a leader row holder to its layout by finding the image, name and reaction container
 * views in the item view and storing them in the holder's fields. unbind() releases the holder and
 * nulls those fields, and it may run only once.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class LeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LeaderAdapter.ItemViewHolder target;

  @UiThread
  public LeaderAdapter$ItemViewHolder_ViewBinding(LeaderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // If a view with this id is missing or has a different type, the lookup throws and names the
    // field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView'", ImageView.class);
    target.leaderName = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'leaderName'", TextView.class);
    target.reactionContainer = Utils.findRequiredViewAsType(source, R.id.reaction_container, "field 'reactionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderAdapter.ItemViewHolder target = this.target;
    // A second unbind() throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.leaderName = null;
    target.reactionContainer = null;
  }
}
