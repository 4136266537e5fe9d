/*
 * Binds the image-file layout: a rounded thumbnail view with an icon image and an overlay image.
 * The inflate method creates the view tree, attaches it to a parent only when asked, and calls
 * bind. bind requires the three thumbnail views and stores the root twice: privately for getRoot
 * and publicly as root. Both references point to the same ConstraintLayout.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

public final class SbViewImageFileComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivThumbnailIcon;

  @NonNull
  public final AppCompatImageView ivThumbnailOverlay;

  /**
   * The same object as rootView, not a separate child; bind assigns it from the root it is given.
   */
  @NonNull
  public final ConstraintLayout root;

  private SbViewImageFileComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView ivThumbnail, @NonNull AppCompatImageView ivThumbnailIcon,
      @NonNull AppCompatImageView ivThumbnailOverlay, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailIcon = ivThumbnailIcon;
    this.ivThumbnailOverlay = ivThumbnailOverlay;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewImageFileComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewImageFileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done below only on request, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.sb_view_image_file_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewImageFileComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run in the order written, and the break keeps id at the first missing view. Example:
    // if ivThumbnailIcon and ivThumbnailOverlay are both missing, the break at ivThumbnailIcon
    // reports only that one.
    missingId: {
      id = R.id.ivThumbnail;
      RoundCornerView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnailIcon;
      AppCompatImageView ivThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnailOverlay;
      AppCompatImageView ivThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailOverlay == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a root of the wrong type fails here with
      // ClassCastException rather than before the lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SbViewImageFileComponentBinding((ConstraintLayout) rootView, ivThumbnail,
          ivThumbnailIcon, ivThumbnailOverlay, root);
    }
    // Turns the id into its resource name so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
