/*
 * Dagger component that injects the full-screen community profile activity from its screen module
 * and UtilsModule, holding its @Singleton bindings per instance.
 */
package com.nordetro.module.community.communityfullscreenprofile

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommunityFullScreenProfileModule::class, UtilsModule::class])
interface CommunityFullScreenProfileComponent {
    fun inject(activity: CommunityFullScreenProfileActivity)
}
