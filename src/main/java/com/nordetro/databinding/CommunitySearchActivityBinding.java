/*
 * Binds the views of the community_search_activity layout to typed fields, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * Bind looks up fourteen required child views by id in a fixed order and throws on the first one
 * that is absent. The binding keeps no state beyond these final references, and getRoot returns
 * the top RelativeLayout for an activity or parent to display.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

/**
 * Only bind creates instances, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class CommunitySearchActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to RelativeLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionCancelLocation;

  @NonNull
  public final ImageView actionCancelTitle;

  @NonNull
  public final Button addCommunityButton;

  @NonNull
  public final TextView addCommunityTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout locationSearch;

  @NonNull
  public final AutoCompleteTextView locationSearchAutocompletetextview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchByName;

  @NonNull
  public final AutoCompleteTextView searchBar;

  @NonNull
  public final ConstraintLayout searchToolbar;

  @NonNull
  public final Button skipButton;

  /**
   * Takes views that bind has already found and checks nothing itself.
   */
  private CommunitySearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionCancelLocation, @NonNull ImageView actionCancelTitle,
      @NonNull Button addCommunityButton, @NonNull TextView addCommunityTitle,
      @NonNull ImageView backButton, @NonNull ImageView ivLocation, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout locationSearch,
      @NonNull AutoCompleteTextView locationSearchAutocompletetextview,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchByName,
      @NonNull AutoCompleteTextView searchBar, @NonNull ConstraintLayout searchToolbar,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.actionCancelLocation = actionCancelLocation;
    this.actionCancelTitle = actionCancelTitle;
    this.addCommunityButton = addCommunityButton;
    this.addCommunityTitle = addCommunityTitle;
    this.backButton = backButton;
    this.ivLocation = ivLocation;
    this.ivSearch = ivSearch;
    this.locationSearch = locationSearch;
    this.locationSearchAutocompletetextview = locationSearchAutocompletetextview;
    this.recyclerView = recyclerView;
    this.rlSearchByName = rlSearchByName;
    this.searchBar = searchBar;
    this.searchToolbar = searchToolbar;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * somewhere.
   */
  @NonNull
  public static CommunitySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: inflating against the parent still applies its layout
    // params, and the call returns this layout's root rather than the parent, which is what bind
    // must cast and search.
    View root = inflater.inflate(R.layout.community_search_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a tree inflated by other code, as long as every required id is present under the
   * given root.
   */
  @NonNull
  public static CommunitySearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view;
    // leaving the labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.action_cancel_location;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      AppCompatImageView actionCancelLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelLocation == null) {
        break missingId;
      }

      id = R.id.action_cancel_title;
      ImageView actionCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelTitle == null) {
        break missingId;
      }

      id = R.id.add_community_button;
      Button addCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommunityButton == null) {
        break missingId;
      }

      id = R.id.add_community_title;
      TextView addCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCommunityTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.location_search;
      RelativeLayout locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.location_search_autocompletetextview;
      AutoCompleteTextView locationSearchAutocompletetextview = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchAutocompletetextview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearchByName;
      RelativeLayout rlSearchByName = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchByName == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AutoCompleteTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CommunitySearchActivityBinding((RelativeLayout) rootView, actionCancelLocation,
          actionCancelTitle, addCommunityButton, addCommunityTitle, backButton, ivLocation, ivSearch,
          locationSearch, locationSearchAutocompletetextview, recyclerView, rlSearchByName,
          searchBar, searchToolbar, skipButton);
    }
    // Example: if back_button is absent, the first four lookups pass, id is R.id.back_button, and
    // the message ends with that id's full resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
