/*
 * Dagger factory that produces a CommunityListAdapter by calling the wrapped module's provider
 * method each time get() runs. The static helper throws a NullPointerException with a fixed
 * message if the result is null, because the provider is not marked nullable.
 */
package com.nordetro.module.home.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_GetCommunityListAdapterFactory implements Factory<CommunityListAdapter> {
  private final HomeModule module;

  public HomeModule_GetCommunityListAdapterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public CommunityListAdapter get() {
    return getCommunityListAdapter(module);
  }

  public static HomeModule_GetCommunityListAdapterFactory create(HomeModule module) {
    return new HomeModule_GetCommunityListAdapterFactory(module);
  }

  public static CommunityListAdapter getCommunityListAdapter(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getCommunityListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
