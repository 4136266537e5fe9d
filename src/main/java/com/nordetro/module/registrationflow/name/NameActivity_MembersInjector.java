/*
 * Sets NameActivity's injected fields through Dagger providers. The two base-class fields go
 * through BaseMvpActivity_MembersInjector and mPresenter is assigned directly. Every injectMembers
 * call asks each provider for an instance with get.
 */
package com.nordetro.module.registrationflow.name;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameActivity_MembersInjector implements MembersInjector<NameActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<NamePresenter> mPresenterProvider;

  public NameActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<NamePresenter> mPresenterProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NameActivity> create(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<NamePresenter> mPresenterProvider) {
    return new NameActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NameActivity instance) {
    // Base-class fields are filled first, then the presenter. Each value comes from its provider
    // at injection time, not when this injector is constructed.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NameActivity instance, NamePresenter mPresenter) {
    // A direct write to the package-private field, which works because this class shares
    // NameActivity's package.
    instance.mPresenter = mPresenter;
  }
}
