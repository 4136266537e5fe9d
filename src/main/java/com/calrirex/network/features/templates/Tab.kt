/*
 * Tab is a template item that Moshi builds from JSON and that is parcelled through a hand-written
 * Parceler rather than generated parcel code. When a Tab is constructed, isSelected is derived
 * from state, and position starts at zero. Both are mutable and live outside the constructor, so
 * the companion writes them after all constructor properties and reads them back in that same
 * order.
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

@JsonClass(generateAdapter = true)
@Parcelize
data class Tab(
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
    val text: String? = null,
    @Json(name = "display_text") val displayText: String? = null,
    val state: String = STATE_INACTIVE,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {
    @IgnoredOnParcel override var position: Int = 0
        set(value) { field = value }

    /**
     * Computed once at construction by lowercasing state. For example, "Active" gives true, while
     * "inactive" or any other string gives false. Later assignments do not update state.
     */
    @IgnoredOnParcel var isSelected: Boolean = state.lowercase() == STATE_ACTIVE

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
        val active: StateStyles? = StateStyles(),
        val inactive: StateStyles? = StateStyles(),
        @Json(name = "font_style_token") val fontStyleToken: String? = null,
    ): Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class StateStyles(
        @Json(name = "color") val textColor: String = "FFFFFF",
        @Json(name = "background_colors") val backgroundColors: List<String>? = null,
        @Json(name = "color_token") val textColorToken: String? = null,
        @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null,
    ): Parcelable {
        /**
         * Only the first entry counts. A null or empty backgroundColors list gives null, and
         * ["FF0000", "00FF00"] gives "FF0000".
         */
        @IgnoredOnParcel
        val backgroundColor: String?
            get() = backgroundColors?.firstOrNull()
        /**
         * Follows the same first-entry rule as backgroundColor, applied to the token list.
         */
        @IgnoredOnParcel
        val backgroundColorToken: String?
            get() = backgroundColorTokens?.firstOrNull()
    }

    /**
     * create must read values in exactly the order write emits them. Adding or reordering a
     * property therefore means editing both methods at the same position, or every later value is
     * read from the wrong slot.
     */
    companion object: Parceler<Tab> {
        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): Tab {
            return Tab(
                id = parcel.readString()!!,
                viewType = parcel.readInt(),
                action = parcel.readParcelable(Action::class.java.classLoader),
                actions = parcel.readParcelableItemList(Action::class.java.classLoader),
                tooltip = parcel.readParcelable(Tooltip::class.java.classLoader),
                refresh = parcel.readParcelable(Refresh::class.java.classLoader),
                userKey = parcel.readParcelable(UserKey::class.java.classLoader),
                analyticsName = parcel.readString(),
                trackImpression = parcel.readInt() != 0,
                metricsPropertiesRaw = parcel.readString(),
                text = parcel.readString(),
                displayText = parcel.readString(),
                state = parcel.readString()!!,
                styles = parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!,
            ).also {
                // Position and selection are not constructor properties, so they follow the rest.
                it.position = parcel.readInt()
                // This overrides the value derived from state during construction. A tab whose
                // selection changed after creation therefore keeps that selection across
                // parcelling, even if it disagrees with state.
                it.isSelected = parcel.readInt() != 0
            }
        }

        override fun Tab.write(parcel: Parcel, flags: Int) {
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
            parcel.writeString(text)
            parcel.writeString(displayText)
            parcel.writeString(state)
            parcel.writeParcelable(styles, flags)
            parcel.writeInt(position)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        const val OBJECT_NAME = "tab"
        /**
         * isSelected compares a lowercased state against this value, so the constant must itself
         * stay lowercase to ever match.
         */
        const val STATE_ACTIVE = "active"
        const val STATE_INACTIVE = "inactive"

        const val VIEW_TYPE = 114581
    }
}
