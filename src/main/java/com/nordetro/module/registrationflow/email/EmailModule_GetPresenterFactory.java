/*
 * Dagger factory that builds EmailPresenter instances through an EmailModule, either via get or
 * the static getPresenter, and rejects a null result.
 */
package com.nordetro.module.registrationflow.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailModule_GetPresenterFactory implements Factory<EmailPresenter> {
  private final EmailModule module;

  public EmailModule_GetPresenterFactory(EmailModule module) {
    this.module = module;
  }

  @Override
  public EmailPresenter get() {
    return getPresenter(module);
  }

  public static EmailModule_GetPresenterFactory create(EmailModule module) {
    return new EmailModule_GetPresenterFactory(module);
  }

  public static EmailPresenter getPresenter(EmailModule instance) {
    // Throws with this message if the module returns null, because the provider method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
