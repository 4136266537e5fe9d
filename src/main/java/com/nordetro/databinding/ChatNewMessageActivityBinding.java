/*
 * Wraps the chat_new_message_activity layout and exposes its toolbar, search bar and card,
 * divider, new-group icon and text, and fragment container as typed fields. Each inflate overload
 * inflates the layout, attaches it to the parent only if asked, and passes the root to bind. bind
 * finds every required child in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. All fields are final and
 * set once in the private constructor, so a binding never refers to views from two different
 * inflations.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;

public final class ChatNewMessageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ShapeableImageView newGroupIcon;

  @NonNull
  public final TextView newGroupText;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final MaterialCardView searchBarContainer;

  @NonNull
  public final Toolbar toolbar;

  private ChatNewMessageActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ShapeableImageView newGroupIcon, @NonNull TextView newGroupText,
      @NonNull SearchView searchBar, @NonNull MaterialCardView searchBarContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.newGroupIcon = newGroupIcon;
    this.newGroupText = newGroupText;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNewMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached and has
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNewMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout parameters apply while
    // leaving the add to the flag check below.
    View root = inflater.inflate(R.layout.chat_new_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNewMessageActivityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each one; if both search_bar and
      // toolbar are absent, the error names search_bar because that check fails first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // findChildViewById is generic over the view type, so a child with this id but a different
      // class fails with ClassCastException here rather than returning null.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.new_group_icon;
      ShapeableImageView newGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (newGroupIcon == null) {
        break missingId;
      }

      id = R.id.new_group_text;
      TextView newGroupText = ViewBindings.findChildViewById(rootView, id);
      if (newGroupText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      MaterialCardView searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces only when every required id exists.
      return new ChatNewMessageActivityBinding((ConstraintLayout) rootView, divider,
          fragmentContainer, newGroupIcon, newGroupText, searchBar, searchBarContainer, toolbar);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
