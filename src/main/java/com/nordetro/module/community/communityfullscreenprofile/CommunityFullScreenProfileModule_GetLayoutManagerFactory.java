/*
 * Hands out the LinearLayoutManager built by CommunityFullScreenProfileModule. Each call to get()
 * invokes the module method again, so any reuse of one instance has to come from a scoping wrapper
 * around this factory.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityFullScreenProfileModule_GetLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunityFullScreenProfileModule module;

  public CommunityFullScreenProfileModule_GetLayoutManagerFactory(CommunityFullScreenProfileModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLayoutManager(module);
  }

  public static CommunityFullScreenProfileModule_GetLayoutManagerFactory create(CommunityFullScreenProfileModule module) {
    return new CommunityFullScreenProfileModule_GetLayoutManagerFactory(module);
  }

  /**
   * A null result from the module is refused with a NullPointerException here, not passed to the
   * RecyclerView.
   */
  public static LinearLayoutManager getLayoutManager(CommunityFullScreenProfileModule instance) {
    return Preconditions.checkNotNull(instance.getLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
