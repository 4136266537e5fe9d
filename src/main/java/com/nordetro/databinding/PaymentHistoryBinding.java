/*
 * Declares the views of the activity_payment_history layout and a PaymentHistoryViewModel slot.
 * The views are a recycler list, the rlEmptyView text view, a scroll container and a PrayToolbar.
 * The static factories create the binding, and every inflate and bind overload targets that one
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryViewModel;

public abstract class PaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rlEmptyView;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * Stored here. The subclass's setViewModel decides whether setting it also triggers a rebind.
   */
  @Bindable
  protected PaymentHistoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The four views arrive
   * already located and cast, and this constructor only stores them.
   */
  protected PaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView rlEmptyView, LinearLayout scrollContainer,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlEmptyView = rlEmptyView;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);

  @Nullable
  public PaymentHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. With a null root nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is left detached.
    return ViewDataBinding.<PaymentHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_history, null, false, component);
  }

  public static PaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_payment_history layout.
    return (PaymentHistoryBinding)bind(component, view, R.layout.activity_payment_history);
  }
}
