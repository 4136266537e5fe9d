/*
 * Dagger singleton component that fills CommunitySearchActivity's injected members from
 * CommunitySearchModule and UtilsModule.
 */
package com.nordetro.features.communities.search

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommunitySearchModule::class, UtilsModule::class])
interface CommunitySearchComponent {
    fun inject(communitySearchActivity: CommunitySearchActivity)
}
