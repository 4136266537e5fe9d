/*
 * Wraps the change-community screen's layout so callers get typed references to its toolbar row,
 * its list and a nested switch-community toolbar binding. Both inflate overloads end in bind,
 * which looks up each required child by id and builds an immutable holder, or throws if any child
 * is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityChangeCommunityBinding implements ViewBinding {
  
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final LinearLayout changeCommunityToolbar;

  public final RecyclerView recyclerView;

  public final ToolbarSwitchCommunitiesBinding switchCommunityToolbar;

  private ActivityChangeCommunityBinding(
      RelativeLayout rootView,
      LinearLayout changeCommunityToolbar,
      RecyclerView recyclerView,
      ToolbarSwitchCommunitiesBinding switchCommunityToolbar) {
    this.rootView = rootView;
    this.changeCommunityToolbar = changeCommunityToolbar;
    this.recyclerView = recyclerView;
    this.switchCommunityToolbar = switchCommunityToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeCommunityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params, and attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeCommunityBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.change_community_toolbar;
      LinearLayout changeCommunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changeCommunityToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_community_toolbar;
      // Found as a plain View because it is the root of an included layout, which
      // ToolbarSwitchCommunitiesBinding.bind then resolves into its own typed views.
      View switchCommunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (switchCommunityToolbar == null) {
        break missingId;
      }
      ToolbarSwitchCommunitiesBinding binding_switchCommunityToolbar = ToolbarSwitchCommunitiesBinding.bind(switchCommunityToolbar);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangeCommunityBinding((RelativeLayout) rootView, changeCommunityToolbar,
          recyclerView, binding_switchCommunityToolbar);
    }
    // getResourceName turns the failing numeric id into its readable package:type/name form, so a
    // missing list is reported by its recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
