/*
 * A presenter component that injects nothing: inject leaves the HomePresenter untouched, and the
 * builder's module setters only reject null and then discard the argument. create and
 * builder().build() therefore give the same empty component.
 */
package com.nordetro.module.home.homefragment;

import com.nordetro.repository.FeedDaoModule;
import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerHomePresenterComponent implements HomePresenterComponent {
  private DaggerHomePresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HomePresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(HomePresenter homePresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * Passing a module has no effect on the built component; a null argument only makes this call
     * throw.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    @Deprecated
    public Builder feedDaoModule(FeedDaoModule feedDaoModule) {
      Preconditions.checkNotNull(feedDaoModule);
      return this;
    }

    public HomePresenterComponent build() {
      return new DaggerHomePresenterComponent();
    }
  }
}
