/*
 * Declares what the time_picker layout exposes: one platform TimePicker view and one bindable
 * TimePicker model. Because the two types share a simple name, the view's type is written fully
 * qualified. Static inflate and bind methods get instances from the data binding library. setModel
 * is left to the subclass, and getModel returns the stored field.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.features.templates.TimePicker;
import com.calrirex.templates.R;

public abstract class TimePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TimePicker timePicker;

  /**
   * Filled by setModel and null until set. The inverse listeners read this field when a change
   * fires, not when they are registered.
   */
  @Bindable
  protected TimePicker mModel;

  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
  }

  /**
   * The implementation raises a dirty bit and schedules a rebind, so the picker is not updated
   * during this call.
   */
  public abstract void setModel(@Nullable TimePicker model);

  @Nullable
  public TimePicker getModel() {
    return mModel;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimePickerBinding>inflateInternal(inflater, R.layout.time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TimePickerBinding>inflateInternal(inflater, R.layout.time_picker, null, false, component);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static TimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated time_picker layout for this cast to hold.
    return (TimePickerBinding)bind(component, view, R.layout.time_picker);
  }
}
