/*
 * Sets the three injected fields of VideoPlaybackWithPostActivity from providers supplied at
 * construction. injectMembers writes the two fields inherited from BaseMvpActivity through that
 * class's injector, then sets the presenter through injectMPresenter. DaggerVideoPlaybackComponent
 * calls the static injectMPresenter directly, without creating an instance of this class.
 */
package com.nordetro.module.home.post.videoplayback;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlaybackWithPostActivity_MembersInjector implements MembersInjector<VideoPlaybackWithPostActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<VideoPlaybackPresenter> mPresenterProvider;

  public VideoPlaybackWithPostActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<VideoPlaybackPresenter> mPresenterProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPlaybackWithPostActivity> create(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<VideoPlaybackPresenter> mPresenterProvider) {
    return new VideoPlaybackWithPostActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlaybackWithPostActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which requires the activity to be in this package.
   */
  public static void injectMPresenter(VideoPlaybackWithPostActivity instance,
      VideoPlaybackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
