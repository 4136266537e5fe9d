/*
 * Supplies a component for VideoPlaybackPresenter whose inject call sets nothing. create() and
 * builder().build() yield equivalent components with no bindings.
 */
package com.nordetro.module.home.post.videoplayback;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerVideoPlaybackPresenterComponent implements VideoPlaybackPresenterComponent {
  private DaggerVideoPlaybackPresenterComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static VideoPlaybackPresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(VideoPlaybackPresenter videoPlaybackPresenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public VideoPlaybackPresenterComponent build() {
      return new DaggerVideoPlaybackPresenterComponent();
    }
  }
}
