/*
 * Hands out the LeaderAdapter built by CommunityFullScreenProfileModule, turning the module method
 * into a factory that other code can call through get().
 */
package com.nordetro.module.community.communityfullscreenprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityFullScreenProfileModule_GetAdapterFactory implements Factory<LeaderAdapter> {
  private final CommunityFullScreenProfileModule module;

  public CommunityFullScreenProfileModule_GetAdapterFactory(CommunityFullScreenProfileModule module) {
    this.module = module;
  }

  @Override
  public LeaderAdapter get() {
    return getAdapter(module);
  }

  public static CommunityFullScreenProfileModule_GetAdapterFactory create(CommunityFullScreenProfileModule module) {
    return new CommunityFullScreenProfileModule_GetAdapterFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, because
   * this binding is not marked as nullable.
   */
  public static LeaderAdapter getAdapter(CommunityFullScreenProfileModule instance) {
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
