/*
 * Models a streak resource decoded from JSON through Moshi field names and carried between Android
 * components as a Parcelable. The companion's Parceler replaces the default parcel format: write
 * lays fields out in a fixed order and create reads them back in that same order, so the two must
 * change together. Nested Day entries hold a weekday and a status, each mapped from JSON strings
 * by its enum annotations.
 */
package com.calrirex.network.features.streaks

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Button
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Only id, type, streakLength, closeButtonActions and metricsProperties have defaults; the other
 * five parameters must be passed explicitly, though each of them accepts null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Streak(
    @Json(name = "resource_id")
    val id: String? = null,
    @Json(name = "resource_type")
    val type: String? = null,
    @Json(name = "streak_length")
    val streakLength: Int = 0,
    @Json(name = "streak_description")
    val description: String?,
    @Json(name = "streak_caption")
    val caption: String?,
    @Json(name = "secondary_button_template")
    val secondaryButton: Button?,
    @Json(name = "primary_button_template")
    val primaryButton: Button?,
    @Json(name = "days")
    val days: List<Day>?,
    @Json(name = "close_button_actions")
    val closeButtonActions: List<Action>? = null,
    @Json(name = "metrics_properties")
    val metricsProperties: Map<String, Any?>? = null
) : Parcelable {

    companion object : Parceler<Streak> {
        const val TYPE_DAILY = "daily"

        /**
         * Reads fields in exactly the order write emits them; the metrics map comes back from its
         * JSON string through toMap, and a null string stays a null map.
         */
        override fun create(parcel: Parcel): Streak {
            return Streak(
                id = parcel.readString(),
                type = parcel.readString(),
                streakLength = parcel.readInt(),
                description = parcel.readString(),
                caption = parcel.readString(),
                secondaryButton = parcel.readParcelable(Button::class.java.classLoader),
                primaryButton = parcel.readParcelable(Button::class.java.classLoader),
                days = parcel.readParcelableItemList<Day>(Day::class.java.classLoader),
                closeButtonActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                metricsProperties = parcel.readString()?.toMap()
            )
        }

        override fun Streak.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeInt(streakLength)
            parcel.writeString(description)
            parcel.writeString(caption)
            // Buttons and lists go through their own parcel encodings, so create must read them
            // back with the matching class loaders and the same list helper.
            parcel.writeParcelable(secondaryButton, flags)
            parcel.writeParcelable(primaryButton, flags)
            parcel.writeParcelableItemList(days, flags)
            parcel.writeParcelableItemList(closeButtonActions, flags)
            // Metrics map is stored in the parcel as a JSON string
            parcel.writeString(metricsProperties?.toJsonString())
        }
    }

    /**
     * Status falls back to EMPTY when the JSON omits it, and a missing day name leaves day null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Day(
        val day: DayOfWeek? = null,
        val status: Status = Status.EMPTY
    ) : Parcelable {
        /**
         * Constants are matched against capitalized weekday names such as "Monday", not against
         * the upper-case constant names.
         */
        @Suppress("EnumNaming")
        enum class DayOfWeek {
            @Json(name = "Sunday")
            SUNDAY,
            @Json(name = "Monday")
            MONDAY,
            @Json(name = "Tuesday")
            TUESDAY,
            @Json(name = "Wednesday")
            WEDNESDAY,
            @Json(name = "Thursday")
            THURSDAY,
            @Json(name = "Friday")
            FRIDAY,
            @Json(name = "Saturday")
            SATURDAY
        }

        /**
         * Decoded from lower-case JSON values such as "hit" or "repair".
         */
        enum class Status {
            @Json(name = "empty")
            EMPTY,
            @Json(name = "hit")
            HIT,
            @Json(name = "miss")
            MISS,
            @Json(name = "repair")
            REPAIR,
        }
    }
}
