/*
 * Binds the place-search screen, which has a search card, an autocomplete text field, a clear
 * control, a search icon and a platform logo icon, a profile container and a results list. Both
 * inflate overloads finish in bind, which resolves seven required children in declaration order.
 * bind stops at the first absent child and reports it by resource name, so a returned instance
 * always has every public field set to a non-null view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityCommunityAutocompleteGooglePlacesBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  /**
   * The CardView that holds the search row; it is found by id, not taken from the root.
   */
  public final CardView autocompleteLayout;

  public final RecyclerView bottomRecyclerView;

  public final TextView clearSearch;

  public final RelativeLayout goToMyProfileContainer;

  public final AppCompatImageView googleIcon;

  public final AppCompatImageView ivSearch;

  /**
   * An AutoCompleteTextView, so it can show a suggestion dropdown from an adapter set by the
   * caller, in addition to plain text entry.
   */
  public final AutoCompleteTextView searchBar;

  private ActivityCommunityAutocompleteGooglePlacesBinding(RelativeLayout rootView,
      CardView autocompleteLayout, RecyclerView bottomRecyclerView, TextView clearSearch,
      RelativeLayout goToMyProfileContainer, AppCompatImageView googleIcon,
      AppCompatImageView ivSearch, AutoCompleteTextView searchBar) {
    this.rootView = rootView;
    this.autocompleteLayout = autocompleteLayout;
    this.bottomRecyclerView = bottomRecyclerView;
    this.clearSearch = clearSearch;
    this.goToMyProfileContainer = goToMyProfileContainer;
    this.googleIcon = googleIcon;
    this.ivSearch = ivSearch;
    this.searchBar = searchBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCommunityAutocompleteGooglePlacesBinding inflate(LayoutInflater inflater) {
    // Convenience form for an activity's content view, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityCommunityAutocompleteGooglePlacesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_autocomplete_google_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommunityAutocompleteGooglePlacesBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Seven lookups share one id variable; each assignment happens just before its search, so on a
    // break the variable names the child that failed.
    missingId: {
      id = R.id.autocomplete_layout;
      CardView autocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLayout == null) {
        break missingId;
      }

      id = R.id.bottom_recycler_view;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.clear_search;
      TextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.go_to_my_profile_container;
      RelativeLayout goToMyProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToMyProfileContainer == null) {
        break missingId;
      }

      id = R.id.google_icon;
      AppCompatImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      // This id uses camel case while the others use underscores, so its reported resource name
      // reads ivSearch rather than an underscored form.
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AutoCompleteTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must have a RelativeLayout at its top, or
      // a ClassCastException is thrown here after all seven children were found.
      return new ActivityCommunityAutocompleteGooglePlacesBinding((RelativeLayout) rootView,
          autocompleteLayout, bottomRecyclerView, clearSearch, goToMyProfileContainer, googleIcon,
          ivSearch, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a required child is missing; for example, a layout without
    // search_bar throws "Missing required view with ID: " followed by that entry's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
