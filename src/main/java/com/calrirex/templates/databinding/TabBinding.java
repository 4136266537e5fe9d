/*
 * Declares the binding for the tab layout: one PrayMaterialButton bound to a Tab model and an
 * ActionHandler. The getters return the bindable fields, and the setters are abstract, left to the
 * subclass that stores them and schedules a rebind. Static inflate and bind factories create or
 * attach the tab layout; the short forms pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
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

import com.calrirex.configurableui.buttons.PrayMaterialButton;
import com.calrirex.network.features.templates.Tab;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class TabBinding extends ViewDataBinding {
  @NonNull
  public final PrayMaterialButton button;

  /**
   * Marked Bindable so notifyPropertyChanged on the model id reaches observers; the subclass also
   * writes the button's checked state back into this model.
   */
  @Bindable
  protected Tab mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrayMaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setModel(@Nullable Tab Model);

  public abstract void setEventHandler(@Nullable ActionHandler EventHandler);

  @Nullable
  public Tab getModel() {
    return mModel;
  }

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabBinding>inflateInternal(inflater, R.layout.tab, root, attachToRoot, component);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent (null root, attachToRoot false), so the caller must attach the
    // view itself.
    return ViewDataBinding.<TabBinding>inflateInternal(inflater, R.layout.tab, null, false, component);
  }

  public static TabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from the tab layout; the cast assumes the view
    // came from that layout.
    return (TabBinding) bind(component, view, R.layout.tab);
  }
}
