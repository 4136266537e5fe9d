/*
 * Component whose inject leaves a NamePresenter unchanged, as it sets no fields on it. Its builder
 * takes no modules that affect the result.
 */
package com.nordetro.module.registrationflow.name;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerNamePresenterComponent implements NamePresenterComponent {
  private DaggerNamePresenterComponent() {

  }
  public static Builder builder() {
    return new Builder();
  }
  public static NamePresenterComponent create() {
    return new Builder().build();
  }
  @Override
  public void inject(NamePresenter namePresenter) {}
  public static final class Builder {

    private Builder() {
    }

    public NamePresenterComponent build() {
      return new DaggerNamePresenterComponent();
    }

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      // Throws on null but keeps no reference, so the module has no effect on the built component.
      Preconditions.checkNotNull(utilsModule);
      return this;
    }
  }
}
