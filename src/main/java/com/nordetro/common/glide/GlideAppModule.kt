package com.nordetro.common.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Tell Glide to not read the manifest for modules.
 */
@GlideModule
class GlideAppModule : AppGlideModule() {
    /**
     * Returning false means Glide skips modules declared in manifests and relies only on annotated
     * modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
