/*
 * Factory for CommunitySearchPresenter that delegates to the module's getPresenter, so each get()
 * yields a new presenter bound to the module's activity.
 */
package com.nordetro.features.communities.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunitySearchModule_GetPresenterFactory implements Factory<CommunitySearchPresenter> {
  private final CommunitySearchModule module;

  public CommunitySearchModule_GetPresenterFactory(CommunitySearchModule module) {
    this.module = module;
  }

  @Override
  public CommunitySearchPresenter get() {
    return getPresenter(module);
  }

  public static CommunitySearchModule_GetPresenterFactory create(CommunitySearchModule module) {
    return new CommunitySearchModule_GetPresenterFactory(module);
  }

  public static CommunitySearchPresenter getPresenter(CommunitySearchModule instance) {
    // Rejects a null presenter with an exception instead of injecting it.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
