/*
 * Holds the latest profile load state in LiveData, posting a loading state and then the outcome of
 * a remote fetch. The public property hands out the mutable holder typed as read-only LiveData, so
 * only this class writes to it.
 */
package com.nordetro.features.profiles.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.common.data.Resource
import com.nordetro.features.profiles.providers.ProfileRemoteDataSource

class ProfilesRepositoryDefault(
    context: Context,
    private val remoteDataSource: ProfileRemoteDataSource = ProfileRemoteDataSource(context)
) : ProfileRepository {

    private val userProfileInternal = MutableLiveData<Resource<UserProfile>>()
    override val userProfile: LiveData<Resource<UserProfile>>
        get() = userProfileInternal

    override suspend fun loadUserProfile(userId: String) {
        // Keep showing the current profile while loading only if it belongs to the same user
        val cached = userProfileInternal.value?.data?.takeIf { it.userId == userId }
        // postValue works from any thread, but if both posts land before the main thread runs,
        // observers see only the final value.
        userProfileInternal.postValue(Resource.Loading(cached))
        // The cached profile is passed in as well, so the resulting Resource can carry it
        // alongside the outcome of the fetch.
        val result = Resource.runCatching(cached) {
            remoteDataSource.getUserProfile(userId)
        }
        userProfileInternal.postValue(result)
    }
}
