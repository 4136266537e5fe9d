/*
 * Dagger component that injects the full-screen profile presenter using UtilsModule only, kept
 * apart from the activity's component.
 */
package com.nordetro.module.community.communityfullscreenprofile

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface CommunityFullScreenProfilePresenterComponent {
    fun inject(presenter: CommunityFullScreenProfilePresenter)
}
