/*
 * Declares the data-binding holder for item_simple_header, whose only bound variable is a
 * SimpleHeaderViewModel; the layout exposes no named child views. setViewModel is abstract and
 * getViewModel returns the stored field. SimpleHeaderItemBindingImpl stores the model and
 * schedules a rebind. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind, keyed by R.layout.item_simple_header. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.common.simpleheader.SimpleHeaderViewModel;

public abstract class SimpleHeaderItemBinding extends ViewDataBinding {
  /**
   * Null is allowed; the concrete binding then shows empty header text.
   */
  @Bindable
  protected SimpleHeaderViewModel mViewModel;

  /**
   * No child views are passed up, since the layout's only view is its root.
   */
  protected SimpleHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SimpleHeaderViewModel ViewModel);

  @Nullable
  public SimpleHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<SimpleHeaderItemBinding>inflateInternal(inflater, R.layout.item_simple_header, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<SimpleHeaderItemBinding>inflateInternal(inflater, R.layout.item_simple_header, null, false, component);
  }

  @NonNull
  public static SimpleHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps item_simple_header to a subclass of this type.
    return (SimpleHeaderItemBinding)bind(component, view, R.layout.item_simple_header);
  }
}
