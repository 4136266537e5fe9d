/*
 * Screen-side MvpView contract for the full-screen community profile: it receives loaded community
 * data, whether the user belongs to the organization, and how a join ended, including whether the
 * join came from onboarding.
 */
package com.nordetro.module.community.communityfullscreenprofile

import com.calrirex.network.model.response.CommunityProfileResponse
import com.nordetro.mvpbase.MvpView

interface CommunityFullScreenProfileView : MvpView {
    fun updateCommunityData(community: CommunityProfileResponse.Community)
    fun setUserIsPartOfTheCurrentOrganization()
    fun onJoiningOrganizationSuccess(joinedFromOnboardingFlow: Boolean)
    fun setUserNotPartOfTheCurrentOrganization()
    fun onJoiningOrganizationFailure()
}
