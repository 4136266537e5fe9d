/*
 * Gives typed access to the avatar, check image, name and phone number views of the
 * contact_item_selectable layout, together with a nullable contact model. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions. Those versions inflate R.layout.contact_item_selectable via
 * inflateInternal or wrap an existing view. Storing a model and refreshing the views are the
 * concrete subclass's job.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.features.contacts.data.ContactModel;

public abstract class ContactItemSelectableBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Assigned by the subclass's setModel and returned as is by getModel; it is null before the
   * first set.
   */
  @Bindable
  protected ContactModel.Contact mModel;

  /**
   * The subclass finds the views and passes 0 as the local field count, since nothing is observed.
   */
  protected ContactItemSelectableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatar, ImageView checkImage, TextView name,
      TextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkImage = checkImage;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  public abstract void setModel(@Nullable ContactModel.Contact model);

  @Nullable
  public ContactModel.Contact getModel() {
    return mModel;
  }

  @NonNull
  public static ContactItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout parameters are applied to the inflated top view even if
    // attachToRoot is false.
    return ViewDataBinding.<ContactItemSelectableBinding>inflateInternal(inflater, R.layout.contact_item_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<ContactItemSelectableBinding>inflateInternal(inflater, R.layout.contact_item_selectable, null, false, component);
  }

  public static ContactItemSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from contact_item_selectable and casts the generic
    // result.
    return (ContactItemSelectableBinding)bind(component, view, R.layout.contact_item_selectable);
  }
}
