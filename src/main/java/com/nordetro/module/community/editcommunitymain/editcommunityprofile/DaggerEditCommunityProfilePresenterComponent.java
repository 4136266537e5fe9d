/*
 * Supplies a component for EditCommunityProfilePresenter whose inject method sets nothing, so it
 * holds no state and needs no modules.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerEditCommunityProfilePresenterComponent implements EditCommunityProfilePresenterComponent {
  private DaggerEditCommunityProfilePresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static EditCommunityProfilePresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(EditCommunityProfilePresenter editCommunityProfilePresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * Accepts a UtilsModule only to check that it is non-null, then discards it; the built
     * component never uses it.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public EditCommunityProfilePresenterComponent build() {
      return new DaggerEditCommunityProfilePresenterComponent();
    }
  }
}
