/*
 * Declares the views of a full donation payment row and the DonationPayment it displays. The row
 * is a constraint layout built on four guidelines and a barrier, with title, description, amount,
 * status and additional-info texts, a thumbnail and a divider. The model sits in the bindable
 * mModel field. setModel is left abstract for the concrete subclass, while getModel returns the
 * stored value. The static inflate and bind overloads resolve to ViewDataBinding helpers for
 * R.layout.donation_payment_full_item and use the default binding component when none is supplied.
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

public abstract class DonationPaymentFullItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoView;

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
  public final TextView descriptionView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass's setModel and read during its binding pass; null until a model is
   * set, and null is allowed.
   */
  @Bindable
  protected DonationPayment mModel;

  /**
   * Views arrive in the listed order, already cast by the subclass from its mapped view array; the
   * component, root and field count go to ViewDataBinding.
   */
  protected DonationPaymentFullItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfoView, Barrier amountBarrier, TextView amountView,
      Guideline contentBottomGuideline, Guideline contentEndGuideline,
      Guideline contentStartGuideline, Guideline contentTopGuideline, TextView descriptionView,
      View divider, TextView statusView, ShapeableImageView thumbnailView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoView = additionalInfoView;
    this.amountBarrier = amountBarrier;
    this.amountView = amountView;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.descriptionView = descriptionView;
    this.divider = divider;
    this.statusView = statusView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the value in mModel, sets a dirty bit and requests a rebind, so the views
   * change on the next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable DonationPayment model);

  @Nullable
  public DonationPayment getModel() {
    // Returns the last value stored by setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static DonationPaymentFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationPaymentFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated row; when attachToRoot is true the row is also added to
    // root.
    return ViewDataBinding.<DonationPaymentFullItemBinding>inflateInternal(inflater, R.layout.donation_payment_full_item, root, attachToRoot, component);
  }

  @NonNull
  public static DonationPaymentFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationPaymentFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DonationPaymentFullItemBinding>inflateInternal(inflater, R.layout.donation_payment_full_item, null, false, component);
  }

  public static DonationPaymentFullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationPaymentFullItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view under this layout id with the given component and narrows it to
    // this type.
    return (DonationPaymentFullItemBinding)bind(component, view, R.layout.donation_payment_full_item);
  }
}
