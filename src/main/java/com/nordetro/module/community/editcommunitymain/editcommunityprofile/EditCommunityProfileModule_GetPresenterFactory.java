package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's EditCommunityProfilePresenter. The static method works without a factory
 * instance.
 */
public final class EditCommunityProfileModule_GetPresenterFactory implements Factory<EditCommunityProfilePresenter> {
  private final EditCommunityProfileModule module;

  public EditCommunityProfileModule_GetPresenterFactory(EditCommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public EditCommunityProfilePresenter get() {
    return getPresenter(module);
  }

  public static EditCommunityProfileModule_GetPresenterFactory create(EditCommunityProfileModule module) {
    return new EditCommunityProfileModule_GetPresenterFactory(module);
  }

  public static EditCommunityProfilePresenter getPresenter(EditCommunityProfileModule instance) {
    // A null presenter from the module throws NullPointerException here rather than reaching the
    // activity.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
