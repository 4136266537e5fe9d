/*
 * Dagger component that injects a NameActivity with app utilities, a progress bar handler and a
 * presenter. The builder collects a NameModule and a required UtilsModule, and build creates the
 * NameModule itself when none was given. The two utility providers are memoized for the life of
 * the component, while the presenter is requested from the module on every inject call.
 */
package com.nordetro.module.registrationflow.name;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNameComponent implements NameComponent {
  /**
   * Wrapped in DoubleCheck, so the factory runs at most once and every injection gets the same
   * instance.
   */
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private final NameModule nameModule;

  private DaggerNameComponent(NameModule nameModuleParam, UtilsModule utilsModuleParam) {

    this.nameModule = nameModuleParam;

    initialize(nameModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called from the constructor, so the providers exist before any inject call.
   */
  private void initialize(final NameModule nameModuleParam, final UtilsModule utilsModuleParam) {
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));

    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(NameActivity nameActivity) {
    injectNameActivity(nameActivity);
  }

  /**
   * The base-class fields are set first, then the activity's own presenter field.
   */
  private NameActivity injectNameActivity(NameActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());

    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());

    // Not memoized: each inject call asks nameModule for a presenter.
    NameActivity_MembersInjector.injectMPresenter(instance, NameModule_GetPresenterFactory.getPresenter(nameModule));

    return instance;
  }

  public static final class Builder {
    private NameModule nameModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder nameModule(NameModule nameModule) {
      this.nameModule = Preconditions.checkNotNull(nameModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public NameComponent build() {
      // NameModule can be made without arguments, so supplying it is optional; UtilsModule cannot,
      // and build throws if it was never set.
      if (nameModule == null) {
        this.nameModule = new NameModule();
      }
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerNameComponent(nameModule, utilsModule);
    }
  }
}
