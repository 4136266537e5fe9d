/*
 * Binds the card row's icon, label, default badge and clickable container to the item holder,
 * checking each view's type, and releases them on unbind.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class PaymentMethodsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodsAdapter.ItemViewHolder target;

  @UiThread
  public PaymentMethodsAdapter$ItemViewHolder_ViewBinding(PaymentMethodsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the expected class,
    // so a layout change fails when the holder is created.
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", AppCompatImageView.class);
    target.cardTextLabel = Utils.findRequiredViewAsType(source, R.id.card_text_label, "field 'cardTextLabel'", TextView.class);
    target.defaultTextLabel = Utils.findRequiredViewAsType(source, R.id.default_text_label, "field 'defaultTextLabel'", TextView.class);
    target.cardContainer = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodsAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIcon = null;
    target.cardTextLabel = null;
    target.defaultTextLabel = null;
    target.cardContainer = null;
  }
}
