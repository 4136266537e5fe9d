/*
 * Describes one main tab as it arrives in JSON, with snake_case keys mapped to properties by Moshi
 * annotations, and lets a tab be passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the eleven fields in the same order. alertCount is
 * stored as a presence int followed by the value. When JSON has no override_theme key,
 * overrideTheme defaults to the goth theme.
 */
package com.calrirex.network.features.authentication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainTab(
    val name: String,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "alert_count")
    val alertCount: Int?,
    @Json(name = "request_url_path")
    val requestUrlPath: String?,
    @Json(name = "active_icon")
    val activeIcon: String?,
    @Json(name = "active_icon_token")
    val activeIconToken: String?,
    @Json(name = "inactive_icon")
    val inactiveIcon: String?,
    @Json(name = "inactive_icon_token")
    val inactiveIconToken: String?,
    @Json(name = "permission_level")
    val permissionLevel: String?,
    @Json(name = "override_theme")
    val overrideTheme: String = THEME_GOTH,
    val badgeCountKeys: List<String>? = null
) : Parcelable {

    companion object {
        const val NAME_COMMUNITY = "community"
        const val NAME_PROFILE = "profile"

        const val THEME_GOTH = "goth"
        const val THEME_LIGHT = "light"

        const val PERMISSION_USER_REQUIRED = "user_required"
        const val PERMISSION_COMMUNITY_REQUIRED = "community_required"
        const val PERMISSION_USER_AND_COMMUNITY_REQUIRED = "user_and_community_required"

        @JvmField
        val CREATOR: Parcelable.Creator<MainTab> = Creator()
    }

    class Creator : Parcelable.Creator<MainTab> {
        /**
         * Rebuilds the tab in exactly the order writeToParcel wrote it. The first int read for
         * alertCount is the presence flag: 0 means null with no value after it, while for example
         * flag 1 then 5 gives a count of 5. name and overrideTheme are asserted non-null because
         * the writer stores their non-null values.
         */
        override fun createFromParcel(parcel: Parcel): MainTab =
            MainTab(
                name = parcel.readString()!!,
                displayName = parcel.readString() ?: null,
                alertCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                requestUrlPath = parcel.readString() ?: null,
                activeIcon = parcel.readString() ?: null,
                activeIconToken = parcel.readString() ?: null,
                inactiveIcon = parcel.readString() ?: null,
                inactiveIconToken = parcel.readString() ?: null,
                permissionLevel = parcel.readString() ?: null,
                overrideTheme = parcel.readString()!!,
                badgeCountKeys = parcel.createStringArrayList() ?: null
            )

        override fun newArray(size: Int): Array<MainTab?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(name)
            writeString(displayName)
            // Presence flag, followed by the value when present
            if (alertCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(alertCount)
            }
            writeString(requestUrlPath)
            writeString(activeIcon)
            writeString(activeIconToken)
            writeString(inactiveIcon)
            writeString(inactiveIconToken)
            writeString(permissionLevel)
            writeString(overrideTheme)
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null.
            writeStringList(badgeCountKeys)
        }

    /**
     * Holds color token names, each with its own default, so an empty JSON object yields
     * bg_primary, text_primary and text_secondary.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "background_color_token")
        val backgroundColorToken: String = "bg_primary",
        @Json(name = "active_color_token")
        val activeColorToken: String = "text_primary",
        @Json(name = "inactive_color_token")
        val inactiveColorToken: String = "text_secondary"
    )
}
