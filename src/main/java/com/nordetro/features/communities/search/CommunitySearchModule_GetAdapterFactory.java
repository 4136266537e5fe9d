/*
 * Lets the dependency graph obtain a CommunityAdapter by calling the module's getAdapter, which
 * gives one new adapter per get().
 */
package com.nordetro.features.communities.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunitySearchModule_GetAdapterFactory implements Factory<CommunityAdapter> {
  private final CommunitySearchModule module;

  public CommunitySearchModule_GetAdapterFactory(CommunitySearchModule module) {
    this.module = module;
  }

  @Override
  public CommunityAdapter get() {
    return getAdapter(module);
  }

  public static CommunitySearchModule_GetAdapterFactory create(CommunitySearchModule module) {
    return new CommunitySearchModule_GetAdapterFactory(module);
  }

  public static CommunityAdapter getAdapter(CommunitySearchModule instance) {
    // If the module method returns null, this throws with the given message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
