/*
 * Supplies a HomeFragment with its dependencies. The Builder takes a HomeModule and a UtilsModule,
 * both required. build passes them to initialize, which wraps each module factory in a DoubleCheck
 * provider, so each dependency is created once per component and then reused. inject then writes
 * those instances into the fragment's base-class fields and its own fields.
 */
package com.nordetro.module.home.homefragment;

import com.nordetro.base.BaseMvpFragment_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetDialogUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<HomeAdapter> getHomeAdapterProvider;

  private Provider<HomePresenter> getPresenterProvider;

  private Provider<DialogsUtil> getDialogUtilsProvider;

  private Provider<CommunityListAdapter> getCommunityListAdapterProvider;

  private DaggerHomeComponent(
      HomeModule homeModuleParam,
      UtilsModule utilsModuleParam) {
    initialize(homeModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomeModule homeModuleParam,
      final UtilsModule utilsModuleParam) {
    // DoubleCheck calls the wrapped factory only on its first get, which happens during inject, so
    // nothing is created when the component is built.
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getHomeAdapterProvider = DoubleCheck.provider(HomeModule_GetHomeAdapterFactory.create(homeModuleParam));
    this.getPresenterProvider = DoubleCheck.provider(HomeModule_GetPresenterFactory.create(homeModuleParam));
    this.getDialogUtilsProvider = DoubleCheck.provider(UtilsModule_GetDialogUtilsFactory.create(utilsModuleParam));
    this.getCommunityListAdapterProvider = DoubleCheck.provider(HomeModule_GetCommunityListAdapterFactory.create(homeModuleParam));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Base-class fields are filled before the fragment's own ones. One AppUtils provider feeds
    // both mAppUtils and appUtils, so both fields hold the same instance.
    BaseMvpFragment_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    BaseMvpFragment_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    HomeFragment_MembersInjector.injectHomeAdapter(instance, getHomeAdapterProvider.get());
    HomeFragment_MembersInjector.injectPresenter(instance, getPresenterProvider.get());
    HomeFragment_MembersInjector.injectDialogUtils(instance, getDialogUtilsProvider.get());
    HomeFragment_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    // Since every provider caches its value, injecting a second fragment from the same component
    // gives it the same adapter, presenter and utilities as the first.
    HomeFragment_MembersInjector.injectCommunityListAdapter(instance, getCommunityListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module is rejected at the setter, before build is called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public HomeComponent build() {
      // build throws if either module setter was never called, so callers must supply both.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerHomeComponent(homeModule, utilsModule);
    }
  }
}
