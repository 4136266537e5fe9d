/*
 * Maps the item_loading_comment layout onto typed fields for five child views, including a
 * ShimmerFrameLayout container. The inflate overloads create the tree and delegate to bind, which
 * can also be called with an existing root. bind returns only when every required child is found.
 * Otherwise it throws with the resource name of the first one that is missing.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nordetro.R;

public final class ItemLoadingCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView miniCircleImageView;

  /**
   * Must be a ShimmerFrameLayout in the layout; a different class fails the typed assignment in
   * bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ItemLoadingCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView miniCircleImageView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.miniCircleImageView = miniCircleImageView;
    this.shimmerContainer = shimmerContainer;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The explicit addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loading_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so after a break it always names the view that was not
    // found.
    missingId: {
      id = R.id.miniCircleImageView;
      AppCompatImageView miniCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (miniCircleImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The last required child; reaching the return below means all five lookups succeeded.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last and throws ClassCastException if the inflated
      // root is another type.
      return new ItemLoadingCommentBinding((LinearLayout) rootView, miniCircleImageView,
          shimmerContainer, textView, textView3, textView4);
    }
    // If miniCircleImageView is present but shimmer_container is missing, the message carries the
    // resource name of shimmer_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
