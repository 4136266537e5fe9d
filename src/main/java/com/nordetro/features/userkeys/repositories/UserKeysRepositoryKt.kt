@file:JvmName("UserKeysRepositoryKt")

package com.nordetro.features.userkeys.repositories

import com.calrirex.network.features.templates.UserKey

/**
 * Groups values by key name in input order; [a=1, b=2, a=3] becomes {a=[1, 3], b=[2]}. Duplicates
 * are kept; null values have nothing to send and are left out.
 */
fun List<UserKey>.toMap(): Map<String, List<String>> = fold(mutableMapOf<String, MutableList<String>>()) { map, userKey ->
    val value = userKey.value ?: return@fold map
    if (map.containsKey(userKey.name)) map[userKey.name]?.add(value)
    else map[userKey.name] = mutableListOf(value)
    map
}
