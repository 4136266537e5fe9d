/*
 * Injects PhoneActivity's fields from three providers. The two base-activity fields go through
 * BaseMvpActivity_MembersInjector, and the presenter is set directly. Each injectMembers call asks
 * every provider again, so the providers decide whether instances are shared. DaggerPhoneComponent
 * reuses only the static presenter setter.
 */
package com.nordetro.module.registrationflow.phone;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneActivity_MembersInjector implements MembersInjector<PhoneActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<PhonePresenter> mPhonePresenterProvider;

  public PhoneActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PhonePresenter> mPhonePresenterProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mPhonePresenterProvider = mPhonePresenterProvider;
  }

  public static MembersInjector<PhoneActivity> create(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PhonePresenter> mPhonePresenterProvider) {
    return new PhoneActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, mPhonePresenterProvider);
  }

  @Override
  public void injectMembers(PhoneActivity instance) {
    // Base-class fields are filled first, then PhoneActivity's own field.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectMPhonePresenter(instance, mPhonePresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPhonePresenter is package-visible and this
   * class is in the same package.
   */
  public static void injectMPhonePresenter(PhoneActivity instance, PhonePresenter mPhonePresenter) {
    instance.mPhonePresenter = mPhonePresenter;
  }
}
