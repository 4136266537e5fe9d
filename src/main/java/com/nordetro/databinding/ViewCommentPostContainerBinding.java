/*
 * Holds typed references to the views of the view_comment_post_container layout: a LinearLayout
 * root with two comment rows. Each row has a container, a comment text, an ellipsis text and a
 * user image. inflate builds the layout and then calls bind, which fills the fields from the root
 * and throws if any child is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ViewCommentPostContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final ConstraintLayout commentOneContainer;

  @NonNull
  public final TextView commentText1;

  @NonNull
  public final TextView commentText2;

  @NonNull
  public final ConstraintLayout commentTwoContainer;

  @NonNull
  public final TextView tvEllipsizeComment1;

  @NonNull
  public final TextView tvEllipsizeComment2;

  @NonNull
  public final ImageView userImageCommentOne;

  @NonNull
  public final ImageView userImageCommentTwo;

  private ViewCommentPostContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull ConstraintLayout commentOneContainer,
      @NonNull TextView commentText1, @NonNull TextView commentText2,
      @NonNull ConstraintLayout commentTwoContainer, @NonNull TextView tvEllipsizeComment1,
      @NonNull TextView tvEllipsizeComment2, @NonNull ImageView userImageCommentOne,
      @NonNull ImageView userImageCommentTwo) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentOneContainer = commentOneContainer;
    this.commentText1 = commentText1;
    this.commentText2 = commentText2;
    this.commentTwoContainer = commentTwoContainer;
    this.tvEllipsizeComment1 = tvEllipsizeComment1;
    this.tvEllipsizeComment2 = tvEllipsizeComment2;
    this.userImageCommentOne = userImageCommentOne;
    this.userImageCommentTwo = userImageCommentTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentPostContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. parent must not be
   * null when attachToParent is true.
   */
  @NonNull
  public static ViewCommentPostContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_post_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children one at a time. The first missing one ends the labeled block with
   * its id still in id, so only that view is reported and the later ids are never checked.
   */
  @NonNull
  public static ViewCommentPostContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-id error.
      LinearLayout commentContainer = (LinearLayout) rootView;

      id = R.id.comment_one_container;
      ConstraintLayout commentOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentOneContainer == null) {
        break missingId;
      }

      id = R.id.comment_text_1;
      TextView commentText1 = ViewBindings.findChildViewById(rootView, id);
      if (commentText1 == null) {
        break missingId;
      }

      id = R.id.comment_text_2;
      TextView commentText2 = ViewBindings.findChildViewById(rootView, id);
      if (commentText2 == null) {
        break missingId;
      }

      id = R.id.comment_two_container;
      ConstraintLayout commentTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTwoContainer == null) {
        break missingId;
      }

      id = R.id.tv_ellipsize_comment_1;
      TextView tvEllipsizeComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipsizeComment1 == null) {
        break missingId;
      }

      id = R.id.tv_ellipsize_comment_2;
      TextView tvEllipsizeComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipsizeComment2 == null) {
        break missingId;
      }

      id = R.id.user_image_comment_one;
      ImageView userImageCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (userImageCommentOne == null) {
        break missingId;
      }

      id = R.id.user_image_comment_two;
      ImageView userImageCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (userImageCommentTwo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast again for the private
      // constructor.
      return new ViewCommentPostContainerBinding((LinearLayout) rootView, commentContainer,
          commentOneContainer, commentText1, commentText2, commentTwoContainer, tvEllipsizeComment1,
          tvEllipsizeComment2, userImageCommentOne, userImageCommentTwo);
    }
    // Example: if comment_text_2 is absent, id still holds R.id.comment_text_2 here, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
