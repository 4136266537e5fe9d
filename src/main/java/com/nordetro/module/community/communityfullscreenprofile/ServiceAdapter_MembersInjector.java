/*
 * Supplies ServiceAdapter's appUtils field. injectMembers asks the provider for a value on each
 * call and hands it to the static injectAppUtils, which assigns the field directly and can also be
 * called on its own.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import com.nordetro.utils.AppUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAdapter_MembersInjector implements MembersInjector<ServiceAdapter> {
  private final Provider<AppUtils> appUtilsProvider;

  public ServiceAdapter_MembersInjector(Provider<AppUtils> appUtilsProvider) {
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<ServiceAdapter> create(Provider<AppUtils> appUtilsProvider) {
    return new ServiceAdapter_MembersInjector(appUtilsProvider);
  }

  @Override
  public void injectMembers(ServiceAdapter instance) {
    injectAppUtils(instance, appUtilsProvider.get());
  }

  public static void injectAppUtils(ServiceAdapter instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }
}
