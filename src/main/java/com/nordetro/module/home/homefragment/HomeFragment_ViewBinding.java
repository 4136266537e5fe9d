/*
 * Finds HomeFragment's views by id in the given root view, stores them on the fragment's fields,
 * and sends community switcher clicks to onViewClicked. The switcher view is also kept here, so
 * unbind can remove its listener after clearing the fragment's fields. unbind can run only once
 * for each binding object.
 */
package com.nordetro.module.home.homefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordetro.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it removes the
   * click listener.
   */
  private View communitySwitcherView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.communityNameToolbarTv = Utils.findRequiredViewAsType(source, R.id.community_name_toolbar_tv, "field 'communityNameToolbarTv'", TextView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.settings_button, "field 'settingsButton'", ImageView.class);
    target.activityButton = Utils.findRequiredViewAsType(source, R.id.activity_button, "field 'activityButton'", ImageView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", RelativeLayout.class);
    // The popUpContainer field is bound to the toolbar_container id.
    target.popUpContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'popUpContainer'", ViewGroup.class);
    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_view, "field 'feedRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingRecyclerView = Utils.findRequiredViewAsType(source, R.id.loading_recyclerview, "field 'loadingRecyclerView'", RecyclerView.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'downArrow'", AppCompatImageView.class);
    // Found once as a plain View and then cast; the error text names both the field and the
    // method, since a missing view leaves both without a target.
    View view = Utils.findRequiredView(source, R.id.community_switcher_container, "field 'communitySwitcherContainer' and method 'onViewClicked'");
    target.communitySwitcherContainer = Utils.castView(view, R.id.community_switcher_container, "field 'communitySwitcherContainer'", ViewGroup.class);
    communitySwitcherView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityNameToolbarTv = null;
    target.settingsButton = null;
    target.activityButton = null;
    target.scrollContainer = null;
    target.popUpContainer = null;
    target.feedRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingRecyclerView = null;
    target.downArrow = null;
    target.communitySwitcherContainer = null;

    // Removing the listener drops the anonymous listener's reference to the fragment once the
    // bindings are cleared.
    communitySwitcherView.setOnClickListener(null);
    communitySwitcherView = null;
  }
}
