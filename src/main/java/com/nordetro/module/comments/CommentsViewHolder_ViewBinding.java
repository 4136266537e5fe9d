package com.nordetro.module.comments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

/**
 * ButterKnife binding of a comment row (written in the form butterknife-compiler gives
 * CommentsAdapter$ItemViewHolder_ViewBinding), with the reaction icon and its container.
 */
public class CommentsViewHolder_ViewBinding implements Unbinder {
  private CommentsViewHolder target;

  /**
   * Every view is required: a missing id or a view of another type throws while binding, and the
   * message names the field.
   */
  public CommentsViewHolder_ViewBinding(CommentsViewHolder target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'userComment'", TextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout_1, "field 'commentsLayout'", RelativeLayout.class);
    target.timeElapsed = Utils.findRequiredViewAsType(source, R.id.time_elapsed, "field 'timeElapsed'", TextView.class);
    target.userReaction = Utils.findRequiredViewAsType(source, R.id.user_reaction, "field 'userReaction'", ImageView.class);
    target.userReactionLayout = Utils.findRequiredViewAsType(source, R.id.user_reaction_container, "field 'userReactionLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentsViewHolder target = this.target;
    // A second unbind throws; the target is cleared first so a repeated call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.userImage = null;
    target.userComment = null;
    target.commentsLayout = null;
    target.timeElapsed = null;
    target.userReaction = null;
    target.userReactionLayout = null;
  }
}
