/*
 * Wraps the module's getAutoSearchAdapter as a Factory. The factory itself caches nothing: get()
 * calls the module method every time. Sharing one adapter therefore depends on the component
 * wrapping this factory in a scoped provider for the @Singleton binding.
 */
package com.nordetro.features.communities.search;

import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunitySearchModule_GetAutoSearchAdapterFactory implements Factory<CommunityAutocompleteGooglePlaceAdapter> {
  private final CommunitySearchModule module;

  public CommunitySearchModule_GetAutoSearchAdapterFactory(CommunitySearchModule module) {
    this.module = module;
  }

  @Override
  public CommunityAutocompleteGooglePlaceAdapter get() {
    return getAutoSearchAdapter(module);
  }

  public static CommunitySearchModule_GetAutoSearchAdapterFactory create(CommunitySearchModule module) {
    return new CommunitySearchModule_GetAutoSearchAdapterFactory(module);
  }

  public static CommunityAutocompleteGooglePlaceAdapter getAutoSearchAdapter(
      CommunitySearchModule instance) {
    // A null from the module is rejected with an exception here, so an injected adapter is never
    // null.
    return Preconditions.checkNotNull(instance.getAutoSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
