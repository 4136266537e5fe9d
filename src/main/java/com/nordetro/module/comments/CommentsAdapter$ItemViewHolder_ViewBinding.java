/*
 * ButterKnife binding for CommentsAdapter.ItemViewHolder: the constructor finds four required
 * views in the source view, each checked against its expected widget type, and assigns them to the
 * holder's fields. Calling unbind drops the holder reference and nulls those fields, and it may
 * run only once.
 */
package com.nordetro.module.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ItemViewHolder target;

  public CommentsAdapter$ItemViewHolder_ViewBinding(CommentsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the inflated layout or the view found
    // is not of the expected class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'userComment'", TextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout_1, "field 'commentsLayout'", RelativeLayout.class);
    target.timeElapsed = Utils.findRequiredViewAsType(source, R.id.time_elapsed, "field 'timeElapsed'", TextView.class);
  }

  @Override
  
  public void unbind() {
    CommentsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind call hits the check above.
    this.target = null;

    target.userImage = null;
    target.userComment = null;
    target.commentsLayout = null;
    target.timeElapsed = null;
  }
}
