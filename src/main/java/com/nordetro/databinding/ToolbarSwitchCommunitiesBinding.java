/*
 * Binds the toolbar_switch_communities layout: its RelativeLayout root doubles as
 * switchCommToolbar and holds an add-community button, a back button and a title. inflate builds
 * the tree unattached, optionally adds it to a parent and delegates to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first id not found.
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

public final class ToolbarSwitchCommunitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addCommunityButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout switchCommToolbar;

  @NonNull
  public final TextView title;

  private ToolbarSwitchCommunitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addCommunityButton, @NonNull AppCompatImageView backButton,
      @NonNull RelativeLayout switchCommToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCommunityButton = addCommunityButton;
    this.backButton = backButton;
    this.switchCommToolbar = switchCommToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSwitchCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSwitchCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_switch_communities, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSwitchCommunitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // E.g. add_community_button found but back_button missing leaves id at R.id.back_button, so
    // the message names it and title is not searched.
    missingId: {
      id = R.id.add_community_button;
      AppCompatImageView addCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommunityButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // switchCommToolbar is the root cast, the same object getRoot returns; it needs no lookup,
      // and a root of another type throws ClassCastException.
      RelativeLayout switchCommToolbar = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields are non-null.
      return new ToolbarSwitchCommunitiesBinding((RelativeLayout) rootView, addCommunityButton,
          backButton, switchCommToolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
