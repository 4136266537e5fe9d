/*
 * Declares the views of a compact donation payment row. Compared with the full row it keeps
 * amount, date and status texts, a thumbnail, a divider, four guidelines and a barrier, but has no
 * title, description or additional-info text. The displayed DonationPayment sits in the bindable
 * mModel field; setModel is abstract and getModel returns the stored value. The inflate and bind
 * overloads route to ViewDataBinding helpers for R.layout.donation_payment_lite_item and use the
 * default binding component when none is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.network.features.donations.DonationPayment;
import com.nordetro.R;

public abstract class DonationPaymentLiteItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier amountBarrier;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final Guideline contentBottomGuideline;

  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final Guideline contentStartGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ShapeableImageView thumbnailView;

  /**
   * Holds the value an implementation of setModel writes; getModel reads it directly, and it
   * starts as null.
   */
  @Bindable
  protected DonationPayment mModel;

  /**
   * Hands component, root and local field count to ViewDataBinding, then stores the ten views as
   * received.
   */
  protected DonationPaymentLiteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier amountBarrier, TextView amountView,
      Guideline contentBottomGuideline, Guideline contentEndGuideline,
      Guideline contentStartGuideline, Guideline contentTopGuideline, TextView dateView,
      View divider, TextView statusView, ShapeableImageView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBarrier = amountBarrier;
    this.amountView = amountView;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.dateView = dateView;
    this.divider = divider;
    this.statusView = statusView;
    this.thumbnailView = thumbnailView;
  }

  /**
   * getModel reflects a call here only if the implementation writes mModel, so a caller that needs
   * the model back depends on that.
   */
  public abstract void setModel(@Nullable DonationPayment model);

  @Nullable
  public DonationPayment getModel() {
    // Returns null until an implementation of setModel has assigned the field.
    return mModel;
  }

  @NonNull
  public static DonationPaymentLiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationPaymentLiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated row either way; with attachToRoot true the row is also
    // added to root.
    return ViewDataBinding.<DonationPaymentLiteItemBinding>inflateInternal(inflater, R.layout.donation_payment_lite_item, root, attachToRoot, component);
  }

  @NonNull
  public static DonationPaymentLiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationPaymentLiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row's own attributes decide its layout
    // params.
    return ViewDataBinding.<DonationPaymentLiteItemBinding>inflateInternal(inflater, R.layout.donation_payment_lite_item, null, false, component);
  }

  public static DonationPaymentLiteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationPaymentLiteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view under this layout id with the given component and narrows it to
    // this type.
    return (DonationPaymentLiteItemBinding)bind(component, view, R.layout.donation_payment_lite_item);
  }
}
