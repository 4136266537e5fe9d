/*
 * Declares the typed binding for the selection_group layout, which exposes its RecyclerView and
 * offers static inflate and bind entry points. Overloads without a component delegate to the
 * matching overload with DataBindingUtil's default component. Every path ends in ViewDataBinding's
 * inflate or bind call for that single layout id.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.templates.R;

public abstract class SelectionGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass passes in the RecyclerView that it located, which is kept as a final field that
   * callers use directly.
   */
  protected SelectionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static SelectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionGroupBinding>inflateInternal(inflater, R.layout.selection_group, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the inflated view is returned without
    // being attached to any parent.
    return ViewDataBinding.<SelectionGroupBinding>inflateInternal(inflater, R.layout.selection_group, null, false, component);
  }

  @NonNull
  public static SelectionGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, since the lookup is made for the selection_group layout id.
    return (SelectionGroupBinding)bind(component, view, R.layout.selection_group);
  }
}
