/*
 * Dagger component that injects the edit-community-profile activity from its screen module,
 * UtilsModule and PhotoActivityModule, so photo handling is available there.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile

import com.nordetro.utils.UtilsModule
import com.nordetro.utils.photos.PhotoActivityModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [EditCommunityProfileModule::class, UtilsModule::class, PhotoActivityModule::class])
interface EditCommunityProfileComponent {
    fun inject(activity: EditCommunityProfileActivity)
}
