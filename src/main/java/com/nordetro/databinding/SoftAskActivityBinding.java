/*
 * Declares the data-binding holder for soft_ask_activity. It exposes two MaterialButtons, three
 * TextViews and an ImageView as public final fields, set once by the constructor. It declares no
 * bindable variables and no setters. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.soft_ask_activity. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;

public abstract class SoftAskActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  /**
   * Receives child views already found and cast by a concrete subclass; _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  protected SoftAskActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialButton cancelButton, TextView descriptionView,
      TextView privacyPolicyView, ImageView thumbnailView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.descriptionView = descriptionView;
    this.privacyPolicyView = privacyPolicyView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  @NonNull
  public static SoftAskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoftAskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<SoftAskActivityBinding>inflateInternal(inflater, R.layout.soft_ask_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SoftAskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoftAskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<SoftAskActivityBinding>inflateInternal(inflater, R.layout.soft_ask_activity, null, false, component);
  }

  @NonNull
  public static SoftAskActivityBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoftAskActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps soft_ask_activity to a subclass of this type.
    return (SoftAskActivityBinding)bind(component, view, R.layout.soft_ask_activity);
  }
}
