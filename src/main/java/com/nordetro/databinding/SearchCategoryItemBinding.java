/*
 * Declares the data binding for the search_category_item layout. It carries two bindable inputs, a
 * nullable Boolean checked state and a String label, and exposes no named child views. The inflate
 * and bind overloads go through ViewDataBinding, using DataBindingUtil's default component when
 * none is given. A concrete subclass must supply both setters.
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

public abstract class SearchCategoryItemBinding extends ViewDataBinding {
  /**
   * Kept as a nullable Boolean; the implementation unboxes null to false when it applies the
   * value.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mLabel;

  /**
   * The implementation passes 0 here because it watches no observable fields.
   */
  protected SearchCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds a new view of the layout; attachToRoot decides whether root receives it.
    return ViewDataBinding.<SearchCategoryItemBinding>inflateInternal(inflater, R.layout.search_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<SearchCategoryItemBinding>inflateInternal(inflater, R.layout.search_category_item, null, false, component);
  }

  public static SearchCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view of this layout that has already been inflated; the result is cast to this
    // type.
    return (SearchCategoryItemBinding)bind(component, view, R.layout.search_category_item);
  }
}
