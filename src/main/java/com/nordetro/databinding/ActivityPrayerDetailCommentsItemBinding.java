/*
 * Binds the prayer detail comments item layout's six child views to typed fields: the comment
 * text, elapsed time, user image and a reaction image inside its container. inflate builds the
 * tree and passes its root to bind. bind checks each id in a fixed order and constructs the
 * binding only when all six are found; otherwise it throws, naming the first missing id.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityPrayerDetailCommentsItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout commentsLayout1;

  public final TextView timeElapsed;

  public final TextView userComment;

  public final AppCompatImageView userImage;

  public final AppCompatImageView userReaction;

  public final FrameLayout userReactionContainer;

  /**
   * Only bind calls this, after null-checking every view, so no public field is ever null.
   */
  private ActivityPrayerDetailCommentsItemBinding(RelativeLayout rootView,
      RelativeLayout commentsLayout1, TextView timeElapsed, TextView userComment,
      AppCompatImageView userImage, AppCompatImageView userReaction,
      FrameLayout userReactionContainer) {
    this.rootView = rootView;
    this.commentsLayout1 = commentsLayout1;
    this.timeElapsed = timeElapsed;
    this.userComment = userComment;
    this.userImage = userImage;
    this.userReaction = userReaction;
    this.userReactionContainer = userReactionContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPrayerDetailCommentsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrayerDetailCommentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is added as a child only when
    // attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.activity_prayer_detail_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrayerDetailCommentsItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.comments_layout_1;
      // Lookups are scoped to rootView's descendants, so ids such as user_image that also appear
      // in other layouts resolve only within this item.
      RelativeLayout commentsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout1 == null) {
        break missingId;
      }

      id = R.id.time_elapsed;
      TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_reaction;
      // userReaction and its container are separate ids, and each must be present for bind to
      // succeed.
      AppCompatImageView userReaction = ViewBindings.findChildViewById(rootView, id);
      if (userReaction == null) {
        break missingId;
      }

      id = R.id.user_reaction_container;
      FrameLayout userReactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (userReactionContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; the constructor receives
      // the same root object that getRoot later returns.
      return new ActivityPrayerDetailCommentsItemBinding((RelativeLayout) rootView, commentsLayout1,
          timeElapsed, userComment, userImage, userReaction, userReactionContainer);
    }
    // id holds the lookup that failed. For example, with user_reaction missing, the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
