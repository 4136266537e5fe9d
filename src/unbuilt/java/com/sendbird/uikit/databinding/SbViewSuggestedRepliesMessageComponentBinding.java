/*
 * Binds the sb_view_suggested_replies_message_component layout: a ConstraintLayout root that holds
 * a Guideline and a RecyclerView. inflate creates the tree and passes it to bind. bind finds the
 * two children by id in order, then casts the root. A missing child aborts with a
 * NullPointerException that names its id.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewSuggestedRepliesMessageComponentBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Guideline guidelineSuggestedReplies;

@NonNull
public final RecyclerView rvSuggestedReplies;

/**
 * Private, so instances come only from bind, after both lookups returned non-null.
 */
private SbViewSuggestedRepliesMessageComponentBinding(@NonNull ConstraintLayout rootView,
    @NonNull Guideline guidelineSuggestedReplies, @NonNull RecyclerView rvSuggestedReplies) {
  this.rootView = rootView;
  this.guidelineSuggestedReplies = guidelineSuggestedReplies;
  this.rvSuggestedReplies = rvSuggestedReplies;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static SbViewSuggestedRepliesMessageComponentBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SbViewSuggestedRepliesMessageComponentBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false, so inflate returns the layout's root, which bind needs. Attaching is
  // done separately below.
  View root = inflater.inflate(R.layout.sb_view_suggested_replies_message_component, parent, false);
  if (attachToParent) {
    // Precondition: parent must be non-null when attachToParent is true, or this throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SbViewSuggestedRepliesMessageComponentBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // Lookups run in order, so if both children are missing, the message names
  // guidelineSuggestedReplies. A break skips the return and goes to the throw.
  missingId: {
    id = R.id.guidelineSuggestedReplies;
    Guideline guidelineSuggestedReplies = ViewBindings.findChildViewById(rootView, id);
    if (guidelineSuggestedReplies == null) {
      break missingId;
    }

    id = R.id.rvSuggestedReplies;
    // bind sets no adapter or layout manager on the RecyclerView; it only stores the reference.
    RecyclerView rvSuggestedReplies = ViewBindings.findChildViewById(rootView, id);
    if (rvSuggestedReplies == null) {
      break missingId;
    }

    // The root is cast last, after both lookups, so a wrong root class throws ClassCastException
    // only once both children were found.
    return new SbViewSuggestedRepliesMessageComponentBinding((ConstraintLayout) rootView,
        guidelineSuggestedReplies, rvSuggestedReplies);
  }
  // Turns the recorded id of the failed lookup into its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
