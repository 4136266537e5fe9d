/*
 * Builds the dependency graph for the video capture screen. The builder demands both modules, the
 * constructor wraps the utils factories in DoubleCheck providers, and inject fills the activity's
 * fields from them. AppUtils and ProgressBarHandler come from those cached providers, so one
 * component hands the same instances to every injection. The presenter is built fresh from the
 * video module on each inject call.
 */
package com.nordetro.module.home.post.videocapture;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoCameraComponent implements VideoCameraComponent {
  private final VideoCameraModule videoCameraModule;

  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private DaggerVideoCameraComponent(
      VideoCameraModule videoCameraModuleParam, UtilsModule utilsModuleParam) {
    this.videoCameraModule = videoCameraModuleParam;
    initialize(videoCameraModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoCameraModule videoCameraModuleParam, final UtilsModule utilsModuleParam) {
    // DoubleCheck memoizes the factory, so each UtilsModule method runs at most once per
    // component, even if several threads ask at the same time.
    this.getAppUtilsProvider =
        DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));

    this.getProgressBarProvider =
        DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(VideoCameraActivity videoCameraActivity) {
    injectVideoCameraActivity(videoCameraActivity);
  }

  private VideoCameraActivity injectVideoCameraActivity(VideoCameraActivity instance) {
    // Base-class fields are filled first, then the activity's own. The app-utils provider is read
    // twice, but both reads return the one cached instance.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    // Calls the module's provides method directly, so nothing caches the presenter between
    // injections.
    VideoCameraActivity_MembersInjector.injectVideoCameraPresenter(instance, VideoCameraModule_GetPresenterFactory.getPresenter(videoCameraModule));
    VideoCameraActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoCameraModule videoCameraModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder videoCameraModule(VideoCameraModule videoCameraModule) {
      this.videoCameraModule = Preconditions.checkNotNull(videoCameraModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never set. The setters above already
     * reject null, so a module is never null once set.
     */
    public VideoCameraComponent build() {
      Preconditions.checkBuilderRequirement(videoCameraModule, VideoCameraModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerVideoCameraComponent(videoCameraModule, utilsModule);
    }
  }
}
