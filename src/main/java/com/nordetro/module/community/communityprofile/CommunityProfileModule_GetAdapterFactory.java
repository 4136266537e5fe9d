/*
 * Wraps the module's getAdapter provider as a Dagger Factory for LeaderAdapter. Each get() calls
 * the module again, so any caching for the singleton scope has to happen outside this class.
 */
package com.nordetro.module.community.communityprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityProfileModule_GetAdapterFactory implements Factory<LeaderAdapter> {
  private final CommunityProfileModule module;

  public CommunityProfileModule_GetAdapterFactory(CommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public LeaderAdapter get() {
    return getAdapter(module);
  }

  public static CommunityProfileModule_GetAdapterFactory create(CommunityProfileModule module) {
    return new CommunityProfileModule_GetAdapterFactory(module);
  }

  public static LeaderAdapter getAdapter(CommunityProfileModule instance) {
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
