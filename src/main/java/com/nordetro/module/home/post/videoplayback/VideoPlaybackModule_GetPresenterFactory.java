/*
 * Adapts the module's getPresenter method to the Provider interface. The component calls get() and
 * receives a presenter built by the module held in this factory.
 */
package com.nordetro.module.home.post.videoplayback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlaybackModule_GetPresenterFactory implements Factory<VideoPlaybackPresenter> {
  private final VideoPlaybackModule module;

  public VideoPlaybackModule_GetPresenterFactory(VideoPlaybackModule module) {
    this.module = module;
  }

  @Override
  public VideoPlaybackPresenter get() {
    return getPresenter(module);
  }

  public static VideoPlaybackModule_GetPresenterFactory create(VideoPlaybackModule module) {
    return new VideoPlaybackModule_GetPresenterFactory(module);
  }

  public static VideoPlaybackPresenter getPresenter(VideoPlaybackModule instance) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // leaving a null presenter in the activity.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
