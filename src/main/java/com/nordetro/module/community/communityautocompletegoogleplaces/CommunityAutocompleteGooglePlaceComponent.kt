/*
 * Dagger component that injects the place-autocomplete activity's fields from that screen's module
 * plus UtilsModule; its @Singleton bindings live as long as the component instance.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommunityAutocompleteGooglePlaceModule::class, UtilsModule::class])
interface CommunityAutocompleteGooglePlaceComponent {
    fun inject(activity: CommunityAutocompleteGooglePlaceActivity)
}
