/*
 * Exposes the module's horizontal LinearLayoutManager provider as a Dagger Factory. get()
 * delegates straight to the module, which builds a fresh manager on every call. Reuse under the
 * singleton scope is not handled in this class.
 */
package com.nordetro.module.community.communityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityProfileModule_GetLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunityProfileModule module;

  public CommunityProfileModule_GetLayoutManagerFactory(CommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLayoutManager(module);
  }

  public static CommunityProfileModule_GetLayoutManagerFactory create(CommunityProfileModule module) {
    return new CommunityProfileModule_GetLayoutManagerFactory(module);
  }

  /**
   * Static entry point that calls the provider and rejects a null result with a
   * NullPointerException carrying the shown message.
   */
  public static LinearLayoutManager getLayoutManager(CommunityProfileModule instance) {
    return Preconditions.checkNotNull(instance.getLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
