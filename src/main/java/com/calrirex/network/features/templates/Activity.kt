/*
 * Holds one activity entry decoded from JSON by Moshi, with snake_case keys mapped through @Json,
 * and carries it between Android components as a Parcelable. The companion object acts as the
 * Parceler: writeToParcel routes to its write extension, and the nested Creator routes
 * createFromParcel to its create, so both directions go through that one pair of methods. A Parcel
 * is read back strictly in the order it was written, so write and create must list fields in the
 * same sequence. Besides the constructor fields, the mutable position and hasTapped are carried
 * across the parcel too.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler

/**
 * Represents a Activity from a json object
 * @param timeAgo: The time passed since the activity
 */
@JsonClass(generateAdapter = true)
data class Activity(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key") override val userKey: UserKey? = null,
    @Json(name = "analytics_name") override val analyticsName: String? = null,
    @Json(name = "track_impression") override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,
    val body: String? = null,
    @Json(name = "bold_ranges") val boldRanges: List<List<Int>>? = null,
    @Json(name = "time_ago") val timeAgo: String? = null,
    @Json(name = "main_image_url") val mainImageUrl: String? = null,
    @Json(name = "badge_image_url") val badgeImageUrl: String? = null,
    @Json(name = "activity_item_url") val activityItemUrl: String? = null,
    @Json(name = "button_action_url") val buttonActionUrl: String? = null,
    @Json(name = "button_action_url_params") val buttonActionUrlParams: Map<String, Any>? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "button_text_color") val buttonTextColor: String? = null,
    @Json(name = "button_border_color") val buttonBorderColor: String? = null,
    @Json(name = "button_background_color") val buttonBackgroundColor: String? = null,
    @Json(name = "button_text_reacted") val buttonTextReacted: String? = null,
    @Json(name = "button_text_color_reacted") val buttonTextColorReacted: String? = null,
    @Json(name = "button_border_color_reacted") val buttonBorderColorReacted: String? = null,
    @Json(name = "button_background_color_reacted") val buttonBackgroundColorReacted: String? = null,
    @Json(name = "has_reacted") val hasReacted: Boolean = false
) : TemplateItem, ObjectNameParsable, Parcelable {

    // Declared in the body rather than the constructor, so it is left out of equals, hashCode and
    // copy; it is parceled after all constructor fields.
    override var position: Int = 0

    // A new instance starts with the value of hasReacted, but the two may then differ; create
    // overwrites this from the parcel, so a tapped state survives even when hasReacted is false.
    var hasTapped: Boolean = hasReacted

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // with(Activity) brings the companion's Activity.write extension into scope, with this
        // instance as its receiver.
        with(Activity) { write(parcel, flags) }
    }

    companion object : Parceler<Activity> {
        /**
         * Default viewType for an Activity built without one; a value present in the JSON or the
         * parcel replaces it.
         */
        const val VIEW_TYPE = -1655966961

        const val OBJECT_NAME = "activity"
        const val INTERITEM_SPACING_DEFAULT = "none"
        val GROUP_SPACING_DEFAULT = Space("none", "none", "none", "none")

        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = Creator()

        /**
         * Reads constructor arguments positionally, in exactly the order write emits them. id uses
         * !!, so a null string in that slot throws a NullPointerException; write always emits id
         * first, and id is non-null. Booleans come back from ints, where any nonzero value means
         * true. buttonActionUrlParams is rebuilt from its JSON text through toMap and stays null
         * when null was written.
         */
        override fun create(parcel: Parcel) = Activity(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable(Action::class.java.classLoader),
            parcel.readParcelableItemList(Action::class.java.classLoader),
            parcel.readParcelable(Tooltip::class.java.classLoader),
            parcel.readParcelable(Refresh::class.java.classLoader),
            parcel.readParcelable(UserKey::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readBoldRanges(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.toMap(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        ).apply {
            // These two are read last because write emits them after hasReacted; moving either one
            // would shift every later read.
            this.position = parcel.readInt()
            this.hasTapped = parcel.readInt() != 0
        }

        /**
         * Each value written here must line up one-to-one with an argument read in create. A new
         * field has to go in at the same position in both methods.
         */
        override fun Activity.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            writeInt(if (trackImpression) 1 else 0)
            writeString(metricsPropertiesRaw)
            writeString(body)
            writeBoldRanges(boldRanges)
            writeString(timeAgo)
            writeString(mainImageUrl)
            writeString(badgeImageUrl)
            writeString(activityItemUrl)
            writeString(buttonActionUrl)
            // The map is sent as JSON text, and a null map is written as a null string.
            writeString(buttonActionUrlParams?.toJsonString())
            writeString(buttonText)
            writeString(buttonTextColor)
            writeString(buttonBorderColor)
            writeString(buttonBackgroundColor)
            writeString(buttonTextReacted)
            writeString(buttonTextColorReacted)
            writeString(buttonBorderColorReacted)
            writeString(buttonBackgroundColorReacted)
            writeInt(if (hasReacted) 1 else 0)
            writeInt(position)
            writeInt(if (hasTapped) 1 else 0)
        }
    }

    /** Parcelable.Creator */
    class Creator : Parcelable.Creator<Activity> {

        /**
         * Delegates to the companion's create, so the unparceling logic lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): Activity {
            return create(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; a size of 3 gives [null,
         * null, null].
         */
        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }
}
