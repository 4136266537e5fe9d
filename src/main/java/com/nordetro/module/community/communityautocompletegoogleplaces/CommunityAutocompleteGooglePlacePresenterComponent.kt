/*
 * Dagger component that injects the autocomplete presenter from UtilsModule alone, separate from
 * the activity's component and its screen module.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface CommunityAutocompleteGooglePlacePresenterComponent {
    fun inject(presenter: CommunityAutocompleteGooglePlacePresenter)
}
