/*
 * Adapts PrayerDetailModule.getPresenter to a Dagger Factory. DaggerPrayerDetailComponent skips
 * the instance and calls the static getPresenter directly, so no caching applies and each call
 * builds a new presenter.
 */
package com.nordetro.module.home.prayerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrayerDetailModule_GetPresenterFactory implements Factory<PrayerDetailPresenter> {
  private final PrayerDetailModule module;

  public PrayerDetailModule_GetPresenterFactory(PrayerDetailModule module) {
    this.module = module;
  }

  @Override
  public PrayerDetailPresenter get() {
    return getPresenter(module);
  }

  public static PrayerDetailModule_GetPresenterFactory create(PrayerDetailModule module) {
    return new PrayerDetailModule_GetPresenterFactory(module);
  }

  public static PrayerDetailPresenter getPresenter(PrayerDetailModule instance) {
    // A null presenter from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
