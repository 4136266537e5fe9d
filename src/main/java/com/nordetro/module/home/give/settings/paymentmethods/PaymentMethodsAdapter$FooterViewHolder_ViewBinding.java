/*
 * Binds the add-card footer's container view to the footer holder and releases it on unbind.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class PaymentMethodsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodsAdapter.FooterViewHolder target;

  @UiThread
  public PaymentMethodsAdapter$FooterViewHolder_ViewBinding(PaymentMethodsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated footer layout has no view with this id.
    target.addCardContainer = Utils.findRequiredView(source, R.id.add_card_container, "field 'addCardContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodsAdapter.FooterViewHolder target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCardContainer = null;
  }
}
