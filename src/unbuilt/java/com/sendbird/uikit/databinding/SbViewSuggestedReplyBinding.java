/*
 * Wraps the sb_view_suggested_reply layout, whose root is itself a SuggestedReplyView, so the
 * holder's root and its single public field are the same object. Both inflate overloads end in
 * bind, which does no child lookups and only null-checks and casts the root.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.SuggestedReplyView;

public final class SbViewSuggestedReplyBinding implements ViewBinding {
  @NonNull
  private final SuggestedReplyView rootView;

  @NonNull
  public final SuggestedReplyView suggestedReplyView;

  private SbViewSuggestedReplyBinding(@NonNull SuggestedReplyView rootView,
      @NonNull SuggestedReplyView suggestedReplyView) {
    this.rootView = rootView;
    this.suggestedReplyView = suggestedReplyView;
  }

  @Override
  @NonNull
  public SuggestedReplyView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewSuggestedReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewSuggestedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // left false and done on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sb_view_suggested_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewSuggestedReplyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    SuggestedReplyView suggestedReplyView = (SuggestedReplyView) rootView;

    return new SbViewSuggestedReplyBinding((SuggestedReplyView) rootView, suggestedReplyView);
  }
}
