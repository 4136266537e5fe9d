@file:JvmName("UserKeysRepositoryKt")

package com.nordetro.features.userkeys.repositories

import com.calrirex.network.features.templates.UserKey

/**
 * Groups values by key name in input order; [a=1, b=2, a=3] becomes {a=[1, 3], b=[2]}. Duplicates
 * are kept.
 */
fun List<UserKey>.toMap(): Map<String, List<String>> = fold(mutableMapOf<String, MutableList<String>>()) { map, userKey ->
    if (map.containsKey(userKey.name)) map[userKey.name]?.add(userKey.value)
    else map[userKey.name] = mutableListOf(userKey.value)
    map
}
