/*
 * Binds the sb_view_suggested_replies_message layout, whose root is itself a
 * SuggestedRepliesMessageView, so no child lookups are needed. inflate builds the view and passes
 * it to bind. bind casts the root and stores it twice: as rootView for getRoot and as the public
 * suggestedRepliesMessageView field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.SuggestedRepliesMessageView;

public final class SbViewSuggestedRepliesMessageBinding implements ViewBinding {
@NonNull
private final SuggestedRepliesMessageView rootView;

@NonNull
public final SuggestedRepliesMessageView suggestedRepliesMessageView;

private SbViewSuggestedRepliesMessageBinding(@NonNull SuggestedRepliesMessageView rootView,
    @NonNull SuggestedRepliesMessageView suggestedRepliesMessageView) {
  this.rootView = rootView;
  this.suggestedRepliesMessageView = suggestedRepliesMessageView;
}

@Override
@NonNull
public SuggestedRepliesMessageView getRoot() {
  return rootView;
}

@NonNull
public static SbViewSuggestedRepliesMessageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SbViewSuggestedRepliesMessageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.sb_view_suggested_replies_message, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SbViewSuggestedRepliesMessageBinding bind(@NonNull View rootView) {
  // Needed because casting null succeeds in Java. Without this check, a null argument would yield
  // a binding whose fields are both null.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // Throws ClassCastException if the root is any other class. Both fields then refer to this one
  // object.
  SuggestedRepliesMessageView suggestedRepliesMessageView = (SuggestedRepliesMessageView) rootView;

  return new SbViewSuggestedRepliesMessageBinding((SuggestedRepliesMessageView) rootView, suggestedRepliesMessageView);
}
}
