/*
 * Looks up the views of the media_player_activity layout by id and holds them in final fields,
 * with no data variables and no rebind cycle. Both inflate paths end in bind, which either returns
 * a complete binding or throws on the first required view it cannot find. As a result, a returned
 * binding never holds a null view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;

public final class MediaPlayerActivityBinding implements ViewBinding {
  /**
   * The view that bind was given, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A constraint helper rather than a drawn view, yet bind still requires it.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MaterialButton skipButton;

  private MediaPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull FragmentContainerView container,
      @NonNull Barrier headerBarrier, @NonNull ProgressBar loadingView,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.headerBarrier = headerBarrier;
    this.loadingView = loadingView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach false, then adds the view by hand only when
    // asked; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.media_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, skipping the
    // constructor.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; the children are searched
      // beneath it.
      return new MediaPlayerActivityBinding((ConstraintLayout) rootView, backButton, container,
          headerBarrier, loadingView, skipButton);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, such as com.nordetro:id/skipButton, for
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
