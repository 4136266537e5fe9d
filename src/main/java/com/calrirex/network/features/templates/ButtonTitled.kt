/*
 * Describes a list item that pairs an optional button with an optional title. Moshi's generated
 * adapter builds it from JSON, mapping the snake_case keys named in @Json. A hand-written Parceler
 * in the companion moves it between Android components as a Parcel. The companion's create reads
 * fields in exactly the order write emits them, then restores position, which the parcelize plugin
 * leaves out.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so JSON without a key yields an empty id, VIEW_TYPE,
 * null references or false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ButtonTitled(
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
    val button: Button? = null,
    val title: Title? = null
): TemplateItem, ObjectNameParsable {
    // Not a constructor property; the parceler writes and restores it explicitly.
    @IgnoredOnParcel
    override var position: Int = 0

    companion object: Parceler<ButtonTitled> {
        const val INTERITEM_SPACING_DEFAULT = "small_to_medium"
        const val OBJECT_NAME = "button_titled"

        @JvmField
        val VIEW_TYPE = 1427038905

        val GROUP_SPACING_DEFAULT = Space("none", "none", "none", "none")

        /**
         * Reads must match write one to one: swapping or adding a field on one side shifts every
         * later value. The id non-null assertion holds because write always stores the non-null
         * id.
         */
        override fun create(parcel: Parcel): ButtonTitled = ButtonTitled(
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
                parcel.readParcelable(Button::class.java.classLoader),
                parcel.readParcelable(Title::class.java.classLoader),
        ).apply { position = parcel.readInt() }

        /**
         * The boolean goes out as 1 or 0, which create turns back with a non-zero check. Position
         * is written last to match the apply block in create.
         */
        override fun ButtonTitled.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(button, flags)
            parcel.writeParcelable(title, flags)
            parcel.writeInt(position)
        }
    }
}
