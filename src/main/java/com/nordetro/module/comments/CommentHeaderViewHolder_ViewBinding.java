/*
 * ButterKnife binding for CommentHeaderViewHolder: the constructor looks up the required header
 * button in the source view and stores it on the holder, and unbind releases it.
 */
package com.nordetro.module.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class CommentHeaderViewHolder_ViewBinding implements Unbinder {
  private CommentHeaderViewHolder target;

  public CommentHeaderViewHolder_ViewBinding(CommentHeaderViewHolder target, View source) {
    this.target = target;

    target.viewPreviousCommentsButton = Utils.findRequiredView(source, R.id.view_previous_comments_button, "field 'viewPreviousCommentsButton'");
  }

  @Override
  
  public void unbind() {
    CommentHeaderViewHolder target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPreviousCommentsButton = null;
  }
}
