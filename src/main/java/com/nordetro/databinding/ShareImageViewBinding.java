/*
 * Holds typed references to the views of the share_image_view layout: a ConstraintLayout root with
 * two ImageViews and two TextViews. Both inflate overloads inflate the layout and pass the
 * resulting root to bind. bind looks up each child by ID and builds the immutable holder. The
 * lookups run in a fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException. The root is cast to ConstraintLayout, so binding a view of another type
 * fails with ClassCastException.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ShareImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final TextView quoteView;

  @NonNull
  public final TextView referenceView;

  @NonNull
  public final ImageView watermarkView;

  private ShareImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull TextView quoteView,
      @NonNull TextView referenceView, @NonNull ImageView watermarkView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.quoteView = quoteView;
    this.referenceView = referenceView;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root, so no parent layout params are
    // applied while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach, then adds the view itself, so
    // bind always receives the layout's own root rather than the parent; with attachToParent true
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.share_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so that after a break out of the labelled block the
    // error path knows which view was absent.
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.quoteView;
      TextView quoteView = ViewBindings.findChildViewById(rootView, id);
      if (quoteView == null) {
        break missingId;
      }

      id = R.id.referenceView;
      TextView referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      id = R.id.watermarkView;
      ImageView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ShareImageViewBinding((ConstraintLayout) rootView, backgroundView, quoteView,
          referenceView, watermarkView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
