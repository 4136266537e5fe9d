/*
 * Declares typed handles for the description screen's six views and its two bindable variables, a
 * view model and a click handler, plus static factories for the
 * activity_edit_community_description layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the result is cast to this
 * type. Variables are set through the abstract setters; the getters simply return the stored
 * fields.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity;
import com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionViewModel;

public abstract class EditCommunityDescriptionActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout communityToolbar;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final EditText editbox;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView title;

  /**
   * Stored for the implementation's binding pass; the getter returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected EditCommunityDescriptionViewModel mViewModel;

  @Bindable
  protected EditCommunityDescriptionActivity mClickHandler;

  /**
   * Takes views already found in the inflated layout; _localFieldCount is forwarded to the base
   * class as the number of observable fields to track.
   */
  protected EditCommunityDescriptionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, RelativeLayout communityToolbar,
      TextView doneClick, EditText editbox, LinearLayout scrollContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.communityToolbar = communityToolbar;
    this.doneClick = doneClick;
    this.editbox = editbox;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EditCommunityDescriptionViewModel viewModel);

  @Nullable
  public EditCommunityDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable EditCommunityDescriptionActivity clickHandler);

  @Nullable
  public EditCommunityDescriptionActivity getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates with the default binding component, optionally attaching the new view to root.
   */
  @NonNull
  public static EditCommunityDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or at the parentless variant below, and both are fixed
    // to the description layout.
    return ViewDataBinding.<EditCommunityDescriptionActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_description, root, attachToRoot, component);
  }

  @NonNull
  public static EditCommunityDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is created detached.
    return ViewDataBinding.<EditCommunityDescriptionActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_description, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static EditCommunityDescriptionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCommunityDescriptionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the view must come from the
    // description layout for the result to be this type.
    return (EditCommunityDescriptionActivityBinding)bind(component, view, R.layout.activity_edit_community_description);
  }
}
