/*
 * Provides a presenter component whose inject method assigns nothing and whose builder checks but
 * discards any UtilsModule, so the result is the same whichever way it is built.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerCommunityFullScreenProfilePresenterComponent implements CommunityFullScreenProfilePresenterComponent {
  private DaggerCommunityFullScreenProfilePresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Since no module is required, create() gives the same result as builder().build().
   */
  public static CommunityFullScreenProfilePresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(CommunityFullScreenProfilePresenter communityFullScreenProfilePresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      // The argument is still checked for null, so passing null throws even though the module is
      // discarded.
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public CommunityFullScreenProfilePresenterComponent build() {
      return new DaggerCommunityFullScreenProfilePresenterComponent();
    }
  }
}
