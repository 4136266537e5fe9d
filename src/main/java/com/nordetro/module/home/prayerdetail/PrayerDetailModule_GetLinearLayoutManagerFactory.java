/*
 * Adapts PrayerDetailModule.getLinearLayoutManager to a Dagger Factory. Every get() asks the
 * module again, and only the DoubleCheck wrapper in DaggerPrayerDetailComponent turns that into
 * one cached instance.
 */
package com.nordetro.module.home.prayerdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrayerDetailModule_GetLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final PrayerDetailModule module;

  public PrayerDetailModule_GetLinearLayoutManagerFactory(PrayerDetailModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLinearLayoutManager(module);
  }

  public static PrayerDetailModule_GetLinearLayoutManagerFactory create(
      PrayerDetailModule module) {
    return new PrayerDetailModule_GetLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager getLinearLayoutManager(PrayerDetailModule instance) {
    // A null result from the module throws NullPointerException with this message at the point of
    // injection.
    return Preconditions.checkNotNull(instance.getLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
