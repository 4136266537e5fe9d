/*
 * Base binding for the item_user_type layout. It exposes the item's radio button, two containers,
 * image and name text as fields, and holds two bindable variables: a PostSettingsPresenter event
 * handler and a UserTypeViewModel. The setters are abstract and left to a subclass, while the
 * getters return the stored fields. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_user_type layout id, using
 * DataBindingUtil's default component when none is passed, and cast the result to this type.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.post.postsettings.PostSettingsPresenter;
import com.nordetro.module.home.post.postsettings.UserTypeViewModel;

public abstract class UserTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton activeTick;

  @NonNull
  public final RelativeLayout activityFeedMainContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final AppCompatImageView placeImage;

  @NonNull
  public final TextView placeName;

  /**
   * getEventHandler returns this field as stored, so it is null until a value is set.
   */
  @Bindable
  protected PostSettingsPresenter mEventHandler;

  @Bindable
  protected UserTypeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass tracks; the view
   * fields are stored as passed, already resolved by the caller.
   */
  protected UserTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton activeTick, RelativeLayout activityFeedMainContainer,
      RelativeLayout parentContainer, AppCompatImageView placeImage, TextView placeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTick = activeTick;
    this.activityFeedMainContainer = activityFeedMainContainer;
    this.parentContainer = parentContainer;
    this.placeImage = placeImage;
    this.placeName = placeName;
  }

  public abstract void setEventHandler(@Nullable PostSettingsPresenter eventHandler);

  @Nullable
  public PostSettingsPresenter getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable UserTypeViewModel viewModel);

  @Nullable
  public UserTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set globally applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_user_type into root, attaching it when attachToRoot is true,
    // and the result is typed as this binding.
    return ViewDataBinding.<UserTypeItemBinding>inflateInternal(inflater, R.layout.item_user_type, root, attachToRoot, component);
  }

  @NonNull
  public static UserTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached.
    return ViewDataBinding.<UserTypeItemBinding>inflateInternal(inflater, R.layout.item_user_type, null, false, component);
  }

  public static UserTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_user_type layout, since that layout id is
    // passed.
    return (UserTypeItemBinding)bind(component, view, R.layout.item_user_type);
  }
}
