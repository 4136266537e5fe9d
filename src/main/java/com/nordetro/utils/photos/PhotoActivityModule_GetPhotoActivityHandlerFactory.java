/*
 * Dagger factory for PhotoActivityModule's provider. Both get and the static
 * getPhotoActivityHandler call the module and reject a null result.
 */
package com.nordetro.utils.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoActivityModule_GetPhotoActivityHandlerFactory implements Factory<PhotoActivityHandler> {

    private final PhotoActivityModule module;

    public PhotoActivityModule_GetPhotoActivityHandlerFactory(PhotoActivityModule module) {
        this.module = module;
    }

    @Override
    public PhotoActivityHandler get() {
        return getPhotoActivityHandler(module);
    }

    public static PhotoActivityModule_GetPhotoActivityHandlerFactory create(PhotoActivityModule module) {
        return new PhotoActivityModule_GetPhotoActivityHandlerFactory(module);
    }

    public static PhotoActivityHandler getPhotoActivityHandler(PhotoActivityModule instance) {
        // A null from the module throws NullPointerException with this message, because the
        // provider is not marked @Nullable.
        return Preconditions.checkNotNull(instance.getPhotoActivityHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
