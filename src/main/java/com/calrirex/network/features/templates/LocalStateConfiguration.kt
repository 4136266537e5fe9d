/*
 * Describes a locally held state: an id, a calendar or media-player data source, and a tapped or
 * disabled transition. Moshi builds its adapter from these annotations, and the class can also
 * travel through an Android Parcel.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalStateConfiguration(
    @Json(name = "id")
    val stateId: String,
    @Json(name = "type")
    val stateDataSource: StateDataSource,
    @Json(name = "transition_to")
    val stateTransition: StateTransition

) : Parcelable {
    enum class StateDataSource {
        @Json(name = "calendar")
        CALENDAR,

        @Json(name = "media_player")
        MEDIA_PLAYER
    }

    enum class StateTransition {
        /**
         * The JSON value "tapped" deserializes as CHECKED, not as a constant of the same name.
         */
        @Json(name = "tapped")
        CHECKED,

        @Json(name = "disabled")
        DISABLED
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id and then the enum constant names, not their JSON names; createFromParcel must read
     * the three strings in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stateId)
        dest.writeString(stateDataSource.name)
        dest.writeString(stateTransition.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalStateConfiguration> = object : Parcelable.Creator<LocalStateConfiguration> {
            override fun createFromParcel(parcel: Parcel): LocalStateConfiguration {
                // Throws if any string is null or names no existing constant, since !! and valueOf
                // accept only non-null exact matches.
                return LocalStateConfiguration(parcel.readString()!!,
                    StateDataSource.valueOf(parcel.readString()!!),
                    StateTransition.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<LocalStateConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
