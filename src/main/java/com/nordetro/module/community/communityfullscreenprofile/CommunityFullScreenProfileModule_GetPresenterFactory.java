/*
 * Hands out the CommunityFullScreenProfilePresenter built by CommunityFullScreenProfileModule,
 * which needs a module instance already created with its Context.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityFullScreenProfileModule_GetPresenterFactory implements Factory<CommunityFullScreenProfilePresenter> {
  private final CommunityFullScreenProfileModule module;

  public CommunityFullScreenProfileModule_GetPresenterFactory(CommunityFullScreenProfileModule module) {
    this.module = module;
  }

  @Override
  public CommunityFullScreenProfilePresenter get() {
    return getPresenter(module);
  }

  public static CommunityFullScreenProfileModule_GetPresenterFactory create(CommunityFullScreenProfileModule module) {
    return new CommunityFullScreenProfileModule_GetPresenterFactory(module);
  }

  /**
   * Calls the module method directly, so each call builds a new presenter and a new SessionManager
   * lookup; a null result makes checkNotNull throw.
   */
  public static CommunityFullScreenProfilePresenter getPresenter(CommunityFullScreenProfileModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
