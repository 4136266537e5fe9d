/*
 * Wraps the item_map_marker_with_pray_icon layout, which exposes no child views, so the binding
 * holds only its FrameLayout root. Both inflate overloads end in bind, which just checks for null
 * and casts.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordetro.R;

public final class ItemMapMarkerWithPrayIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMapMarkerWithPrayIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkerWithPrayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkerWithPrayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params without attaching it; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_marker_with_pray_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkerWithPrayIconBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only failure bind reports itself is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemMapMarkerWithPrayIconBinding((FrameLayout) rootView);
  }
}
