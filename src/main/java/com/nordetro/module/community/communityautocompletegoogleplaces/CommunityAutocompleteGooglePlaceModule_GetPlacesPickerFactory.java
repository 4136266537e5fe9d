/*
 * Produces the place-autocomplete intent builder for dependency injection by delegating to the
 * module's provider method. get() and the static getPlacesPicker call the module each time with no
 * caching here, and a null result throws with a fixed message instead of being returned.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityAutocompleteGooglePlaceModule_GetPlacesPickerFactory implements Factory<PlaceAutocomplete.IntentBuilder> {
  private final CommunityAutocompleteGooglePlaceModule module;

  public CommunityAutocompleteGooglePlaceModule_GetPlacesPickerFactory(
      CommunityAutocompleteGooglePlaceModule module) {
    this.module = module;
  }

  @Override
  public PlaceAutocomplete.IntentBuilder get() {
    return getPlacesPicker(module);
  }

  public static CommunityAutocompleteGooglePlaceModule_GetPlacesPickerFactory create(
      CommunityAutocompleteGooglePlaceModule module) {
    return new CommunityAutocompleteGooglePlaceModule_GetPlacesPickerFactory(module);
  }

  public static PlaceAutocomplete.IntentBuilder getPlacesPicker(
      CommunityAutocompleteGooglePlaceModule instance) {
    // Fails fast on null, because the provider method is not marked as allowed to return it.
    return Preconditions.checkNotNull(instance.getPlacesPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
