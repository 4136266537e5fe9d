/*
 * Gives typed access to the recycler view and toolbar of the private prayer recipient layout and
 * holds the view model bound to it. The static inflate and bind methods create an instance, either
 * by inflating R.layout.activity_private_prayer_recipient or by wrapping a view that is already
 * inflated. The forms without a component argument pass the default binding component on to the
 * deprecated overloads. The concrete subclass implements setViewModel and fills the view fields
 * through the protected constructor.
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
import com.nordetro.module.home.privaterecipient.PrivatePrayerRecipientViewModel;

public abstract class ActivityPrivatePrayerRecipientBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrayToolbar toolbar;

  @Bindable
  protected PrivatePrayerRecipientViewModel mViewModel;

  protected ActivityPrivatePrayerRecipientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PrivatePrayerRecipientViewModel viewModel);

  @Nullable
  public PrivatePrayerRecipientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrivatePrayerRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivatePrayerRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ActivityPrivatePrayerRecipientBinding>inflateInternal(inflater, R.layout.activity_private_prayer_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivatePrayerRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivatePrayerRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityPrivatePrayerRecipientBinding>inflateInternal(inflater, R.layout.activity_private_prayer_recipient, null, false, component);
  }

  public static ActivityPrivatePrayerRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivatePrayerRecipientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for view; the cast then narrows
    // the result to this type.
    return (ActivityPrivatePrayerRecipientBinding)bind(component, view, R.layout.activity_private_prayer_recipient);
  }
}
