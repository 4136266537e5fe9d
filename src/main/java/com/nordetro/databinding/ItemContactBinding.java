/*
 * Declares the contact-row binding: the four views of item_contact, the bindable event handler and
 * ContactViewModel fields, and static factories. The setters are abstract and left to a subclass
 * that also updates the views. The getters return whatever was last stored. Every inflate and bind
 * overload resolves through ViewDataBinding with R.layout.item_contact, using DataBindingUtil's
 * default component when none is passed.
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

import com.nordetro.R;
import com.nordetro.module.home.shared.contact.ContactViewHolder;
import com.nordetro.module.home.shared.contact.ContactViewModel;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView recipientName;

  /**
   * Written by the subclass's setEventHandler; getEventHandler returns it.
   */
  @Bindable
  protected ContactViewHolder.OnContactClickedListener mEventHandler;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected ContactViewModel mViewModel;

  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, View divider, ImageView profileImage, TextView recipientName) {
    // _localFieldCount is the number of observable fields the binding tracks, passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.divider = divider;
    this.profileImage = profileImage;
    this.recipientName = recipientName;
  }

  public abstract void setEventHandler(@Nullable ContactViewHolder.OnContactClickedListener eventHandler);

  @Nullable
  public ContactViewHolder.OnContactClickedListener getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  @Nullable
  public ContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_contact under root and returns the binding typed as
    // ItemContactBinding.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container: the view is not attached and no parent layout params apply.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this layout's type.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}
