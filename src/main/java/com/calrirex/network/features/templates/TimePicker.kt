/*
 * Describes a time picker template item whose hours and minutes start at 7 and 30 and stay
 * mutable, with field names mapped to snake_case JSON keys by Moshi's generated adapters. The item
 * is parcelled through its companion Parceler, which writes every constructor field in a fixed
 * order and then appends position. create reads the same sequence back. The nested Styles parcels
 * itself by hand in the same way. Any field added to the constructor has to be added to both write
 * and create at the same place in the order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because the companion implements Parceler, the Parcelize-generated Parcelable code calls its
 * create and write instead of serialising the constructor properties itself.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TimePicker(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,

    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key")
    override val userKey: UserKey? = null,

    @Json(name = "analytics_name")
    override val analyticsName: String? = null,
    @Json(name = "track_impression")
    override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties")
    override val metricsPropertiesRaw: String? = null,

    val styles: Styles = Styles(),

    var hours: Int = 7,
    var minutes: Int = 30
) : TemplateItem, ObjectNameParsable {

    // Written and restored by the companion Parceler rather than the generated code
    @IgnoredOnParcel
    override var position: Int = 0

    /**
     * Styles pairs writeToParcel with its own CREATOR, so both must handle color,
     * backgroundColors, textColorToken and backgroundColorTokens in that order.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "color")
        val color: String? = null,
        @Json(name = "background_colors")
        val backgroundColors: List<String>? = null,
        @Json(name = "color_token")
        val textColorToken: String? = null,
        @Json(name = "background_color_tokens")
        val backgroundColorTokens: List<String>? = null
    ) : Parcelable {
        /**
         * Exposes only the first entry of the list, giving null when the list is null or empty;
         * for example, ["#fff", "#000"] yields "#fff".
         */
        val backgroundColor: String?
            get() = backgroundColors?.firstOrNull()

        val backgroundColorToken: String?
            get() = backgroundColorTokens?.firstOrNull()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel, flags: Int
        ) {
            dest.writeString(color)
            dest.writeStringList(backgroundColors)
            dest.writeString(textColorToken)
            dest.writeStringList(backgroundColorTokens)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Styles> = object : Parcelable.Creator<Styles> {
                // createStringArrayList returns null where writeStringList was given null, so an
                // absent list comes back as null rather than as an empty list.
                override fun createFromParcel(source: Parcel): Styles {
                    return Styles(
                        color = source.readString(),
                        backgroundColors = source.createStringArrayList(),
                        textColorToken = source.readString(),
                        backgroundColorTokens = source.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
            }
        }

    }

    companion object : Parceler<TimePicker> {
        val GROUP_SPACING_DEFAULT = Space("large", "none", "large", "none")
        const val INTERITEM_SPACING_DEFAULT = "small"

        @JvmField
        val VIEW_TYPE = 1250407999
        const val OBJECT_NAME = "date_picker"

        /**
         * Reads fields in exactly the order write emits them; reading one field out of order would
         * shift every later read onto the wrong bytes.
         */
        override fun create(parcel: Parcel): TimePicker {
            // The non-null assertion holds because write always stores the non-nullable id.
            val id = parcel.readString()!!
            val viewType = parcel.readInt()
            val action = parcel.readParcelable<Action>(Action::class.java.classLoader)
            val actions: List<Action>? = parcel.readParcelableItemList(Action::class.java.classLoader)
            val tooltip = parcel.readParcelable<Tooltip>(Tooltip::class.java.classLoader)
            val refresh = parcel.readParcelable<Refresh>(Refresh::class.java.classLoader)
            val userKey = parcel.readParcelable<UserKey>(UserKey::class.java.classLoader)
            val analyticsName = parcel.readString()
            // The boolean travels as an int, which write sets to 1 or 0; any nonzero value reads
            // as true.
            val trackImpression = parcel.readInt() != 0
            val metricsPropertiesRaw = parcel.readString()
            // write always stores the non-null styles, which is why this read can assert non-null.
            val styles = parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!
            val hours = parcel.readInt()
            val minutes = parcel.readInt()
            return TimePicker(
                id, viewType, action, actions, tooltip, refresh, userKey, analyticsName,
                trackImpression, metricsPropertiesRaw, styles, hours, minutes
            ).apply {
                // Position is not a constructor parameter, so it is set on the built instance; it
                // is read last because write emits it last.
                position = parcel.readInt()
            }
        }

        override fun TimePicker.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // Encodes the flag as 1 for true and 0 for false, matching the nonzero test in create.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(styles, flags)
            parcel.writeInt(hours)
            parcel.writeInt(minutes)
            // Written after all constructor fields so that create can build the instance first and
            // then assign position.
            parcel.writeInt(position)
        }
    }

}
