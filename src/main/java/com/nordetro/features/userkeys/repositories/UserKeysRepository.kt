/*
 * Saves user keys under a screen name and uploads stored keys, either those of one screen name or
 * without naming one.
 */
package com.nordetro.features.userkeys.repositories

import com.calrirex.network.features.templates.UserKey
import com.nordetro.common.repositories.BaseRepository

interface UserKeysRepository : BaseRepository {

    suspend fun updateUserKeys(screenName: String, userKeys: List<UserKey>)

    suspend fun uploadUserKeys(screenName: String)

    suspend fun uploadUserKeys()

}
