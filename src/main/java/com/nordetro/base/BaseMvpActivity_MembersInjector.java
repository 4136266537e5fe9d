package com.nordetro.base;

import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseMvpActivity's injected fields; the components of its subclasses call the static
 * methods before injecting their own fields.
 */
public final class BaseMvpActivity_MembersInjector implements MembersInjector<BaseMvpActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  public BaseMvpActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
  }

  public static MembersInjector<BaseMvpActivity> create(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider) {
    return new BaseMvpActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity instance) {
    // Each injection asks both providers again; whether that gives a shared or a new instance
    // depends on the provider.
    injectMAppUtils(instance, mAppUtilsProvider.get());
    injectMProgressHandler(instance, mProgressHandlerProvider.get());
  }

  /**
   * Static so a component can set the field on any subclass instance without building this
   * injector.
   */
  public static void injectMAppUtils(BaseMvpActivity instance, AppUtils mAppUtils) {
    instance.mAppUtils = mAppUtils;
  }

  public static void injectMProgressHandler(BaseMvpActivity instance,
      ProgressBarHandler mProgressHandler) {
    instance.mProgressHandler = mProgressHandler;
  }
}
