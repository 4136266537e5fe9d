/*
 * Declares the binding type for one recent-search result row. It exposes five views as public
 * final fields and holds a bindable RecentSearch.Result model that the concrete binding applies to
 * them. The static factories inflate or bind the recent_search_result_item layout, using the
 * default binding component unless one is passed in.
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
import com.nordetro.features.search.data.RecentSearch;

public abstract class RecentSearchResultItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the concrete binding maps out of the layout.
   */
  @NonNull
  public final TextView additionalInfoView;

  @NonNull
  public final TextView descriptionView;

  /**
   * executeBindings gives this button no model value, so any behaviour for it has to be attached
   * by the code that uses the binding.
   */
  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected RecentSearch.Result mModel;

  /**
   * Subclasses must pass the views in this parameter order. Three of them are TextViews, so
   * swapping two arguments would still compile but would store the wrong view.
   */
  protected RecentSearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalInfoView, TextView descriptionView,
      MaterialButton removeButton, ShapeableImageView thumbnailView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoView = additionalInfoView;
    this.descriptionView = descriptionView;
    this.removeButton = removeButton;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable RecentSearch.Result model);

  @Nullable
  public RecentSearch.Result getModel() {
    return mModel;
  }

  @NonNull
  public static RecentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentSearchResultItemBinding>inflateInternal(inflater, R.layout.recent_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving it to the caller to place the root
    // view.
    return ViewDataBinding.<RecentSearchResultItemBinding>inflateInternal(inflater, R.layout.recent_search_result_item, null, false, component);
  }

  public static RecentSearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row view instead of creating a new one.
    return (RecentSearchResultItemBinding)bind(component, view, R.layout.recent_search_result_item);
  }
}
