package com.nordetro.module.registrationflow.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts PhoneModule.getPresenter to a Factory and rejects a null result.
 */
public final class PhoneModule_GetPresenterFactory implements Factory<PhonePresenter> {
  private final PhoneModule module;

  public PhoneModule_GetPresenterFactory(PhoneModule module) {
    this.module = module;
  }

  @Override
  public PhonePresenter get() {
    // Each get() calls the module again; this factory keeps nothing between calls.
    return getPresenter(module);
  }

  /**
   * create wraps the module for injection, while the static getPresenter calls it directly with
   * the same null check.
   */
  public static PhoneModule_GetPresenterFactory create(PhoneModule module) {
    return new PhoneModule_GetPresenterFactory(module);
  }

  public static PhonePresenter getPresenter(PhoneModule instance) {
    // The provider method is not marked @Nullable, so a null presenter throws here instead of
    // being injected.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
