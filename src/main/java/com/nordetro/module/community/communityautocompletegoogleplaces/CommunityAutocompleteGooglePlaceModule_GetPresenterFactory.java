/*
 * Produces the screen's presenter for dependency injection by delegating to the module's provider
 * method. get() and the static getPresenter call the module on every request, keep no instance
 * themselves, and throw if the module hands back null.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityAutocompleteGooglePlaceModule_GetPresenterFactory implements Factory<CommunityAutocompleteGooglePlacePresenter> {
  private final CommunityAutocompleteGooglePlaceModule module;

  public CommunityAutocompleteGooglePlaceModule_GetPresenterFactory(
      CommunityAutocompleteGooglePlaceModule module) {
    this.module = module;
  }

  @Override
  public CommunityAutocompleteGooglePlacePresenter get() {
    return getPresenter(module);
  }

  public static CommunityAutocompleteGooglePlaceModule_GetPresenterFactory create(
      CommunityAutocompleteGooglePlaceModule module) {
    return new CommunityAutocompleteGooglePlaceModule_GetPresenterFactory(module);
  }

  public static CommunityAutocompleteGooglePlacePresenter getPresenter(
      CommunityAutocompleteGooglePlaceModule instance) {
    // A null presenter from the module throws here with this message instead of being injected.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
