/*
 * Dagger factory for AppUtils: each get call goes through the static getAppUtils, which calls the
 * module's provider method and fails with an error if that method returns null.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetAppUtilsFactory implements Factory<AppUtils> {
  private final UtilsModule module;

  public UtilsModule_GetAppUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public AppUtils get() {
    return getAppUtils(module);
  }

  public static UtilsModule_GetAppUtilsFactory create(UtilsModule module) {
    return new UtilsModule_GetAppUtilsFactory(module);
  }

  public static AppUtils getAppUtils(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getAppUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
