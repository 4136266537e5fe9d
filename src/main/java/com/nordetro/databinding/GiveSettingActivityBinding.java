/*
 * Abstract data-binding base for the activity_give_setting layout. It holds the card row, the
 * giving-history row, the toolbar and their labels, plus two bindable variables: a view model and
 * an event handler. Subclasses implement the setters and the rebinding. The static inflate and
 * bind methods all pass the layout ID and a binding component to ViewDataBinding, which builds the
 * concrete binding. The overloads without a component use DataBindingUtil's default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.give.settings.settingslist.GiveSettingViewModel;
import com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter;

public abstract class GiveSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llGivingHistory;

  @NonNull
  public final PrayToolbar toolbar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvGivingHistory;

  /**
   * Written by GiveSettingActivityBindingImpl.setViewModel; getViewModel only reads it back.
   */
  @Bindable
  protected GiveSettingViewModel mViewModel;

  /**
   * Read by the click callbacks when a row is tapped, so it may be null until setEventHandler is
   * called.
   */
  @Bindable
  protected GivingSettingPresenter mEventHandler;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; it is passed
   * straight to ViewDataBinding along with the root.
   */
  protected GiveSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCard, LinearLayout llGivingHistory, PrayToolbar toolbar, TextView tvCard,
      TextView tvGivingHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCard = llCard;
    this.llGivingHistory = llGivingHistory;
    this.toolbar = toolbar;
    this.tvCard = tvCard;
    this.tvGivingHistory = tvGivingHistory;
  }

  public abstract void setViewModel(@Nullable GiveSettingViewModel viewModel);

  @Nullable
  public GiveSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable GivingSettingPresenter eventHandler);

  @Nullable
  public GivingSettingPresenter getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static GiveSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiveSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with the activity_give_setting
    // layout. It attaches the view to root when attachToRoot is true and returns the binding
    // created for that layout.
    return ViewDataBinding.<GiveSettingActivityBinding>inflateInternal(inflater, R.layout.activity_give_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiveSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root view comes back
    // detached.
    return ViewDataBinding.<GiveSettingActivityBinding>inflateInternal(inflater, R.layout.activity_give_setting, null, false, component);
  }

  @NonNull
  public static GiveSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiveSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind for a view that is already inflated; the cast holds only
    // if that view was inflated from activity_give_setting.
    return (GiveSettingActivityBinding)bind(component, view, R.layout.activity_give_setting);
  }
}
