/*
 * Supplies a PrayerDetailPresenterComponent whose inject method writes nothing into the presenter,
 * so the presenter's dependencies come only from its constructor. The builder keeps no state, so
 * create() and builder().build() yield equivalent components.
 */
package com.nordetro.module.home.prayerdetail;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerPrayerDetailPresenterComponent implements PrayerDetailPresenterComponent {
  private DaggerPrayerDetailPresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PrayerDetailPresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(PrayerDetailPresenter prayerDetailPresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      // A null module is still rejected here even though build() never reads it.
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public PrayerDetailPresenterComponent build() {
      return new DaggerPrayerDetailPresenterComponent();
    }
  }
}
