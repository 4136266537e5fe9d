/*
 * Wraps a layout whose root view is itself an AppCompatButton, so both fields hold that same
 * button. inflate builds the view and hands it to bind, which checks the root and casts it without
 * any child lookup.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.nordetro.R;

public final class ViewPreviousCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton viewPreviousCommentsButton;

  private ViewPreviousCommentHeaderBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton viewPreviousCommentsButton) {
    this.rootView = rootView;
    this.viewPreviousCommentsButton = viewPreviousCommentsButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviousCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviousCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand. attachToParent
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_previous_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviousCommentHeaderBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatButton throws ClassCastException here.
    AppCompatButton viewPreviousCommentsButton = (AppCompatButton) rootView;

    return new ViewPreviousCommentHeaderBinding((AppCompatButton) rootView,
        viewPreviousCommentsButton);
  }
}
