/*
 * Dagger component, scoped as a singleton, that injects CommunitySearchModule and UtilsModule
 * bindings into CommunitySearchActivity.
 */
package com.nordetro.features.community.search

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommunitySearchModule::class, UtilsModule::class])
interface CommunitySearchComponent {
    fun inject(communitySearchActivity: CommunitySearchActivity)
}
