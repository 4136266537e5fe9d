/*
 * Dagger factory for LocationHelper; every get call goes to the module's provider method, and the
 * static getLocationUtils refuses a null result with the message shown below.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetLocationUtilsFactory implements Factory<LocationHelper> {
  private final UtilsModule module;

  public UtilsModule_GetLocationUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public LocationHelper get() {
    return getLocationUtils(module);
  }

  public static UtilsModule_GetLocationUtilsFactory create(UtilsModule module) {
    return new UtilsModule_GetLocationUtilsFactory(module);
  }

  public static LocationHelper getLocationUtils(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getLocationUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
