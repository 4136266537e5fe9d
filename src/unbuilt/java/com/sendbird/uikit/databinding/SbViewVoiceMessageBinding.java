/*
 * Gives typed access to the sb_view_voice_message layout: play and pause images, a loading
 * indicator, a timeline text view and a voice progress view inside a ConstraintLayout. inflate
 * creates the tree and delegates to bind, which resolves the five children by id in declaration
 * order. bind stops at the first absent child and throws with its name. The holder exposes the
 * root twice, through getRoot and the public root field, and both refer to the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.ProgressView;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

public final class SbViewVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ibtnPause;

  @NonNull
  public final AppCompatImageView ibtnPlay;

  @NonNull
  public final ProgressView loading;

  /**
   * Same object as rootView. bind takes it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView timelineView;

  @NonNull
  public final VoiceProgressView voiceProgressView;

  private SbViewVoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ibtnPause, @NonNull AppCompatImageView ibtnPlay,
      @NonNull ProgressView loading, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView timelineView, @NonNull VoiceProgressView voiceProgressView) {
    this.rootView = rootView;
    this.ibtnPause = ibtnPause;
    this.ibtnPlay = ibtnPlay;
    this.loading = loading;
    this.root = root;
    this.timelineView = timelineView;
    this.voiceProgressView = voiceProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching happens separately below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sb_view_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewVoiceMessageBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.ibtnPause;
      AppCompatImageView ibtnPause = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPause == null) {
        break missingId;
      }

      id = R.id.ibtnPlay;
      AppCompatImageView ibtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // root needs no lookup or null check because it is the bound view itself. A root that is not
      // a ConstraintLayout fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.timelineView;
      AppCompatTextView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.voiceProgressView;
      VoiceProgressView voiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. For example, if timelineView is missing, the
      // first three lookups succeed, id is set to R.id.timelineView, and the break skips this
      // return.
      return new SbViewVoiceMessageBinding((ConstraintLayout) rootView, ibtnPause, ibtnPlay,
          loading, root, timelineView, voiceProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
