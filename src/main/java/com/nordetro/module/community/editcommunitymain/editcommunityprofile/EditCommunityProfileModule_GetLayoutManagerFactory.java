package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's LinearLayoutManager. The static method works without a factory instance.
 */
public final class EditCommunityProfileModule_GetLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final EditCommunityProfileModule module;

  public EditCommunityProfileModule_GetLayoutManagerFactory(EditCommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return getLayoutManager(module);
  }

  public static EditCommunityProfileModule_GetLayoutManagerFactory create(EditCommunityProfileModule module) {
    return new EditCommunityProfileModule_GetLayoutManagerFactory(module);
  }

  public static LinearLayoutManager getLayoutManager(EditCommunityProfileModule instance) {
    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.getLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
