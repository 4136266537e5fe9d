package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetro.R;

/**
 * Data binding base for the edit profile screen: picture, change picture button and the name,
 * email and bio fields.
 */
public abstract class ProfileEditActivityBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow name order; ProfileEditActivityBindingImpl passes its
   * slots in this same order, so any reordering here must be mirrored there.
   */
  @NonNull
  public final TextInputEditText bioInput;

  @NonNull
  public final MaterialButton changeImageButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because the layout
   * observes nothing.
   */
  protected ProfileEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText bioInput,
      MaterialButton changeImageButton,
      TextInputEditText emailInput,
      TextInputLayout emailInputLayout,
      TextInputEditText firstNameInput,
      TextInputLayout firstNameInputLayout,
      ShapeableImageView image,
      TextInputEditText lastNameInput,
      TextInputLayout lastNameInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bioInput = bioInput;
    this.changeImageButton = changeImageButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.image = image;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
  }

  @NonNull
  public static ProfileEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_edit_activity and returns the binding for its root.
    return ViewDataBinding.<ProfileEditActivityBinding>inflateInternal(inflater, R.layout.profile_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<ProfileEditActivityBinding>inflateInternal(inflater, R.layout.profile_edit_activity, null, false, component);
  }

  @NonNull
  public static ProfileEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.profile_edit_activity; the result is cast to this type.
    return (ProfileEditActivityBinding)bind(component, view, R.layout.profile_edit_activity);
  }
}
