/*
 * Binds the search empty-state layout, whose root LinearLayout is exposed both through getRoot and
 * as emptyStateSearch, alongside the addMyCommunity text view. The inflate methods end in bind,
 * which checks the one required child view and throws if it is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ViewSearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMyCommunity;

  @NonNull
  public final LinearLayout emptyStateSearch;

  private ViewSearchEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMyCommunity, @NonNull LinearLayout emptyStateSearch) {
    this.rootView = rootView;
    this.addMyCommunity = addMyCommunity;
    this.emptyStateSearch = emptyStateSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches afterwards. attachToParent set to true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_my_community;
      TextView addMyCommunity = ViewBindings.findChildViewById(rootView, id);
      if (addMyCommunity == null) {
        break missingId;
      }

      // emptyStateSearch is the root itself, so both fields hold the same LinearLayout; a root of
      // any other type fails this cast.
      LinearLayout emptyStateSearch = (LinearLayout) rootView;

      return new ViewSearchEmptyStateBinding((LinearLayout) rootView, addMyCommunity,
          emptyStateSearch);
    }
    // Example: when add_my_community is absent, id still holds R.id.add_my_community and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
