/*
 * Wraps the no_search_results_view layout in a plain view binding with no data binding variables,
 * holding the root ConstraintLayout and its title and description text views. inflate never lets
 * the inflater attach the view; it adds the root to the parent itself when asked. bind looks up
 * each child by id and fails at once with the resource name of the first view it cannot find.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class NoSearchResultsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout root is itself the container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  private NoSearchResultsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView descriptionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still gives root layout params from parent, and it
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.no_search_results_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSearchResultsViewBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root view, not one of its children.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id is reassigned before each lookup, so on failure it names the view that was missing; for
    // example, a missing titleView reports the titleView resource name.
    int id = R.id.descriptionView;
    TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
    if (descriptionView != null) {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        return new NoSearchResultsViewBinding((ConstraintLayout) rootView, container, descriptionView,
            titleView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
