/*
 * Holds a typed reference into the sb_view_suggested_reply_component layout, a ConstraintLayout
 * root with one required text view. inflate creates the view tree, optionally adds it to a parent,
 * and hands it to bind. bind finds the child by id and builds the holder, or throws a
 * NullPointerException naming the missing id when the layout lacks it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewSuggestedReplyComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSuggestedReply;

  private SbViewSuggestedReplyComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSuggestedReply) {
    this.rootView = rootView;
    this.tvSuggestedReply = tvSuggestedReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewSuggestedReplyComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewSuggestedReplyComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. Adding is then done explicitly, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sb_view_suggested_reply_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewSuggestedReplyComponentBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvSuggestedReply;
      AppCompatTextView tvSuggestedReply = ViewBindings.findChildViewById(rootView, id);
      // A null here jumps past the return to the shared throw at the end of bind.
      if (tvSuggestedReply == null) {
        break missingId;
      }

      return new SbViewSuggestedReplyComponentBinding((ConstraintLayout) rootView, tvSuggestedReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
