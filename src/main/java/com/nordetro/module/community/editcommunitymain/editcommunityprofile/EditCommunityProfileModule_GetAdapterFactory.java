package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import com.nordetro.module.community.communityprofile.LeaderAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's LeaderAdapter. The static getAdapter lets callers get one without
 * creating a factory.
 */
public final class EditCommunityProfileModule_GetAdapterFactory implements Factory<LeaderAdapter> {
  private final EditCommunityProfileModule module;

  public EditCommunityProfileModule_GetAdapterFactory(EditCommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public LeaderAdapter get() {
    return getAdapter(module);
  }

  public static EditCommunityProfileModule_GetAdapterFactory create(EditCommunityProfileModule module) {
    return new EditCommunityProfileModule_GetAdapterFactory(module);
  }

  public static LeaderAdapter getAdapter(EditCommunityProfileModule instance) {
    // Throws NullPointerException with this message if the module returns null, because the method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
