/*
 * Factory that yields the module's HomeAdapter. get() forwards to the static helper, which calls
 * getHomeAdapter() on the module and fails with a NullPointerException if it returns null. Nothing
 * is cached here.
 */
package com.nordetro.module.home.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_GetHomeAdapterFactory implements Factory<HomeAdapter> {
  private final HomeModule module;

  public HomeModule_GetHomeAdapterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeAdapter get() {
    return getHomeAdapter(module);
  }

  public static HomeModule_GetHomeAdapterFactory create(HomeModule module) {
    return new HomeModule_GetHomeAdapterFactory(module);
  }

  public static HomeAdapter getHomeAdapter(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getHomeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
