/*
 * Hands out the ServiceAdapter built by CommunityFullScreenProfileModule. Any adapter it returns
 * carries the ServiceClickListener that was stored when the module was constructed.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityFullScreenProfileModule_GetServiceAdapterFactory implements Factory<ServiceAdapter> {
  private final CommunityFullScreenProfileModule module;

  public CommunityFullScreenProfileModule_GetServiceAdapterFactory(CommunityFullScreenProfileModule module) {
    this.module = module;
  }

  @Override
  public ServiceAdapter get() {
    return getServiceAdapter(module);
  }

  public static CommunityFullScreenProfileModule_GetServiceAdapterFactory create(CommunityFullScreenProfileModule module) {
    return new CommunityFullScreenProfileModule_GetServiceAdapterFactory(module);
  }

  /**
   * Builds the adapter and checks it in one step, and throws NullPointerException with the given
   * message when the module returns null.
   */
  public static ServiceAdapter getServiceAdapter(CommunityFullScreenProfileModule instance) {
    return Preconditions.checkNotNull(instance.getServiceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
