/*
 * Declares the data-binding contract for a query suggestion row: an icon view, a title view and a
 * bindable SearchSuggestion.Query model whose setter the subclass implements. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * search_suggestion_query_item layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.nordetro.R;
import com.nordetro.features.search.data.SearchSuggestion;

public abstract class SearchSuggestionQueryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so the subclass can write it in setModel; getModel returns the last value set, or
   * null before any.
   */
  @Bindable
  protected SearchSuggestion.Query mModel;

  /**
   * The view references arrive from the subclass, which takes them out of its mapped bindings
   * array.
   */
  protected SearchSuggestionQueryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SearchSuggestion.Query model);

  @Nullable
  public SearchSuggestion.Query getModel() {
    return mModel;
  }

  @NonNull
  public static SearchSuggestionQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionQueryItemBinding>inflateInternal(inflater, R.layout.search_suggestion_query_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<SearchSuggestionQueryItemBinding>inflateInternal(inflater, R.layout.search_suggestion_query_item, null, false, component);
  }

  @NonNull
  public static SearchSuggestionQueryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionQueryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind for this layout id to this binding type.
    return (SearchSuggestionQueryItemBinding)bind(component, view, R.layout.search_suggestion_query_item);
  }
}
