package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.nordetro.R;

/**
 * The loading placeholder shown while a community found by search loads its profile; it has no
 * views of its own to look up.
 */
public final class ViewLoadingCommunitySearchProfileShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLoadingCommunitySearchProfileShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingCommunitySearchProfileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingCommunitySearchProfileShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_loading_community_search_profile_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingCommunitySearchProfileShimmerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null from Java is caught here with a named
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws a ClassCastException if the view is not a LinearLayout.
    return new ViewLoadingCommunitySearchProfileShimmerBinding((LinearLayout) rootView);
  }
}
