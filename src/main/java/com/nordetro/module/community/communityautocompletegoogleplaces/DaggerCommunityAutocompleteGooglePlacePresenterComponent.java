/*
 * Presenter component with nothing to provide: inject leaves the presenter untouched, and the
 * builder only null-checks the utils module before dropping it.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerCommunityAutocompleteGooglePlacePresenterComponent implements CommunityAutocompleteGooglePlacePresenterComponent {
  private DaggerCommunityAutocompleteGooglePlacePresenterComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), since the builder holds no state.
   */
  public static CommunityAutocompleteGooglePlacePresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(CommunityAutocompleteGooglePlacePresenter communityAutocompleteGooglePlacePresenter) {
  }

  public static final class Builder {
    private Builder() {}

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      // The module is checked for null and then discarded, because this component never reads it.
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public CommunityAutocompleteGooglePlacePresenterComponent build() {
      return new DaggerCommunityAutocompleteGooglePlacePresenterComponent();
    }
  }
}
