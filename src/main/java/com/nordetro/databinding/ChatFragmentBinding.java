/*
 * Wraps the chat_fragment layout so callers get typed references to its root ConstraintLayout and
 * its StatusFrameView instead of looking them up by id. Each inflate overload inflates the layout,
 * adds it to the parent if asked, then hands the root to bind. bind looks up the required child
 * and throws a NullPointerException that names the missing id. The root view is exposed twice, as
 * getRoot() and as container.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.sendbird.uikit.widgets.StatusFrameView;

public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StatusFrameView statusFrameView;

  private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull StatusFrameView statusFrameView) {
    this.rootView = rootView;
    this.container = container;
    this.statusFrameView = statusFrameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout parameters from a parent until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but with attach false; the caller's
    // flag below decides whether the view is actually added.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      // The root itself is the container, so this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.statusFrameView;
      StatusFrameView statusFrameView = ViewBindings.findChildViewById(rootView, id);
      if (statusFrameView == null) {
        break missingId;
      }

      return new ChatFragmentBinding((ConstraintLayout) rootView, container, statusFrameView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
