/*
 * Declares the typed binding for the option_menu_item_selectable layout: it holds the icon and
 * title views and one bindable MenuOptionSelectable model, and offers static factories. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, while bind
 * attaches to a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setModel and must store the value in
 * mModel so that getModel and the rebinding pass both see it.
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

import com.calrirex.network.features.menus.MenuOptionSelectable;
import com.nordetro.R;

public abstract class OptionMenuItemSelectableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Read by getModel and by the subclass when it rebinds. It stays null until setModel is called,
   * and the subclass treats null as a null title and a hidden icon.
   */
  @Bindable
  protected MenuOptionSelectable mModel;

  protected OptionMenuItemSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass, not during the call.
   */
  public abstract void setModel(@Nullable MenuOptionSelectable Model);

  @Nullable
  public MenuOptionSelectable getModel() {
    return mModel;
  }

  @NonNull
  public static OptionMenuItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionMenuItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OptionMenuItemSelectableBinding>inflateInternal(inflater, R.layout.option_menu_item_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static OptionMenuItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionMenuItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<OptionMenuItemSelectableBinding>inflateInternal(inflater, R.layout.option_menu_item_selectable, null, false, component);
  }

  public static OptionMenuItemSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionMenuItemSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of option_menu_item_selectable, since this layout id selects the
    // binding that is created.
    return (OptionMenuItemSelectableBinding)bind(component, view, R.layout.option_menu_item_selectable);
  }
}
