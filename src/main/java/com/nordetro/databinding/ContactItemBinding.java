/*
 * Declares the data-binding contract for the contact_item layout: three view fields, a bindable
 * contact model, and static factories that inflate or bind through ViewDataBinding. The subclass
 * supplies setModel and the logic that pushes the model into the views. getModel only returns the
 * last value stored. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.features.contacts.data.ContactModel;

public abstract class ContactItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Holds the contact last passed to setModel; it is null until then, and setModel also accepts
   * null.
   */
  @Bindable
  protected ContactModel.Contact mModel;

  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView name, TextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  public abstract void setModel(@Nullable ContactModel.Contact model);

  @Nullable
  public ContactModel.Contact getModel() {
    return mModel;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, R.layout.contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, R.layout.contact_item, null, false, component);
  }

  public static ContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding to create the contact_item binding for the given view; the cast
    // narrows the result to this type.
    return (ContactItemBinding)bind(component, view, R.layout.contact_item);
  }
}
