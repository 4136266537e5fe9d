/*
 * Typed binding for the item_pagination_progress layout, which exposes no child views and no
 * bindable variables beyond the root. Its static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through bind. Overloads that take
 * no component use DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public abstract class PaginationProgressItemBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the local field count, since no child views are held as
   * fields.
   */
  protected PaginationProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaginationProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginationProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root. With false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<PaginationProgressItemBinding>inflateInternal(inflater, R.layout.item_pagination_progress, root, attachToRoot, component);
  }

  @NonNull
  public static PaginationProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginationProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return ViewDataBinding.<PaginationProgressItemBinding>inflateInternal(inflater, R.layout.item_pagination_progress, null, false, component);
  }

  public static PaginationProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaginationProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_pagination_progress, since that layout id selects the binding
    // that is created.
    return (PaginationProgressItemBinding)bind(component, view, R.layout.item_pagination_progress);
  }
}
