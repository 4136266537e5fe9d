/*
 * Wraps the module's layout-manager method as a Factory.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodsModule_GetLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final PaymentMethodsModule module;

  public PaymentMethodsModule_GetLayoutManagerFactory(PaymentMethodsModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // Calls the module on every get(); this class does no caching, so reusing one instance per
    // component is left to the component.
    return getLayoutManager(module);
  }

  public static PaymentMethodsModule_GetLayoutManagerFactory create(PaymentMethodsModule module) {
    return new PaymentMethodsModule_GetLayoutManagerFactory(module);
  }

  public static LinearLayoutManager getLayoutManager(PaymentMethodsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive a null layout manager.
    return Preconditions.checkNotNull(instance.getLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
