/*
 * Dagger factory around NameModule's provider method. Every get call invokes getPresenter, so each
 * request yields a new NamePresenter, and a null return fails with the stated message.
 */
package com.nordetro.module.registrationflow.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameModule_GetPresenterFactory implements Factory<NamePresenter> {
  private final NameModule module;

  public NameModule_GetPresenterFactory(NameModule module) {
    this.module = module;
  }

  @Override
  public NamePresenter get() {
    return getPresenter(module);
  }

  public static NameModule_GetPresenterFactory create(NameModule module) {
    return new NameModule_GetPresenterFactory(module);
  }

  public static NamePresenter getPresenter(NameModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
