/*
 * Dagger factory for ProgressBarHandler; each get call creates a new dialog wrapper through the
 * module's provider method, and the static helper rejects a null result.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetProgressBarFactory implements Factory<ProgressBarHandler> {
  private final UtilsModule module;

  public UtilsModule_GetProgressBarFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ProgressBarHandler get() {
    return getProgressBar(module);
  }

  public static UtilsModule_GetProgressBarFactory create(UtilsModule module) {
    return new UtilsModule_GetProgressBarFactory(module);
  }

  public static ProgressBarHandler getProgressBar(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getProgressBar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
