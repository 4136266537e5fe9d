/*
 * Holds typed references to the single_fragment_activity layout: a FrameLayout root containing a
 * FragmentContainerView and a MinifiedMediaPlayerView. inflate inflates the layout detached,
 * optionally adds the root to the parent and then calls bind. bind finds both children by ID in a
 * fixed order. A missing child makes bind throw a NullPointerException naming the absent ID, and a
 * root that is not a FrameLayout fails at the cast.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView;

public final class SingleFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MinifiedMediaPlayerView mediaPlayer;

  private SingleFragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull MinifiedMediaPlayerView mediaPlayer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so bind receives the layout root; with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.single_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFragmentActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error path after the block names the view that
    // was missing.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mediaPlayer;
      MinifiedMediaPlayerView mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new SingleFragmentActivityBinding((FrameLayout) rootView, fragmentContainer,
          mediaPlayer);
    }
    // Reached only through a break; if fragment_container is found but mediaPlayer is not, id
    // still holds R.id.mediaPlayer and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
