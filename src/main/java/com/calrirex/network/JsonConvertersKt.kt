/*
 * Converts between JSON strings and string-keyed maps with Moshi, building a fresh Moshi instance
 * and Map adapter on each call.
 */
package com.calrirex.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

inline fun Map<String, Any?>.toJsonString(): String {
    val moshi: Moshi = Moshi.Builder().build()
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val jsonAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(type)
    return jsonAdapter.toJson(this)
}

inline fun String.toMap(): Map<String, Any> {
    val moshi: Moshi = Moshi.Builder().build()
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val jsonAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(type)
    // The !! throws if the JSON is the literal null, and malformed JSON makes fromJson throw
    // instead.
    return jsonAdapter.fromJson(this)!!
}
