/*
 * Dagger factory for PreferenceManager; the static create builds it around the module, and get
 * returns the module's provider result after checking that it is not null.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetPreferencesFactory implements Factory<PreferenceManager> {
  private final UtilsModule module;

  public UtilsModule_GetPreferencesFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    return getPreferences(module);
  }

  public static UtilsModule_GetPreferencesFactory create(UtilsModule module) {
    return new UtilsModule_GetPreferencesFactory(module);
  }

  public static PreferenceManager getPreferences(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
