package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

/**
 * ButterKnife binding of the edit-community screen (written in the form butterknife-compiler gives
 * the other screens): its views, its click handlers and its permission-dialog strings.
 */
public class EditCommunityProfileActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * Set to null by unbind. A second unbind then throws.
   */
  private EditCommunityProfileActivity target;
  /**
   * The click-target views are kept so that unbind can remove their listeners.
   */
  private View viewChangeCommunityPhoto;
  private View viewBackButton;
  private View viewDescriptionContainer;
  private View viewAddressContainer;
  private View viewPhoneContainer;
  private View viewLeaderListContainer;
  private View viewCommunityNameContainer;
  private View viewAddNewServiceTime;
  private View viewServiceTimeContainer;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public EditCommunityProfileActivity_ViewBinding(EditCommunityProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCommunityProfileActivity_ViewBinding(final EditCommunityProfileActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButtonToolbar' and method 'onClicked'");
    target.backButtonToolbar = Utils.castView(view, R.id.back_button, "field 'backButtonToolbar'", AppCompatImageView.class);
    viewBackButton = view;
    // Debounced so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eight views share onClicked(View). It gets the clicked view so it can tell them apart by
        // id.
        target.onClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.doneClick = Utils.findRequiredViewAsType(source, R.id.done_click, "field 'doneClick'", TextView.class);
    target.descriptionPlaceholder = Utils.findRequiredViewAsType(source, R.id.description_placeholder, "field 'descriptionPlaceholder'", RelativeLayout.class);
    target.descriptionContentParent = Utils.findRequiredViewAsType(source, R.id.description_content_parent, "field 'descriptionContentParent'", RelativeLayout.class);
    target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.description_content, "field 'descriptionContent'", TextView.class);
    target.addressPlaceholder = Utils.findRequiredViewAsType(source, R.id.address_placeholder, "field 'addressPlaceholder'", RelativeLayout.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.addressContentParent = Utils.findRequiredViewAsType(source, R.id.address_content_parent, "field 'addressContentParent'", RelativeLayout.class);
    target.phonePlaceholder = Utils.findRequiredViewAsType(source, R.id.phone_placeholder, "field 'phonePlaceholder'", RelativeLayout.class);
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", TextView.class);
    target.phoneContentParent = Utils.findRequiredViewAsType(source, R.id.phone_content_parent, "field 'phoneContentParent'", RelativeLayout.class);
    target.placeholderMapImage = Utils.findRequiredViewAsType(source, R.id.placeholder_map_image, "field 'placeholderMapImage'", AppCompatImageView.class);
    target.mapContent = Utils.findRequiredViewAsType(source, R.id.map_content, "field 'mapContent'", RelativeLayout.class);
    target.addImagePlaceholder = Utils.findRequiredViewAsType(source, R.id.add_image_placeholder, "field 'addImagePlaceholder'", RelativeLayout.class);
    // The photo label is the only click here routed to onEditViewClicked, which takes no view.
    view = Utils.findRequiredView(source, R.id.change_community_photo, "field 'changeCommunityPhotoLabel' and method 'onEditViewClicked'");
    target.changeCommunityPhotoLabel = Utils.castView(view, R.id.change_community_photo, "field 'changeCommunityPhotoLabel'", LinearLayout.class);
    viewChangeCommunityPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked();
      }
    });
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", TextView.class);
    target.groupCoverImage = Utils.findRequiredViewAsType(source, R.id.group_cover_image, "field 'groupCoverImage'", ImageView.class);
    target.faithLeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.faith_leader_recycler_view, "field 'faithLeaderRecyclerView'", RecyclerView.class);
    // The field name differs from the id: service_time_recycler_view binds to serviceTimesContent.
    target.serviceTimesContent = Utils.findRequiredViewAsType(source, R.id.service_time_recycler_view, "field 'serviceTimesContent'", RecyclerView.class);
    target.serviceTimeRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.service_time_recycler_view_container, "field 'serviceTimeRecyclerViewContainer'", RelativeLayout.class);
    target.serviceTimesPlaceholder = Utils.findRequiredViewAsType(source, R.id.service_times_placeholder, "field 'serviceTimesPlaceholder'", RelativeLayout.class);
    // The containers below get click listeners only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.description_container, "method 'onClicked'");
    viewDescriptionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "method 'onClicked'");
    viewAddressContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_container, "method 'onClicked'");
    viewPhoneContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leader_list_container, "method 'onClicked'");
    viewLeaderListContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_name_container, "method 'onClicked'");
    viewCommunityNameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_service_time, "method 'onClicked'");
    viewAddNewServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_time_container, "method 'onClicked'");
    viewServiceTimeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });

    // The permission-dialog strings are read once, at bind time, from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRequestCameraPermissions = res.getString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality);
    target.mRequestSettings = res.getString(R.string.you_have_rejected_the_necessary_permission_for_the_application);
    target.mGrantPermissions = res.getString(R.string.grant_permission);
    target.mGoToSettings = res.getString(R.string.go_to_settings);
    // Cancel comes from the platform's own strings, not the app's.
    target.mCancel = res.getString(android.R.string.cancel);
  }

  @Override
  public void unbind() {
    EditCommunityProfileActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds views after unbind.
    target.backButtonToolbar = null;
    target.title = null;
    target.doneClick = null;
    target.descriptionPlaceholder = null;
    target.descriptionContentParent = null;
    target.descriptionContent = null;
    target.addressPlaceholder = null;
    target.addressContent = null;
    target.addressContentParent = null;
    target.phonePlaceholder = null;
    target.phoneContent = null;
    target.phoneContentParent = null;
    target.placeholderMapImage = null;
    target.mapContent = null;
    target.addImagePlaceholder = null;
    target.changeCommunityPhotoLabel = null;
    target.communityName = null;
    target.groupCoverImage = null;
    target.faithLeaderRecyclerView = null;
    target.serviceTimesContent = null;
    target.serviceTimeRecyclerViewContainer = null;
    target.serviceTimesPlaceholder = null;

    // The listeners capture target, so they are removed before the references are dropped.
    viewChangeCommunityPhoto.setOnClickListener(null);
    viewChangeCommunityPhoto = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewDescriptionContainer.setOnClickListener(null);
    viewDescriptionContainer = null;
    viewAddressContainer.setOnClickListener(null);
    viewAddressContainer = null;
    viewPhoneContainer.setOnClickListener(null);
    viewPhoneContainer = null;
    viewLeaderListContainer.setOnClickListener(null);
    viewLeaderListContainer = null;
    viewCommunityNameContainer.setOnClickListener(null);
    viewCommunityNameContainer = null;
    viewAddNewServiceTime.setOnClickListener(null);
    viewAddNewServiceTime = null;
    viewServiceTimeContainer.setOnClickListener(null);
    viewServiceTimeContainer = null;

    // The base class is unbound last, the reverse of the bind order.
    super.unbind();
  }
}
