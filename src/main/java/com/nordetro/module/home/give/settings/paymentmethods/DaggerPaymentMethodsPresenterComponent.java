package com.nordetro.module.home.give.settings.paymentmethods;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

/**
 * No members are injected into the presenter, so inject does nothing, and UtilsModule is only
 * null-checked and then dropped.
 */
public final class DaggerPaymentMethodsPresenterComponent implements PaymentMethodsPresenterComponent {
  private DaggerPaymentMethodsPresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PaymentMethodsPresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public PaymentMethodsPresenterComponent build() {
      return new DaggerPaymentMethodsPresenterComponent();
    }
  }
}
