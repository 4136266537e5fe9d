/*
 * Binds the toolbar_community_address layout: a RelativeLayout root, which also serves as
 * editToolbar, holding a back button, a close button, a skip text and a title. bind looks up the
 * four children in order and stops at the first missing one, reporting its id in a
 * NullPointerException. inflate builds the tree unattached, optionally adds it to a parent, and
 * delegates to bind.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ToolbarCommunityAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout editToolbar;

  @NonNull
  public final TextView skipClick;

  @NonNull
  public final TextView title;

  private ToolbarCommunityAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ImageView closeButton,
      @NonNull RelativeLayout editToolbar, @NonNull TextView skipClick, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.editToolbar = editToolbar;
    this.skipClick = skipClick;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommunityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommunityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_community_address, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate never adds the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommunityAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order decides the error. With back_button present and close_button absent, id is
    // R.id.close_button when the block is left, so the message names that view and skip_click and
    // title are never looked up.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // editToolbar is the root cast, not a child lookup, so it needs no id and cannot trigger the
      // missing-view error; a root of another type throws ClassCastException instead.
      RelativeLayout editToolbar = (RelativeLayout) rootView;

      id = R.id.skip_click;
      TextView skipClick = ViewBindings.findChildViewById(rootView, id);
      if (skipClick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarCommunityAddressBinding((RelativeLayout) rootView, backButton, closeButton,
          editToolbar, skipClick, title);
    }
    // getResourceName turns the last id set before the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
