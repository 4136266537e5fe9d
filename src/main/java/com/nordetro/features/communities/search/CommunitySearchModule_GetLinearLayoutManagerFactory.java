/*
 * Wraps the module's getLinearLayoutManager as a Factory. Every get() calls the module, which
 * builds a new LinearLayoutManager on the module's activity.
 */
package com.nordetro.features.communities.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunitySearchModule_GetLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunitySearchModule module;

  public CommunitySearchModule_GetLinearLayoutManagerFactory(CommunitySearchModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLinearLayoutManager(module);
  }

  public static CommunitySearchModule_GetLinearLayoutManagerFactory create(
      CommunitySearchModule module) {
    return new CommunitySearchModule_GetLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager getLinearLayoutManager(CommunitySearchModule instance) {
    // Throws if the module returns null, so an injected layout manager is never null.
    return Preconditions.checkNotNull(instance.getLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
