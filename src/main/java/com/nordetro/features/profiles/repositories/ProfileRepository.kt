/*
 * Exposes the user profile as observable LiveData wrapped in a Resource, which the suspending load
 * refreshes.
 */
package com.nordetro.features.profiles.repositories

import androidx.lifecycle.LiveData

import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.common.data.Resource
import com.nordetro.common.repositories.BaseRepository

interface ProfileRepository : BaseRepository {
    val userProfile: LiveData<Resource<UserProfile>>

    suspend fun loadUserProfile(userId: String)
}
