/*
 * Holds direct references to the views of the search_activity layout. These are a toolbar, a
 * search view, a swipe-refresh layout, four recycler views, a minified media player, and an
 * included no-results view wrapped in its own binding. inflate builds the layout and passes the
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. All fields are final, and getRoot returns the root ConstraintLayout.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.nordetro.R;
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinifiedMediaPlayerView mediaPlayer;

  @NonNull
  public final NoSearchResultsViewBinding noSearchResults;

  @NonNull
  public final RecyclerView recentSearchesListView;

  @NonNull
  public final RecyclerView searchCategoriesListView;

  @NonNull
  public final RecyclerView searchResultsListView;

  @NonNull
  public final RecyclerView searchSuggestionsListView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private SearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinifiedMediaPlayerView mediaPlayer, @NonNull NoSearchResultsViewBinding noSearchResults,
      @NonNull RecyclerView recentSearchesListView,
      @NonNull RecyclerView searchCategoriesListView, @NonNull RecyclerView searchResultsListView,
      @NonNull RecyclerView searchSuggestionsListView, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mediaPlayer = mediaPlayer;
    this.noSearchResults = noSearchResults;
    this.recentSearchesListView = recentSearchesListView;
    this.searchCategoriesListView = searchCategoriesListView;
    this.searchResultsListView = searchResultsListView;
    this.searchSuggestionsListView = searchSuggestionsListView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never attaches it here, so the parent's layout params are
    // applied; the manual addView below does the attaching, and a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for. The code after the block reports that id, while success returns from inside the
    // block.
    missingId: {
      id = R.id.mediaPlayer;
      // Searches the descendants of rootView for the id.
      MinifiedMediaPlayerView mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.noSearchResults;
      View noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }
      // The included layout is bound through its own binding, whose bind can throw in the same way
      // if its own views are missing.
      NoSearchResultsViewBinding binding_noSearchResults = NoSearchResultsViewBinding.bind(noSearchResults);

      id = R.id.recentSearchesListView;
      RecyclerView recentSearchesListView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesListView == null) {
        break missingId;
      }

      id = R.id.searchCategoriesListView;
      RecyclerView searchCategoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoriesListView == null) {
        break missingId;
      }

      id = R.id.searchResultsListView;
      RecyclerView searchResultsListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListView == null) {
        break missingId;
      }

      id = R.id.searchSuggestionsListView;
      RecyclerView searchSuggestionsListView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsListView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type raises ClassCastException
      // here.
      return new SearchActivityBinding((ConstraintLayout) rootView, mediaPlayer,
          binding_noSearchResults, recentSearchesListView, searchCategoriesListView,
          searchResultsListView, searchSuggestionsListView, searchView, swipeRefreshLayout,
          toolbar);
    }
    // Turns the numeric id into its full package:type/name resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
