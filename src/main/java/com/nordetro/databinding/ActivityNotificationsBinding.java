package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;

/**
 * Data binding base for the notification settings screen: the toolbar and the list that the
 * activity fills with group labels and toggles.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  /**
   * Non-null because the layout always contains these views; both are set once in the constructor.
   */
  @NonNull
  public final LinearLayout notificationParentLayout;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields watched; the shown subclass passes 0.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notificationParentLayout,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationParentLayout = notificationParentLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the view to it.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params apply only once it is added to a
    // container.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notifications layout; that layout id picks
    // the binding.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
