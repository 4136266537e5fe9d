/*
 * Exposes the module's ServiceAdapter provider as a Dagger Factory. get() delegates to the module
 * each time, and the module builds an empty adapter on each call. This class does no caching.
 */
package com.nordetro.module.community.communityprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityProfileModule_GetServiceAdapterFactory implements Factory<ServiceAdapter> {
  private final CommunityProfileModule module;

  public CommunityProfileModule_GetServiceAdapterFactory(CommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public ServiceAdapter get() {
    return getServiceAdapter(module);
  }

  public static CommunityProfileModule_GetServiceAdapterFactory create(CommunityProfileModule module) {
    return new CommunityProfileModule_GetServiceAdapterFactory(module);
  }

  /**
   * Static helper that calls the provider and fails with a NullPointerException carrying the shown
   * message if the module returns null.
   */
  public static ServiceAdapter getServiceAdapter(CommunityProfileModule instance) {
    return Preconditions.checkNotNull(instance.getServiceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
