package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import com.nordetro.module.community.communityprofile.ServiceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's ServiceAdapter. The static method works without a factory instance.
 */
public final class EditCommunityProfileModule_GetServiceAdapterFactory implements Factory<ServiceAdapter> {
  private final EditCommunityProfileModule module;

  public EditCommunityProfileModule_GetServiceAdapterFactory(EditCommunityProfileModule module) {
    this.module = module;
  }

  @Override
  public ServiceAdapter get() {
    return getServiceAdapter(module);
  }

  public static EditCommunityProfileModule_GetServiceAdapterFactory create(EditCommunityProfileModule module) {
    return new EditCommunityProfileModule_GetServiceAdapterFactory(module);
  }

  public static ServiceAdapter getServiceAdapter(EditCommunityProfileModule instance) {
    // Throws NullPointerException with this message if the module returns null, since null is not
    // allowed here.
    return Preconditions.checkNotNull(instance.getServiceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
