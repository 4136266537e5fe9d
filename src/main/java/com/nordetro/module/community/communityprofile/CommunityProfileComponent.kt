/*
 * Dagger component that injects the community profile activity from its screen module, UtilsModule
 * and PhotoActivityModule, which supplies the photo bindings.
 */
package com.nordetro.module.community.communityprofile

import com.nordetro.utils.UtilsModule
import com.nordetro.utils.photos.PhotoActivityModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommunityProfileModule::class, UtilsModule::class, PhotoActivityModule::class])
interface CommunityProfileComponent {
    fun inject(activity: CommunityProfileActivity)
}
