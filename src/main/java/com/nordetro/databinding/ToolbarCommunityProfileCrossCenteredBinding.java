/*
 * Binds the toolbar_community_profile_cross_centered layout: its RelativeLayout root doubles as
 * communityToolbar and holds a back button, a done text and a title. inflate builds the tree
 * unattached, optionally adds it to a parent and delegates to bind. bind resolves the children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ToolbarCommunityProfileCrossCenteredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout communityToolbar;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final TextView title;

  private ToolbarCommunityProfileCrossCenteredBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RelativeLayout communityToolbar,
      @NonNull TextView doneClick, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.communityToolbar = communityToolbar;
    this.doneClick = doneClick;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommunityProfileCrossCenteredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommunityProfileCrossCenteredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_community_profile_cross_centered, parent, false);
    // Inflation never attaches by itself; when attachToParent is true, the parent must be non-null
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommunityProfileCrossCenteredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id at the view just looked up. E.g. back_button found but done_click missing
    // gives a message naming done_click, and title is not searched.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // communityToolbar is the root itself, so it equals getRoot and is never checked for
      // absence; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout communityToolbar = (RelativeLayout) rootView;

      id = R.id.done_click;
      TextView doneClick = ViewBindings.findChildViewById(rootView, id);
      if (doneClick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All child views are non-null here, because each null case left the block.
      return new ToolbarCommunityProfileCrossCenteredBinding((RelativeLayout) rootView, backButton,
          communityToolbar, doneClick, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
