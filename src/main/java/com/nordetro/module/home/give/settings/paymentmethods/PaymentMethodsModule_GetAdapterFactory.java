/*
 * Wraps the module's adapter method as a Factory.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodsModule_GetAdapterFactory implements Factory<PaymentMethodsAdapter> {
  private final PaymentMethodsModule module;

  public PaymentMethodsModule_GetAdapterFactory(PaymentMethodsModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsAdapter get() {
    // Calls the module on every get(); this class does no caching, so reusing one adapter per
    // component is left to the component.
    return getAdapter(module);
  }

  public static PaymentMethodsModule_GetAdapterFactory create(PaymentMethodsModule module) {
    return new PaymentMethodsModule_GetAdapterFactory(module);
  }

  public static PaymentMethodsAdapter getAdapter(PaymentMethodsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, not a null
    // adapter.
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
