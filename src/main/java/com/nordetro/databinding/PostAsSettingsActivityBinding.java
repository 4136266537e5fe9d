/*
 * Typed binding for the activity_post_as_settings screen, exposing its RecyclerView and
 * PrayToolbar views and one bindable PostAsSettingsViewModel. Subclasses implement setViewModel
 * and store the value in mViewModel, which getViewModel returns. The static inflate overloads
 * delegate to ViewDataBinding.inflateInternal with the activity_post_as_settings layout, and bind
 * attaches to an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.community.postassettings.PostAsSettingsViewModel;

public abstract class PostAsSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * Null until setViewModel is called, and getViewModel returns it as stored.
   */
  @Bindable
  protected PostAsSettingsViewModel mViewModel;

  protected PostAsSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PrayToolbar toolbar) {
    // The views are passed in already found, so these final fields stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable PostAsSettingsViewModel ViewModel);

  @Nullable
  public PostAsSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PostAsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<PostAsSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_post_as_settings, root, attachToRoot, component);
  }

  @NonNull
  public static PostAsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so an activity typically passes getRoot() to setContentView itself.
    return ViewDataBinding.<PostAsSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_post_as_settings, null, false, component);
  }

  public static PostAsSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAsSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_post_as_settings, the layout id used to choose the binding.
    return (PostAsSettingsActivityBinding)bind(component, view, R.layout.activity_post_as_settings);
  }
}
