/*
 * Produces the adapter for dependency injection by calling the module's provider method. Both
 * get() and the static getAdapter reach the module on every call with no caching of their own, and
 * they reject a null result. create only wraps the module in a new factory.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityAutocompleteGooglePlaceModule_GetAdapterFactory implements Factory<CommunityAutocompleteGooglePlaceAdapter> {
  private final CommunityAutocompleteGooglePlaceModule module;

  public CommunityAutocompleteGooglePlaceModule_GetAdapterFactory(
      CommunityAutocompleteGooglePlaceModule module) {
    this.module = module;
  }

  @Override
  public CommunityAutocompleteGooglePlaceAdapter get() {
    return getAdapter(module);
  }

  public static CommunityAutocompleteGooglePlaceModule_GetAdapterFactory create(
      CommunityAutocompleteGooglePlaceModule module) {
    return new CommunityAutocompleteGooglePlaceModule_GetAdapterFactory(module);
  }

  public static CommunityAutocompleteGooglePlaceAdapter getAdapter(
      CommunityAutocompleteGooglePlaceModule instance) {
    // checkNotNull throws a NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
