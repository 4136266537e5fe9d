/*
 * Holds the root and the clear-all button of the recent-search footer layout as typed fields.
 * inflate creates the view, and bind looks up the button and fails with a NullPointerException
 * naming the missing ID if the button is not found.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;

public final class RecentSearchFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearAllButton;

  private RecentSearchFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearAllButton) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then
    // attaches by hand. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_search_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success. Breaking out of it falls through to the error path,
    // with id still holding the ID that was searched for.
    missingId: {
      id = R.id.clearAllButton;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind expects the footer layout's own root view.
      return new RecentSearchFooterItemBinding((ConstraintLayout) rootView, clearAllButton);
    }
    // Missing views are reported by resource name, e.g. "com.nordetro:id/clearAllButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
