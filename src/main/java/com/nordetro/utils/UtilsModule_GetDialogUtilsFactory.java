/*
 * Dagger factory for DialogsUtil; get asks the module's provider method for a new instance each
 * time it is called, and a null result is rejected by the not-null check below.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetDialogUtilsFactory implements Factory<DialogsUtil> {
  private final UtilsModule module;

  public UtilsModule_GetDialogUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DialogsUtil get() {
    return getDialogUtils(module);
  }

  public static UtilsModule_GetDialogUtilsFactory create(UtilsModule module) {
    return new UtilsModule_GetDialogUtilsFactory(module);
  }

  public static DialogsUtil getDialogUtils(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getDialogUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
