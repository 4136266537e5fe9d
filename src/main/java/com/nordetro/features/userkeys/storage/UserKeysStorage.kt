/*
 * Holds user keys in memory, keyed by screen name, in one process-wide map; each save replaces
 * that screen's keys, and reads return fresh lists.
 */
package com.nordetro.features.userkeys.storage

import com.calrirex.network.features.templates.UserKey

object UserKeysStorage {

    private val userKeysStorage: MutableMap<String, Set<UserKey>> = mutableMapOf()

    @JvmStatic
    fun saveUserKeys(screenName: String, userKeys: List<UserKey>?) {
        // A null list is stored as an empty set, and keys that are equal collapse into one.
        val inputKeys: Set<UserKey> = userKeys?.toSet() ?: setOf()
        userKeysStorage[screenName] = inputKeys
    }

    @JvmStatic
    fun getUserKeys(screenName: String) = userKeysStorage[screenName]?.toList()

    @JvmStatic
    fun getUserKeys(): List<UserKey> = userKeysStorage.map { it.value.toList() }.flatten()

}
