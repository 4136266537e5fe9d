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
import com.calrirex.network.features.menus.QueryMenuSection;
import com.nordetro.R;

/**
 * Data binding base for the header row of a query menu section.
 */
public abstract class QueryMenuHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Only the subclass's setSection writes this field. It is null until setSection is first called.
   */
  @Bindable
  protected QueryMenuSection mSection;

  protected QueryMenuHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setSection(@Nullable QueryMenuSection Section);

  @Nullable
  public QueryMenuSection getSection() {
    return mSection;
  }

  @NonNull
  public static QueryMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // These overloads use the default component held by DataBindingUtil. The deprecated ones take
    // a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QueryMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot as false when root is only used for layout params; true also adds the new
    // view to root.
    return ViewDataBinding.<QueryMenuHeaderItemBinding>inflateInternal(inflater, R.layout.query_menu_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static QueryMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QueryMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QueryMenuHeaderItemBinding>inflateInternal(inflater, R.layout.query_menu_header_item, null, false, component);
  }

  @NonNull
  public static QueryMenuHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QueryMenuHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a query_menu_header_item layout that was inflated for data
    // binding.
    return (QueryMenuHeaderItemBinding)bind(component, view, R.layout.query_menu_header_item);
  }
}
