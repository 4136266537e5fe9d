/*
 * Factory that yields the module's HomePresenter. get() forwards to the static helper, which calls
 * getPresenter() on the module and rejects a null result with a NullPointerException. No instance
 * is kept here.
 */
package com.nordetro.module.home.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_GetPresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  public HomeModule_GetPresenterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    return getPresenter(module);
  }

  public static HomeModule_GetPresenterFactory create(HomeModule module) {
    return new HomeModule_GetPresenterFactory(module);
  }

  public static HomePresenter getPresenter(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
