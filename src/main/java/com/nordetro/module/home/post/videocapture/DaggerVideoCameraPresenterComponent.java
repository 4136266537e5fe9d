/*
 * Provides an injection component for a presenter that has no members to fill. inject does
 * nothing, and the builder only null-checks a utils module it then discards, so builder().build()
 * and create() yield equivalent empty components.
 */
package com.nordetro.module.home.post.videocapture;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerVideoCameraPresenterComponent implements VideoCameraPresenterComponent {
  private DaggerVideoCameraPresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static VideoCameraPresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(VideoCameraPresenter videoCameraPresenter) {

  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public VideoCameraPresenterComponent build() {
      return new DaggerVideoCameraPresenterComponent();
    }
  }
}
