/*
 * Wraps VideoCameraModule.getPresenter as a provider. Both get and the static getPresenter call
 * the module each time, so no instance is cached. A null return fails with the message below
 * instead of reaching the activity.
 */
package com.nordetro.module.home.post.videocapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCameraModule_GetPresenterFactory implements Factory<VideoCameraPresenter> {
  private final VideoCameraModule module;

  public VideoCameraModule_GetPresenterFactory(VideoCameraModule module) {
    this.module = module;
  }

  @Override
  public VideoCameraPresenter get() {
    return getPresenter(module);
  }

  public static VideoCameraModule_GetPresenterFactory create(VideoCameraModule module) {
    return new VideoCameraModule_GetPresenterFactory(module);
  }

  public static VideoCameraPresenter getPresenter(VideoCameraModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
