/*
 * Suspending lookup of one user profile by id, with a nullable result.
 */
package com.nordetro.features.profiles.providers

import com.calrirex.network.features.profiles.UserProfile

interface ProfileDataSource {
    suspend fun getUserProfile(userId: String): UserProfile?
}
