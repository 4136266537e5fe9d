/*
 * Connects the community profile screen's layout views to fields on the activity and sends clicks
 * on fourteen views to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. For each clickable view
 * it also attaches a debouncing listener and keeps the view in a private field. unbind must be
 * called once, after binding: it nulls the activity's fields, detaches every listener and then
 * lets the base class clear its own bindings.
 */
package com.nordetro.module.community.communityprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

/**
 * Extends the base binding so the views that the base activity declares are bound by the
 * superclass, and only this screen's views are handled here.
 */
public class CommunityProfileActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is the marker which makes a
   * second unbind throw.
   */
  private CommunityProfileActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener after the
   * activity's own fields are gone. The invite button, map overlay and address container have no
   * activity field, so these fields are the only references to them.
   */
  private View organisationTitleView;

  private View addDescriptionButtonView;

  private View addServiceButtonView;

  private View communitySummaryView;

  private View placeholderMapImageView;

  private View addAddressButtonView;

  private View callInformationContentView;

  private View addCallButtonView;

  private View viewMoreView;

  private View giveButtonView;

  private View answeredPostContainerView;

  private View inviteButtonView;

  private View mapClickOverlayView;

  private View addressContentContainerView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  public CommunityProfileActivity_ViewBinding(CommunityProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base bindings exist before these ones. Every lookup is required: a
   * missing id throws IllegalStateException with the quoted description in its message, and a view
   * of the wrong class throws during the cast.
   */
  public CommunityProfileActivity_ViewBinding(final CommunityProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener, so one
    // lookup serves both bindings.
    View view;
    target.profileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.group_cover_image, "field 'profileBackgroundImage'", ImageView.class);
    // The pattern repeats for every clickable view: find the view once, cast it into the activity
    // field, keep the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.group_title, "field 'organisationTitle' and method 'onViewClicked'");
    target.organisationTitle = Utils.castView(view, R.id.group_title, "field 'organisationTitle'", TextView.class);
    organisationTitleView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the one handler has to tell the fourteen sources
        // apart, presumably by view id.
        target.onViewClicked(p0);
      }
    });
    target.organisationDetail = Utils.findRequiredViewAsType(source, R.id.group_bio, "field 'organisationDetail'", TextView.class);
    target.communityDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.community_description_container, "field 'communityDescriptionContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_description_button_leader, "field 'addDescriptionButtonLeader' and method 'onViewClicked'");
    target.addDescriptionButtonLeader = Utils.castView(view, R.id.add_description_button_leader, "field 'addDescriptionButtonLeader'", RelativeLayout.class);
    addDescriptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound here; its adapter and layout manager are set
    // elsewhere.
    target.faithLeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.faith_leader_recycler_view, "field 'faithLeaderRecyclerView'", RecyclerView.class);
    target.leaderContainerTitle = Utils.findRequiredViewAsType(source, R.id.leader_container_title, "field 'leaderContainerTitle'", TextView.class);
    target.faithLeaderContainer = Utils.findRequiredViewAsType(source, R.id.faith_leader_container, "field 'faithLeaderContainer'", LinearLayout.class);
    target.serviceTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_time_recycler_view, "field 'serviceTimeRecyclerView'", RecyclerView.class);
    target.serviceTimeContainer = Utils.findRequiredViewAsType(source, R.id.service_time_container, "field 'serviceTimeContainer'", LinearLayout.class);
    // The description string uses the field name addServiceBttonLeader exactly as it is spelled.
    // The string only appears in error messages, but the field assignment on the next line must
    // match the activity's field.
    view = Utils.findRequiredView(source, R.id.add_service_button_leader, "field 'addServiceBttonLeader' and method 'onViewClicked'");
    target.addServiceBttonLeader = Utils.castView(view, R.id.add_service_button_leader, "field 'addServiceBttonLeader'", RelativeLayout.class);
    addServiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceInformationContent = Utils.findRequiredViewAsType(source, R.id.service_information_content, "field 'serviceInformationContent'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.member_number, "field 'memberNumber'", TextView.class);
    // The summary container is bound both as a field and as a click target, so the whole container
    // acts as one tap area.
    view = Utils.findRequiredView(source, R.id.community_summary, "field 'communitySummary' and method 'onViewClicked'");
    target.communitySummary = Utils.castView(view, R.id.community_summary, "field 'communitySummary'", LinearLayout.class);
    communitySummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberContainer = Utils.findRequiredViewAsType(source, R.id.member_container, "field 'memberContainer'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    target.mapContent = Utils.findRequiredViewAsType(source, R.id.map_content, "field 'mapContent'", RelativeLayout.class);
    // The placeholder map image and the map overlay further down both route to the same handler.
    // Either tap reaches onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.placeholder_map_image, "field 'placeholderMapImage' and method 'onViewClicked'");
    target.placeholderMapImage = Utils.castView(view, R.id.placeholder_map_image, "field 'placeholderMapImage'", AppCompatImageView.class);
    placeholderMapImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.complete_address, "field 'completeAddress'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address_button_leader, "field 'addAddressButtonLeader' and method 'onViewClicked'");
    target.addAddressButtonLeader = Utils.castView(view, R.id.add_address_button_leader, "field 'addAddressButtonLeader'", RelativeLayout.class);
    addAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callInformationContainer = Utils.findRequiredViewAsType(source, R.id.call_information_container, "field 'callInformationContainer'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    // Unlike callInformationContainer above, this inner content view also receives clicks.
    view = Utils.findRequiredView(source, R.id.call_information_content, "field 'callInformationContent' and method 'onViewClicked'");
    target.callInformationContent = Utils.castView(view, R.id.call_information_content, "field 'callInformationContent'", RelativeLayout.class);
    callInformationContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_call_button_leader, "field 'addCallButtonLeader' and method 'onViewClicked'");
    target.addCallButtonLeader = Utils.castView(view, R.id.add_call_button_leader, "field 'addCallButtonLeader'", RelativeLayout.class);
    addCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup has no type check.
    view = Utils.findRequiredView(source, R.id.view_more_tv, "field 'viewMoreTextView' and method 'onViewClicked'");
    // Assigned without a cast, so the field holds a plain View. The layout can change this
    // element's widget type without breaking the binding.
    target.viewMoreTextView = view;
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as fields, with no click handling. The activity drives these loading placeholders
    // itself.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_parent, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.shimmerContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_container, "field 'shimmerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.give_button, "field 'giveButton' and method 'onViewClicked'");
    target.giveButton = Utils.castView(view, R.id.give_button, "field 'giveButton'", Button.class);
    giveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answered_post_container_community_profile, "field 'answeredPostContainer' and method 'onViewClicked'");
    target.answeredPostContainer = Utils.castView(view, R.id.answered_post_container_community_profile, "field 'answeredPostContainer'", RelativeLayout.class);
    answeredPostContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateTypeIcon = Utils.findRequiredViewAsType(source, R.id.update_type_icon, "field 'updateTypeIcon'", AppCompatImageView.class);
    target.updateTypeText = Utils.findRequiredViewAsType(source, R.id.update_type_text, "field 'updateTypeText'", TextView.class);
    // This view is bound to the method only. Its error description names just the method, and the
    // view is reachable only through inviteButtonView.
    view = Utils.findRequiredView(source, R.id.invite_button, "method 'onViewClicked'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_click_overlay, "method 'onViewClicked'");
    mapClickOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_content_container, "method 'onViewClicked'");
    addressContentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local variable before clearing it, so the rest of the method can still
    // reach the activity.
    CommunityProfileActivity target = this.target;
    // Calling unbind a second time lands here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views. Code in the activity
    // that touches these fields after unbind will see null.
    target.profileBackgroundImage = null;
    target.organisationTitle = null;
    target.organisationDetail = null;
    target.communityDescriptionContainer = null;
    target.addDescriptionButtonLeader = null;
    target.faithLeaderRecyclerView = null;
    target.leaderContainerTitle = null;
    target.faithLeaderContainer = null;
    target.serviceTimeRecyclerView = null;
    target.serviceTimeContainer = null;
    target.addServiceBttonLeader = null;
    target.serviceInformationContent = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.nestedScrollView = null;
    target.toolbar = null;
    target.memberNumber = null;
    target.communitySummary = null;
    target.memberContainer = null;
    target.mapContainer = null;
    target.mapContent = null;
    target.placeholderMapImage = null;
    target.completeAddress = null;
    target.addressContent = null;
    target.addAddressButtonLeader = null;
    target.callInformationContainer = null;
    target.phoneNumber = null;
    target.callInformationContent = null;
    target.addCallButtonLeader = null;
    target.viewMoreTextView = null;
    target.shimmerLayout = null;
    target.shimmerContainer = null;
    target.giveButton = null;
    target.answeredPostContainer = null;
    target.updateTypeIcon = null;
    target.updateTypeText = null;

    // Each anonymous listener captured the activity through the final target parameter. Detaching
    // the listeners stops the views from holding the activity, and later clicks no longer reach
    // it.
    organisationTitleView.setOnClickListener(null);
    organisationTitleView = null;
    addDescriptionButtonView.setOnClickListener(null);
    addDescriptionButtonView = null;
    addServiceButtonView.setOnClickListener(null);
    addServiceButtonView = null;
    communitySummaryView.setOnClickListener(null);
    communitySummaryView = null;
    placeholderMapImageView.setOnClickListener(null);
    placeholderMapImageView = null;
    addAddressButtonView.setOnClickListener(null);
    addAddressButtonView = null;
    callInformationContentView.setOnClickListener(null);
    callInformationContentView = null;
    addCallButtonView.setOnClickListener(null);
    addCallButtonView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    giveButtonView.setOnClickListener(null);
    giveButtonView = null;
    answeredPostContainerView.setOnClickListener(null);
    answeredPostContainerView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    mapClickOverlayView.setOnClickListener(null);
    mapClickOverlayView = null;
    addressContentContainerView.setOnClickListener(null);
    addressContentContainerView = null;

    // Runs last, so the base class clears its own bindings only after this screen's fields and
    // listeners are released.
    super.unbind();
  }
}
