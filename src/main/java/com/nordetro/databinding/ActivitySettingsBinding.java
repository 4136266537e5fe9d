package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.settingsmenu.settings.SettingsViewModel;

/**
 * Data binding base for the settings screen: toolbar, the settings list, app version and support
 * id; the Impl subclass binds the view model.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingsAppVersion;

  @NonNull
  public final TextView settingsSupportId;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      TextView settingsAppVersion,
      TextView settingsSupportId,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsSupportId = settingsSupportId;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater: root supplies the layout params, and attachToRoot true also adds the
   * inflated view to root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component; the others pass DataBindingUtil's
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the XML root are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * The view must have been inflated from activity_settings; the binding mapper rejects a view
   * whose tag belongs to another layout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
