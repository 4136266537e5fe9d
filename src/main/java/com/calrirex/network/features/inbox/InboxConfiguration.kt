/*
 * Inbox setup model holding an optional list of tabs and the id of the tab to show first, decoded
 * from JSON and passed around as Parcelable. Tab uses its own Parceler because metricsProperties
 * holds values of any type. That map is stored in the parcel as one JSON string and parsed back
 * into a map on read.
 */
package com.calrirex.network.features.inbox

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InboxConfiguration (
    val tabs: List<Tab>?,
    @Json(name = "start_tab_id")
    val startTabId: String? = null
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Tab (
        val id: String,
        val text: String,
        @Json(name = "badge_count_key") val badgeCountKey: String?,
        @Json(name = "request_url_path") val requestUrlPath: String?,
        @Json(name = "screen_name") val screenName: String?,
        @Json(name = "metrics_properties") val metricsProperties: Map<String, Any>?
    ) : Parcelable {
        companion object : Parceler<Tab> {
            /**
             * Fields are read in exactly the order write puts them. id and text throw if read back
             * as null, which write never stores for those non-null properties.
             */
            override fun create(parcel: Parcel): Tab {
                return Tab(
                    id = parcel.readString()!!,
                    text = parcel.readString()!!,
                    badgeCountKey = parcel.readString(),
                    requestUrlPath = parcel.readString(),
                    screenName = parcel.readString(),
                    metricsProperties = parcel.readString()
                        ?.toMap(),
                )
            }
            override fun Tab.write(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(text)
                parcel.writeString(badgeCountKey)
                parcel.writeString(requestUrlPath)
                parcel.writeString(screenName)
                // A null map is written as a null string, and the ?. on read turns it back into
                // null.
                parcel.writeString(metricsProperties?.toJsonString())
            }
        }
    }

    companion object {
        const val TAB_ID_CHAT = "chat"
    }
}
