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
import com.calrirex.network.features.menus.MenuOption;
import com.nordetro.R;

/**
 * Data binding base for one option row of a menu; the Impl subclass binds the option's title.
 */
public abstract class OptionMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Meant to be set through setModel in the Impl, which also schedules a rebind; writing this
   * field alone changes no view.
   */
  @Bindable
  protected MenuOption mModel;

  protected OptionMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Null is accepted; the row's title and content description are then set to null.
   */
  public abstract void setModel(@Nullable MenuOption Model);

  @Nullable
  public MenuOption getModel() {
    return mModel;
  }

  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionMenuItemBinding>inflateInternal(inflater, R.layout.option_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OptionMenuItemBinding>inflateInternal(inflater, R.layout.option_menu_item, null, false, component);
  }

  @NonNull
  public static OptionMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.option_menu_item; the result is cast to this type.
    return (OptionMenuItemBinding)bind(component, view, R.layout.option_menu_item);
  }
}
