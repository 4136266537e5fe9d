/*
 * Binds the dialog_community_switcher_popup_window layout: a RelativeLayout root containing a
 * RecyclerView for the community list and a ProgressBar for pagination. inflate produces the tree
 * and hands its root to bind. bind looks up both children in that order and either returns a
 * binding or throws, naming the first ID it could not find.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class DialogCommunitySwitcherPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityListRecyclableView;

  @NonNull
  public final ProgressBar paginationProgressCommunityList;

  private DialogCommunitySwitcherPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communityListRecyclableView,
      @NonNull ProgressBar paginationProgressCommunityList) {
    this.rootView = rootView;
    this.communityListRecyclableView = communityListRecyclableView;
    this.paginationProgressCommunityList = paginationProgressCommunityList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunitySwitcherPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunitySwitcherPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. When attaching is requested, the
    // root is added to parent by hand afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_community_switcher_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunitySwitcherPopupWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that could not be found.
    int id;
    missingId: {
      // The recycler is checked first, so if both views were absent the error names
      // community_list_recyclable_view.
      id = R.id.community_list_recyclable_view;
      RecyclerView communityListRecyclableView = ViewBindings.findChildViewById(rootView, id);
      if (communityListRecyclableView == null) {
        break missingId;
      }

      id = R.id.pagination_progress_community_list;
      ProgressBar paginationProgressCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressCommunityList == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root; any other type fails
      // with ClassCastException.
      return new DialogCommunitySwitcherPopupWindowBinding((RelativeLayout) rootView,
          communityListRecyclableView, paginationProgressCommunityList);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
