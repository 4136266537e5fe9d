/*
 * Supplies PhoneActivity's dependencies. The builder takes a UtilsModule, which is required, and a
 * PhoneModule, which gets a default when absent. The constructor turns the utils module into
 * cached providers, and inject then fills the activity's base-class app utils and progress handler
 * plus its presenter. Calls must come in this order: builder, module setters, build, inject.
 */
package com.nordetro.module.registrationflow.phone;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneComponent implements PhoneComponent {
  /**
   * Wrapped in DoubleCheck, so one AppUtils is created on the first get and reused for every later
   * injection by this component.
   */
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  /**
   * Kept for inject, which asks the presenter factory again on every call instead of caching the
   * result.
   */
  private final PhoneModule phoneModule;

  private DaggerPhoneComponent(PhoneModule phoneModuleParam, UtilsModule utilsModule) {
    this.phoneModule = phoneModuleParam;
    initialize(phoneModuleParam, utilsModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhoneModule phoneModuleParam,
      final UtilsModule utilsModule) {
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModule));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModule));
  }

  @Override
  public void inject(PhoneActivity phoneActivity) {
    injectPhoneActivity(phoneActivity);
  }

  private PhoneActivity injectPhoneActivity(PhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    // The presenter is not wrapped in DoubleCheck, so two inject calls on one component go through
    // getPresenter twice.
    PhoneActivity_MembersInjector.injectMPhonePresenter(instance, PhoneModule_GetPresenterFactory.getPresenter(phoneModule));
    return instance;
  }

  public static final class Builder {
    private PhoneModule phoneModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder phoneModule(PhoneModule phoneModule) {
      // checkNotNull throws NullPointerException on null, so a module may be left out but never
      // passed as null.
      this.phoneModule = Preconditions.checkNotNull(phoneModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * A missing phone module is replaced by a default one, but a missing utils module makes
     * checkBuilderRequirement throw IllegalStateException, so utilsModule must be set before
     * build.
     */
    public PhoneComponent build() {
      if (phoneModule == null) {
        this.phoneModule = new PhoneModule();
      }
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerPhoneComponent(phoneModule, utilsModule);
    }
  }
}
