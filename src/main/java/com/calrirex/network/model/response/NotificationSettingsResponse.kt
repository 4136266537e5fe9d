/*
 * A Gson model for notification settings: an envelope holding categories, each with a name and a
 * list of items carrying status, type and rank. Every field has a default, so missing JSON keys
 * leave null, false or 0.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    var `object`: String? = null,
    var data: Data? = null
) {
    data class Data(
        var categories: List<Categories>? = null
    ) {
        data class Categories(
            var name: String? = null,
            var items: List<Items>? = null
        ) {
            data class Items(
                var id: String? = null,
                var name: String? = null,
                var status: Boolean = false,
                var type: String? = null,
                var rank: Int = 0
            )
        }
    }
}
