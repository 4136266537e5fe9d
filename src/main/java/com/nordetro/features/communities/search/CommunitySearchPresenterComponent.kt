/*
 * Dagger singleton component that injects a CommunitySearchPresenter using only UtilsModule's
 * bindings.
 */
package com.nordetro.features.communities.search

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface CommunitySearchPresenterComponent {
    fun inject(communitySearchPresenter: CommunitySearchPresenter)
}
