package com.nordetro.base;

import com.nordetro.module.comments.CommentsAdapter;
import com.nordetro.module.comments.CommentsAdapter_MembersInjector;
import com.nordetro.module.community.communityfullscreenprofile.ServiceAdapter;
import com.nordetro.module.community.communityfullscreenprofile.ServiceAdapter_MembersInjector;
import com.nordetro.module.home.homefragment.CommunityListAdapter;
import com.nordetro.module.home.settingsmenu.changecommunities.ChangeCommunityAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppComponent's targets from UtilsModule. Each provider is wrapped in DoubleCheck, so
 * every binding is created at most once per component and shared by all injected targets.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  /**
   * Only the builder constructs this, after checking that the module was set.
   */
  private DaggerAppComponent(UtilsModule utilsModuleParam) {
    initialize(utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final UtilsModule utilsModuleParam) {
    // DoubleCheck keeps the first instance, so one component shares its AppUtils and
    // ProgressBarHandler across every target; each build() makes new ones.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(BaseMvpActivity baseMvpActivity) {
    // BaseMvpActivity and BaseMvpFragment each build their own component, so every screen gets its
    // own instances made with its own context.
    injectBaseMvpActivity(baseMvpActivity);
  }

  @Override
  public void inject(BaseMvpFragment baseMvpFragment) {
    injectBaseMvpFragment(baseMvpFragment);
  }

  @Override
  public void inject(CommentsAdapter commentsAdapter) {
    injectCommentsAdapter(commentsAdapter);
  }

  @Override
  public void inject(ServiceAdapter serviceAdapter) {
    injectServiceAdapter(serviceAdapter);
  }

  /** This ServiceAdapter has no injected members. */
  @Override
  public void inject(
      com.nordetro.module.community.communityprofile.ServiceAdapter serviceAdapter) {
  }

  /** CommunityListAdapter has no injected members. */
  @Override
  public void inject(CommunityListAdapter communityListAdapter) {
  }

  /** ChangeCommunityAdapter has no injected members. */
  @Override
  public void inject(ChangeCommunityAdapter changeCommunityAdapter) {
  }

  /**
   * Returns the instance only to allow chaining; inject ignores the result.
   */
  private BaseMvpActivity injectBaseMvpActivity(BaseMvpActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    return instance;
  }

  private BaseMvpFragment injectBaseMvpFragment(BaseMvpFragment instance) {
    BaseMvpFragment_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    return instance;
  }

  private CommentsAdapter injectCommentsAdapter(CommentsAdapter instance) {
    // CommentsAdapter receives only AppUtils, never a ProgressBarHandler.
    CommentsAdapter_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    return instance;
  }

  private ServiceAdapter injectServiceAdapter(ServiceAdapter instance) {
    // Only the communityfullscreenprofile ServiceAdapter gets AppUtils; the communityprofile one
    // is left untouched.
    ServiceAdapter_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    return instance;
  }

  public static final class Builder {
    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      // A null module throws NullPointerException here rather than later in build.
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public AppComponent build() {
      // Building without utilsModule throws IllegalStateException.
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerAppComponent(utilsModule);
    }
  }
}
