/*
 * Binds the activity_full_image_view layout's close ImageView and its ZoomableImageView to final
 * fields, following the same inflate-then-bind path as the edit-profile binding. bind looks up
 * close before imageview, casts the root to FrameLayout once both are found, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrirex.configurableui.ZoomableImageView;
import com.nordetro.R;

public final class ActivityFullImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed to the library's ZoomableImageView, so the layout must declare that class, or a
   * subclass, under the imageview id for the cast in bind to succeed.
   */
  @NonNull
  public final ZoomableImageView imageview;

  private ActivityFullImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ZoomableImageView imageview) {
    this.rootView = rootView;
    this.close = close;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_full_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageview;
      ZoomableImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws after both lookups have passed.
      return new ActivityFullImageViewBinding((FrameLayout) rootView, close, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
