/*
 * MvpView contract for editing a community profile: it covers data refresh, photo permission
 * results and opening settings, upload success, removal of a deleted service time by adapter
 * position, and choosing a dialog type.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile

import com.calrirex.network.model.response.CommunityProfileResponse
import com.nordetro.mvpbase.MvpView

interface EditCommunityProfileView : MvpView {
    fun updateCommunityData(community: CommunityProfileResponse.Community)
    fun photoPermissionsGranted()
    fun openAppSettings()
    fun onPhotoUploadSuccess()
    fun onServiceTimeDeleteSuccess(adapterPosition: Int)
    fun setDialogType(type: Int)
}
