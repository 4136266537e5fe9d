/*
 * Binds the toolbar_activity_feed layout, whose root RelativeLayout serves both as the binding
 * root and as editToolbar, plus one required title TextView. inflate builds the tree unattached,
 * optionally adds it to a parent, and calls bind. bind fails with a NullPointerException naming
 * the id if title is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ToolbarActivityFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editToolbar;

  @NonNull
  public final TextView title;

  private ToolbarActivityFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.editToolbar = editToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_activity_feed, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActivityFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // editToolbar is the root view itself, not a child lookup, so it and getRoot return the same
      // object; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout editToolbar = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarActivityFeedBinding((RelativeLayout) rootView, editToolbar, title);
    }
    // Only reachable after the title lookup fails, so id is always R.id.title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
