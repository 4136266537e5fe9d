/*
 * Dagger component that injects the edit-community-profile presenter using UtilsModule only, apart
 * from the activity's module graph.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface EditCommunityProfilePresenterComponent {
    fun inject(presenter: EditCommunityProfilePresenter)
}
