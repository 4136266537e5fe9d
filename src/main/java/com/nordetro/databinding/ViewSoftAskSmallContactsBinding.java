/*
 * Declares the data-binding type for the small contacts soft-ask layout: three view fields, a
 * bindable InviteFriendViewModel and the static inflate and bind entry points. Every entry point
 * goes through the ViewDataBinding helpers with the layout view_soft_ask_small_contacts. The
 * concrete subclass sets the view model and does the view updates.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;
import com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel;

public abstract class ViewSoftAskSmallContactsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView softAskTitle;

  /**
   * Holds the current view model for getViewModel; subclasses assign it in setViewModel and then
   * request a rebind.
   */
  @Bindable
  protected InviteFriendViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ViewSoftAskSmallContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton allowButton, ImageView headerImage,
      TextView softAskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.headerImage = headerImage;
    this.softAskTitle = softAskTitle;
  }

  public abstract void setViewModel(@Nullable InviteFriendViewModel viewModel);

  @Nullable
  public InviteFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSoftAskSmallContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default DataBindingComponent to the deprecated ones,
    // so both routes inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSoftAskSmallContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it, returning it
    // typed as this class.
    return ViewDataBinding.<ViewSoftAskSmallContactsBinding>inflateInternal(inflater, R.layout.view_soft_ask_small_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSoftAskSmallContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSoftAskSmallContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSoftAskSmallContactsBinding>inflateInternal(inflater, R.layout.view_soft_ask_small_contacts, null, false, component);
  }

  /**
   * bind wraps a view that has already been inflated from this layout.
   */
  public static ViewSoftAskSmallContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSoftAskSmallContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_soft_ask_small_contacts; the layout id is passed so
    // the matching binding is chosen.
    return (ViewSoftAskSmallContactsBinding)bind(component, view, R.layout.view_soft_ask_small_contacts);
  }
}
