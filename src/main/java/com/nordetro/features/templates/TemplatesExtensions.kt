/*
 * Turns a path and key/value pairs into a relative route with an encoded query, by parsing them
 * against a fixed base URL with OkHttp; null comes back when parsing fails.
 */
package com.nordetro.features.templates

import com.calrirex.network.features.menus.QueryParam
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun createRequestUrlPath(path: String?, queryParams: List<QueryParam>): String? =
    createRequestUrlPath(path, *queryParams.map { it.key to it.value }.toTypedArray())

fun createRequestUrlPath(path: String?, vararg queryParams: Pair<String, Any?>): String? {
    var result: String? = null

    // Parse URL with query parameters
    val url = "https://app-host.example/${path?.removePrefix("/").orEmpty()}".toHttpUrlOrNull()
        ?.newBuilder()?.run {
            queryParams
                .filterNot { it.second == null }
                .forEach { setQueryParameter(it.first, it.second.toString()) }
            build()
        }

    // Rebuild route with encoded query parameters
    if (url != null) {
        val baseRoute = url.encodedPath.removePrefix("/")
        val query = url.encodedQuery.takeIf { !it.isNullOrEmpty() }
        val params = query?.let { "?$it" } ?: ""
        result = "$baseRoute$params"
    }

    return result
}
