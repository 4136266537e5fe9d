/*
 * Adapts PrayerDetailModule.getCommentsAdapter to a Dagger Factory so DaggerPrayerDetailComponent
 * can wrap it in a DoubleCheck. get() delegates to the static method, which calls the module each
 * time.
 */
package com.nordetro.module.home.prayerdetail;

import com.nordetro.module.comments.CommentsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrayerDetailModule_GetCommentsAdapterFactory implements Factory<CommentsAdapter> {
  private final PrayerDetailModule module;

  public PrayerDetailModule_GetCommentsAdapterFactory(PrayerDetailModule module) {
    this.module = module;
  }

  @Override
  public CommentsAdapter get() {
    return getCommentsAdapter(module);
  }

  public static PrayerDetailModule_GetCommentsAdapterFactory create(PrayerDetailModule module) {
    return new PrayerDetailModule_GetCommentsAdapterFactory(module);
  }

  public static CommentsAdapter getCommentsAdapter(PrayerDetailModule instance) {
    // A null adapter from the module throws NullPointerException with this message rather than
    // reaching the activity.
    return Preconditions.checkNotNull(instance.getCommentsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
