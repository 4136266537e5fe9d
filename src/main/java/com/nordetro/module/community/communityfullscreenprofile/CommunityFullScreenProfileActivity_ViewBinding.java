/*
 * Connects a CommunityFullScreenProfileActivity to its layout by looking up each view by id,
 * storing it in a field of the activity, and attaching click listeners. The constructor does all
 * the lookups and wiring, and unbind undoes them. Five clickable views are kept in private fields
 * so that their listeners can be removed later. Every click listener forwards to the one activity
 * method onClicked, which must tell the views apart by the View it receives.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

/**
 * Binds the activity's own views after the base class has bound the inherited ones, and clears
 * them again in unbind before handing off to the base class.
 */
public class CommunityFullScreenProfileActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private CommunityFullScreenProfileActivity target;

  /**
   * Kept only so unbind can detach the click listener; these five fields are the views that got a
   * listener.
   */
  private View notMyCommunityView;

  private View addressContentView;

  private View joinCommunityView;

  private View callInformationContentView;

  private View mapClickOverlayView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set when this runs.
   */
  public CommunityFullScreenProfileActivity_ViewBinding(CommunityFullScreenProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFullScreenProfileActivity_ViewBinding(final CommunityFullScreenProfileActivity target,
      View source) {
    // The base class binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class, so a layout change that drops or retypes a view fails here instead of
    // leaving a null field.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.profile_background_image, "field 'profileBackgroundImage'", ImageView.class);
    target.organisationTitle = Utils.findRequiredViewAsType(source, R.id.organisation_title, "field 'organisationTitle'", TextView.class);
    target.organisationDetail = Utils.findRequiredViewAsType(source, R.id.organisation_detail, "field 'organisationDetail'", TextView.class);
    target.faithLeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.faith_leader_recycler_view, "field 'faithLeaderRecyclerView'", RecyclerView.class);
    target.faithLeaderContainer = Utils.findRequiredViewAsType(source, R.id.faith_leader_container, "field 'faithLeaderContainer'", LinearLayout.class);
    target.leaderContainerTitle = Utils.findRequiredViewAsType(source, R.id.leader_container_title, "field 'leaderContainerTitle'", TextView.class);
    target.serviceTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_time_recycler_view, "field 'serviceTimeRecyclerView'", RecyclerView.class);
    target.serviceTimeLayout = Utils.findRequiredViewAsType(source, R.id.service_time_layout, "field 'serviceTimeLayout'", LinearLayout.class);
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.complete_address, "field 'completeAddress'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, and
    // then also given a listener; the description string is used only in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.not_my_community, "field 'NotMyCommunityTv' and method 'onClicked'");
    target.NotMyCommunityTv = Utils.castView(view, R.id.not_my_community, "field 'NotMyCommunityTv'", TextView.class);
    notMyCommunityView = view;
    // The debouncing listener lets rapid repeated taps reach onClicked only once, and passes the
    // tapped view so that the activity can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mapContent = Utils.findRequiredViewAsType(source, R.id.map_content, "field 'mapContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_content, "field 'addressContent' and method 'onClicked'");
    target.addressContent = Utils.castView(view, R.id.address_content, "field 'addressContent'", RelativeLayout.class);
    addressContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.member_number, "field 'memberNumber'", TextView.class);
    target.communitySummary = Utils.findRequiredViewAsType(source, R.id.community_summary, "field 'communitySummary'", LinearLayout.class);
    target.memberContainer = Utils.findRequiredViewAsType(source, R.id.member_container, "field 'memberContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.join_community, "field 'joinCommunityTv' and method 'onClicked'");
    target.joinCommunityTv = Utils.castView(view, R.id.join_community, "field 'joinCommunityTv'", TextView.class);
    joinCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Stored as a plain View, with no cast, because only its visibility or position is needed.
    target.separatorAboveLeaders = Utils.findRequiredView(source, R.id.separator_above_leaders, "field 'separatorAboveLeaders'");
    target.callInformationContainer = Utils.findRequiredViewAsType(source, R.id.call_information_container, "field 'callInformationContainer'", LinearLayout.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_parent, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.shimmerContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_container, "field 'shimmerContainer'", LinearLayout.class);
    // This view and the map overlay below have no field in the activity; they exist here only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.call_information_content, "method 'onClicked'");
    callInformationContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_click_overlay, "method 'onClicked'");
    mapClickOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Fails on a second call instead of quietly doing nothing, which exposes a double unbind.
   */
  @Override
  public void unbind() {
    CommunityFullScreenProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the exception above.
    this.target = null;

    // Nulling the fields means any use of them after unbind throws a NullPointerException instead
    // of touching views of a destroyed layout.
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.profileBackgroundImage = null;
    target.organisationTitle = null;
    target.organisationDetail = null;
    target.faithLeaderRecyclerView = null;
    target.faithLeaderContainer = null;
    target.leaderContainerTitle = null;
    target.serviceTimeRecyclerView = null;
    target.serviceTimeLayout = null;
    target.completeAddress = null;
    target.NotMyCommunityTv = null;
    target.mapContent = null;
    target.addressContent = null;
    target.mapContainer = null;
    target.memberNumber = null;
    target.communitySummary = null;
    target.memberContainer = null;
    target.joinCommunityTv = null;
    target.separatorAboveLeaders = null;
    target.callInformationContainer = null;
    target.phoneNumberView = null;
    target.shimmerLayout = null;
    target.shimmerContainer = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    notMyCommunityView.setOnClickListener(null);
    notMyCommunityView = null;
    addressContentView.setOnClickListener(null);
    addressContentView = null;
    joinCommunityView.setOnClickListener(null);
    joinCommunityView = null;
    callInformationContentView.setOnClickListener(null);
    callInformationContentView = null;
    mapClickOverlayView.setOnClickListener(null);
    mapClickOverlayView = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
