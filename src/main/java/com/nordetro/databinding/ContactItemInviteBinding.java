/*
 * Exposes the four views of the contact_item_invite layout and a nullable contact model slot, plus
 * static factories that create a binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking variants. Those variants inflate
 * R.layout.contact_item_invite through ViewDataBinding.inflateInternal, while bind wraps a view
 * that was already inflated. Storing the model and updating the views are left to a concrete
 * subclass.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.features.contacts.data.ContactModel;

public abstract class ContactItemInviteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Written only by the subclass's setModel. It stays null until a contact is set, and getModel
   * returns whatever was stored last, including null.
   */
  @Bindable
  protected ContactModel.Contact mModel;

  /**
   * Receives views the subclass has already located; that subclass passes a local field count of 0
   * because it observes no fields.
   */
  protected ContactItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, MaterialButton inviteButton, TextView name,
      TextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.inviteButton = inviteButton;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  public abstract void setModel(@Nullable ContactModel.Contact model);

  @Nullable
  public ContactModel.Contact getModel() {
    return mModel;
  }

  @NonNull
  public static ContactItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactItemInviteBinding>inflateInternal(inflater, R.layout.contact_item_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the returned root has no parent and the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ContactItemInviteBinding>inflateInternal(inflater, R.layout.contact_item_invite, null, false, component);
  }

  public static ContactItemInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree with R.layout.contact_item_invite as the expected layout,
    // then casts the generic result.
    return (ContactItemInviteBinding)bind(component, view, R.layout.contact_item_invite);
  }
}
