/*
 * Dagger factory for PolicyUtil; get calls the module's provider method on each request, and any
 * reuse of one instance depends on the component's scope, not on this class.
 */
package com.nordetro.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GetPolicyUtilFactory implements Factory<PolicyUtil> {
  private final UtilsModule module;

  public UtilsModule_GetPolicyUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public PolicyUtil get() {
    return getPolicyUtil(module);
  }

  public static UtilsModule_GetPolicyUtilFactory create(UtilsModule module) {
    return new UtilsModule_GetPolicyUtilFactory(module);
  }

  public static PolicyUtil getPolicyUtil(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.getPolicyUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
