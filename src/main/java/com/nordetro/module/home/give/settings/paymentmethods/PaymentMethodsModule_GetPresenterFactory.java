/*
 * Wraps the module's presenter method as a Factory.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodsModule_GetPresenterFactory implements Factory<PaymentMethodsPresenter> {
  private final PaymentMethodsModule module;

  public PaymentMethodsModule_GetPresenterFactory(PaymentMethodsModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsPresenter get() {
    // Calls the module on every get(), and the module builds a new presenter each time, so each
    // injection site gets its own.
    return getPresenter(module);
  }

  public static PaymentMethodsModule_GetPresenterFactory create(PaymentMethodsModule module) {
    return new PaymentMethodsModule_GetPresenterFactory(module);
  }

  public static PaymentMethodsPresenter getPresenter(PaymentMethodsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, not a null
    // presenter.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
