/*
 * Declares the views and the view-model variable for one payment history row. Static helpers
 * inflate the item_payment_history layout or attach to a view already inflated from it. A concrete
 * subclass implements setViewModel and does the actual binding. Callers reach it only through
 * these factory methods, which return the base type.
 */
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
import com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryItemViewModel;

public abstract class PaymentHistoryItemBinding extends ViewDataBinding {
  /**
   * These final view references are filled once by the constructor, in the slot order chosen by
   * the subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvpaymentAmount;

  @NonNull
  public final TextView tvpaymentDate;

  @NonNull
  public final TextView tvpaymentFund;

  @NonNull
  public final TextView tvpaymentStatus;

  /**
   * Returned by getViewModel; only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected PaymentHistoryItemViewModel mViewModel;

  protected PaymentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvpaymentAmount, TextView tvpaymentDate, TextView tvpaymentFund,
      TextView tvpaymentStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvpaymentAmount = tvpaymentAmount;
    this.tvpaymentDate = tvpaymentDate;
    this.tvpaymentFund = tvpaymentFund;
    this.tvpaymentStatus = tvpaymentStatus;
  }

  public abstract void setViewModel(@Nullable PaymentHistoryItemViewModel viewModel);

  @Nullable
  public PaymentHistoryItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the library's default component. attachToRoot decides whether the inflated row is added
   * to root, while root alone still supplies layout parameters.
   */
  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentHistoryItemBinding>inflateInternal(inflater, R.layout.item_payment_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the row gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentHistoryItemBinding>inflateInternal(inflater, R.layout.item_payment_history, null, false, component);
  }

  /**
   * Binds a view already inflated from item_payment_history; the cast assumes the view came from
   * that layout.
   */
  public static PaymentHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentHistoryItemBinding)bind(component, view, R.layout.item_payment_history);
  }
}
