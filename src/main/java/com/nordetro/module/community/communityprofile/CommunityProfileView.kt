/*
 * MvpView contract for the community profile screen: it receives community data to show and is
 * told when a photo upload succeeds.
 */
package com.nordetro.module.community.communityprofile

import com.calrirex.network.model.response.CommunityProfileResponse
import com.nordetro.mvpbase.MvpView

interface CommunityProfileView : MvpView {
    fun updateCommunityData(community: CommunityProfileResponse.Community)
    fun onPhotoUploadSuccess()
}
