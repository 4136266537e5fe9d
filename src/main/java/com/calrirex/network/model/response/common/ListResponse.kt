/*
 * Gson-mapped envelope for a paged list response. Snake_case JSON keys map onto Kotlin properties,
 * and the items sit in data, which may be null.
 */
package com.calrirex.network.model.response.common

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(
        @SerializedName("responded_at") var respondedAt: String?,
        @SerializedName("object") var type: String?,
        @SerializedName("last_item") var lastItem: Long = 0,
        @SerializedName("data_count") var dataCount: Int = 0,
        @SerializedName("trending_score") var trendingScore: Float = 0f,
        var data: List<T>?,
        var oldest: Long = 0
) {
    /**
     * Returns null when data is null or empty, otherwise its first element.
     */
    fun getFirstOrNull(): T? = data?.firstOrNull()
}
