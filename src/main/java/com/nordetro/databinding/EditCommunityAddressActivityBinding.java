/*
 * Declares typed handles for the address screen's views and its two bindable variables, a view
 * model and a click handler, plus static entry points that inflate or bind the
 * activity_edit_community_address layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id, and the result is cast to this
 * type. Callers set the variables through the abstract setters, whose implementation records what
 * changed and schedules a rebind. The getters only return the stored fields.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity;
import com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel;
import com.nordetro.views.RemoveErrorEditText;

public abstract class EditCommunityAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityPhysicalAddress;

  @NonNull
  public final RemoveErrorEditText aptName;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RemoveErrorEditText cityName;

  @NonNull
  public final RemoveErrorEditText country;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final RelativeLayout mapContent;

  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final RemoveErrorEditText stateName;

  @NonNull
  public final RemoveErrorEditText streetName;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RemoveErrorEditText zipCodeNumber;

  /**
   * Read by the getter and, in the implementation, by the text bindings and the inverse listeners
   * that copy edits back into it.
   */
  @Bindable
  protected EditCommunityAddressViewModel mViewModel;

  /**
   * Kept as a field rather than captured by listeners, so the click code looks it up at the moment
   * a click happens.
   */
  @Bindable
  protected EditCommunityAddressActivity mClickHandler;

  /**
   * Receives views already located in the inflated layout, in the declared order; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected EditCommunityAddressActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityPhysicalAddress, RemoveErrorEditText aptName,
      AppCompatImageView backButton, RemoveErrorEditText cityName, RemoveErrorEditText country,
      TextView doneClick, RelativeLayout mapContent, ScrollView scrollViewContainer,
      RemoveErrorEditText stateName, RemoveErrorEditText streetName, TextView title,
      RelativeLayout toolbar, RemoveErrorEditText zipCodeNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPhysicalAddress = activityPhysicalAddress;
    this.aptName = aptName;
    this.backButton = backButton;
    this.cityName = cityName;
    this.country = country;
    this.doneClick = doneClick;
    this.mapContent = mapContent;
    this.scrollViewContainer = scrollViewContainer;
    this.stateName = stateName;
    this.streetName = streetName;
    this.title = title;
    this.toolbar = toolbar;
    this.zipCodeNumber = zipCodeNumber;
  }

  public abstract void setViewModel(@Nullable EditCommunityAddressViewModel viewModel);

  @Nullable
  public EditCommunityAddressViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable EditCommunityAddressActivity clickHandler);

  @Nullable
  public EditCommunityAddressActivity getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates with the default binding component; with attachToRoot true the new view is added to
   * root.
   */
  @NonNull
  public static EditCommunityAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; inflateInternal inflates the layout and returns its
   * binding, cast to this type.
   */
  @NonNull
  @Deprecated
  public static EditCommunityAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditCommunityAddressActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_address, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters that need a parent are not applied.
   */
  @NonNull
  public static EditCommunityAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditCommunityAddressActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_address, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static EditCommunityAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCommunityAddressActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the view must come from
    // activity_edit_community_address for the result to be this type.
    return (EditCommunityAddressActivityBinding)bind(component, view, R.layout.activity_edit_community_address);
  }
}
