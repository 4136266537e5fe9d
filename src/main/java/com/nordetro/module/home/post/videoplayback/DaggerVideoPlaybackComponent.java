/*
 * Builds the object graph for the video playback screen and injects it into the activity. The
 * builder needs both the playback module and the utils module, and build fails if either was not
 * set. The constructor wires three providers once. Each provider creates its object on the first
 * get and returns that same object afterwards. Injection pulls the app utils, progress handler and
 * presenter from those providers and writes them into the activity's fields.
 */
package com.nordetro.module.home.post.videoplayback;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoPlaybackComponent implements VideoPlaybackComponent {
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<VideoPlaybackPresenter> getPresenterProvider;

  private DaggerVideoPlaybackComponent(VideoPlaybackModule videoPlaybackModuleParam,
      UtilsModule utilsModuleParam) {

    initialize(videoPlaybackModuleParam, utilsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoPlaybackModule videoPlaybackModuleParam,
      final UtilsModule utilsModuleParam) {
    // DoubleCheck caches each result, so a second inject call on the same component hands out the
    // same AppUtils, ProgressBarHandler and presenter instances rather than new ones.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getPresenterProvider = DoubleCheck.provider(VideoPlaybackModule_GetPresenterFactory.create(videoPlaybackModuleParam));
  }

  @Override
  public void inject(VideoPlaybackWithPostActivity videoPlaybackWithPostActivity) {
    injectVideoPlaybackWithPostActivity(videoPlaybackWithPostActivity);
  }

  private VideoPlaybackWithPostActivity injectVideoPlaybackWithPostActivity(
      VideoPlaybackWithPostActivity instance) {
    // Fills the fields declared in BaseMvpActivity first; the activity relies on mAppUtils for its
    // empty-path toast. The presenter field declared in the activity itself is set last.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    VideoPlaybackWithPostActivity_MembersInjector.injectMPresenter(instance, getPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoPlaybackModule videoPlaybackModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder videoPlaybackModule(VideoPlaybackModule videoPlaybackModule) {
      // checkNotNull throws at this call, so a null module is rejected when it is passed in rather
      // than later at build time.
      this.videoPlaybackModule = Preconditions.checkNotNull(videoPlaybackModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public VideoPlaybackComponent build() {
      // Neither module has a default, so leaving either unset makes checkBuilderRequirement throw
      // IllegalStateException, naming the missing module class.
      Preconditions.checkBuilderRequirement(videoPlaybackModule, VideoPlaybackModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerVideoPlaybackComponent(videoPlaybackModule, utilsModule);
    }
  }
}
