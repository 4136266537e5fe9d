/*
 * Dagger component, scoped as a singleton, that injects only UtilsModule bindings into a
 * CommunitySearchPresenter.
 */
package com.nordetro.features.community.search

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface CommunitySearchPresenterComponent {
    fun inject(communitySearchPresenter: CommunitySearchPresenter)
}
