/*
 * Produces the list layout manager for dependency injection by delegating to the module's provider
 * method. get() and the static getLinearLayoutManager make a fresh call to the module each time,
 * keep nothing between calls, and fail with an error if the module returns null.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityAutocompleteGooglePlaceModule_GetLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunityAutocompleteGooglePlaceModule module;

  public CommunityAutocompleteGooglePlaceModule_GetLinearLayoutManagerFactory(
      CommunityAutocompleteGooglePlaceModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLinearLayoutManager(module);
  }

  public static CommunityAutocompleteGooglePlaceModule_GetLinearLayoutManagerFactory create(
      CommunityAutocompleteGooglePlaceModule module) {
    return new CommunityAutocompleteGooglePlaceModule_GetLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager getLinearLayoutManager(
      CommunityAutocompleteGooglePlaceModule instance) {
    // A null result from the provider throws here rather than reaching the injected field.
    return Preconditions.checkNotNull(instance.getLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
