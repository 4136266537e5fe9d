/*
 * Wires the notifications screen's dependencies. The builder collects a NotificationsModule and a
 * UtilsModule, and build() rejects either one if it is missing. The constructor wraps the
 * UtilsModule factories in DoubleCheck providers, so each component instance hands out one shared
 * AppUtils and one shared ProgressBarHandler. inject() fills the activity's base fields from those
 * cached providers and asks the module for a new presenter on every call.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("FieldCanBeLocal")
public final class DaggerNotificationsComponent implements NotificationsComponent {
  /**
   * Kept so each injection can call the module's presenter method directly, because the presenter
   * is never cached.
   */
  private final NotificationsModule notificationsModule;
  private Provider<AppUtils> getAppUtilsProvider;
  private Provider<ProgressBarHandler> getProgressBarProvider;

  private DaggerNotificationsComponent(NotificationsModule notificationsModuleParam, UtilsModule utilsModuleParam) {
    this.notificationsModule = notificationsModuleParam;
    initialize(notificationsModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final NotificationsModule notificationsModuleParam, final UtilsModule utilsModuleParam) {

    // DoubleCheck memoizes the factory, so every get() on this component returns the instance
    // created the first time.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));

    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));

  }

  @Override
  public void inject(NotificationsActivity activity) {
    injectNotificationsActivity(activity);
  }

  private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    // Not wrapped in a provider, so each inject call builds a separate NotificationsPresenter
    // through the module.
    NotificationsActivity_MembersInjector.injectPresenter(instance, NotificationsModule_GetPresenterFactory.getPresenter(notificationsModule));
    return instance;
  }

  public static final class Builder {
    private NotificationsModule notificationsModule;
    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public NotificationsComponent build() {
      // Throws if either setter was never called; the setters themselves already reject null
      // arguments.
      Preconditions.checkBuilderRequirement(notificationsModule, NotificationsModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerNotificationsComponent(notificationsModule, utilsModule);
    }
  }
}
