/*
 * Sets the three injected fields of NotificationsActivity from providers. The two inherited
 * base-activity fields go through the base class's injector, and the presenter field is set
 * directly. create() and the constructor only store the providers, and nothing is resolved until
 * injectMembers calls get() on each one. DaggerNotificationsComponent does not use an instance of
 * this class; it calls only the static injectPresenter, passing a presenter taken from the module.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("FieldCanBeLocal")
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsActivity_MembersInjector(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(
        mAppUtilsProvider, mProgressHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NotificationsActivity instance, NotificationsPresenter presenter) {
    // Assigns the package-private field directly, which works only because this class is in the
    // activity's package.
    instance.presenter = presenter;
  }
}
