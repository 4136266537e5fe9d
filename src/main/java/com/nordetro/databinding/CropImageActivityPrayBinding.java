/*
 * Exposes the cancel and save buttons, the crop view and the toolbar of crop_image_activity_pray
 * as typed fields, with no bindable variables. inflate creates the layout and bind wraps an
 * existing view. Each one resolves to a concrete subclass through ViewDataBinding, using the
 * default component unless one is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;

public abstract class CropImageActivityPrayBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * The subclass passes views in the order cancel, crop, save, toolbar. Both buttons are
   * MaterialButton, so swapping those two arguments would still compile but would attach the wrong
   * widget to each field.
   */
  protected CropImageActivityPrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, CropImageView cropImageView, MaterialButton saveButton,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CropImageActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the deprecated one inflate
    // R.layout.crop_image_activity_pray identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropImageActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CropImageActivityPrayBinding>inflateInternal(inflater, R.layout.crop_image_activity_pray, root, attachToRoot, component);
  }

  @NonNull
  public static CropImageActivityPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropImageActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<CropImageActivityPrayBinding>inflateInternal(inflater, R.layout.crop_image_activity_pray, null, false, component);
  }

  public static CropImageActivityPrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropImageActivityPrayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by the crop_image_activity_pray layout id and casts the
    // result to this type.
    return (CropImageActivityPrayBinding)bind(component, view, R.layout.crop_image_activity_pray);
  }
}
