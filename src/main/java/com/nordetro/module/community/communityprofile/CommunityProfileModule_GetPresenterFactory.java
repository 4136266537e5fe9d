/*
 * Exposes the module's presenter provider as a Dagger Factory. Every get() makes a new
 * CommunityProfilePresenter through the module, so reuse under @Singleton depends on whoever holds
 * this factory.
 */
package com.nordetro.module.community.communityprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityProfileModule_GetPresenterFactory implements Factory<CommunityProfilePresenter> {
  private final CommunityProfileModule module;

  public CommunityProfileModule_GetPresenterFactory(CommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public CommunityProfilePresenter get() {
    return getPresenter(module);
  }

  public static CommunityProfileModule_GetPresenterFactory create(CommunityProfileModule module) {
    return new CommunityProfileModule_GetPresenterFactory(module);
  }

  /**
   * Calls getPresenter on the given module and turns a null return into a NullPointerException,
   * because null is not allowed from this provider.
   */
  public static CommunityProfilePresenter getPresenter(CommunityProfileModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
