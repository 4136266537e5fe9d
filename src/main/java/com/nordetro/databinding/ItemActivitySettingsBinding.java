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
import com.nordetro.R;
import com.nordetro.module.home.settingsmenu.settings.SettingItem;
import com.nordetro.module.home.settingsmenu.settings.SettingsPresenter;

/**
 * Data binding base for one settings row: its name and a divider; the Impl subclass binds the
 * setting item and forwards row clicks to the presenter.
 */
public abstract class ItemActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemNameTextView;

  /**
   * Null until setModel is called.
   */
  @Bindable
  protected SettingItem mModel;

  /**
   * Null until setEventHandler is called.
   */
  @Bindable
  protected SettingsPresenter mEventHandler;

  /**
   * Argument order follows the fields, divider before the name text; the Impl casts its slots in
   * this order.
   */
  protected ItemActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      TextView itemNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemNameTextView = itemNameTextView;
  }

  public abstract void setModel(@Nullable SettingItem Model);

  @Nullable
  public SettingItem getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable SettingsPresenter EventHandler);

  @Nullable
  public SettingsPresenter getEventHandler() {
    return mEventHandler;
  }

  /**
   * For list rows, pass the parent as root with attachToRoot false. The RecyclerView adds the row
   * itself, and a view that already has a parent cannot be added again.
   */
  @NonNull
  public static ItemActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component; the others use DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ItemActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivitySettingsBinding>inflateInternal(inflater, R.layout.item_activity_settings, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's layout_ attributes are dropped until it is attached.
   */
  @NonNull
  public static ItemActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActivitySettingsBinding>inflateInternal(inflater, R.layout.item_activity_settings, null, false, component);
  }

  /**
   * The view must come from item_activity_settings, or the mapper rejects its tag.
   */
  @NonNull
  public static ItemActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivitySettingsBinding)bind(component, view, R.layout.item_activity_settings);
  }
}
