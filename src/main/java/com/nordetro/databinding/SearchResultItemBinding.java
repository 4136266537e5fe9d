/*
 * Declares the data binding for the search_result_item layout. It exposes title, description and
 * additional-info text views plus a thumbnail image and a lock image, and holds two bindable
 * inputs: a SearchResult model and a nullable Boolean locked flag. The inflate and bind overloads
 * create or attach the binding through ViewDataBinding, passing DataBindingUtil's default
 * component when none is given. A concrete subclass must implement setModel and setLocked.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.features.search.data.SearchResult;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ShapeableImageView lockView;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so the subclass setter can assign it; the getter returns the last value set, which
   * may be null.
   */
  @Bindable
  protected SearchResult mModel;

  /**
   * Kept as a Boolean object rather than a primitive, so it can be null when it was never set.
   */
  @Bindable
  protected Boolean mLocked;

  /**
   * Stores the view references the subclass passes; these fields are final and do not change after
   * construction.
   */
  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfoView, TextView descriptionView, ShapeableImageView lockView,
      ShapeableImageView thumbnailView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoView = additionalInfoView;
    this.descriptionView = descriptionView;
    this.lockView = lockView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SearchResult model);

  @Nullable
  public SearchResult getModel() {
    return mModel;
  }

  public abstract void setLocked(@Nullable Boolean locked);

  @Nullable
  public Boolean getLocked() {
    return mLocked;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; attachToRoot decides whether root receives the new view.
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, null, false, component);
  }

  public static SearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of this layout; the result is cast to this type.
    return (SearchResultItemBinding)bind(component, view, R.layout.search_result_item);
  }
}
