/*
 * Gives a component for PhonePresenter whose inject sets nothing. Both builder().build() and
 * create return a bare instance, and the deprecated utilsModule setter only null-checks its
 * argument and then discards it.
 */
package com.nordetro.module.registrationflow.phone;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerPhonePresenterComponent implements PhonePresenterComponent {
  private DaggerPhonePresenterComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), possible because no module is required.
   */
  public static PhonePresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(PhonePresenter phonePresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public PhonePresenterComponent build() {
      return new DaggerPhonePresenterComponent();
    }
  }
}
