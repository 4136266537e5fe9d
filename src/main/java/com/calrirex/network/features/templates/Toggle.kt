/*
 * Models a two-state toggle template item that Moshi reads from JSON and that moves between
 * Android components as a Parcelable. The constructor holds an "off" State, an "on" State and the
 * initial state string. A mutable isChecked flag picks which State the derived getters expose, and
 * nextState returns the other one. The companion acts as the Parceler: it writes the constructor
 * values, then position and isChecked, and reads them back in the same order, so a toggled item
 * keeps its checked state after parceling.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class Toggle(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key")
    override val userKey: UserKey? = null,
    @Json(name = "analytics_name")
    override val analyticsName: String? = null,
    @Json(name = "track_impression")
    override val trackImpression: Boolean = false,
    @Json(name = "state")
    public val initialState: String = STATE_OFF,
    @Json(name = "off")
    public val stateOff: State = State(),
    @Json(name = "on")
    public val stateOn: State = stateOff
) : TemplateItem, ObjectNameParsable {

    @Json(ignore = true)
    public override var position: Int = 0

    /**
     * True only when initialState, lowercased, equals "on", so "ON" counts as checked and any
     * other string counts as off. Because it is declared outside the constructor, data-class
     * equals, hashCode and copy ignore it.
     */
    @Json(ignore = true)
    public var isChecked: Boolean = initialState.lowercase() == STATE_ON

    /**
     * For example, with isChecked false this yields stateOff, and every getter below then reads
     * from the "off" block.
     */
    @Json(ignore = true)
    public val currentState: State get() = if (isChecked) stateOn else stateOff

    /**
     * The state a flip would move to: unchecked gives stateOn, checked gives stateOff.
     */
    @Json(ignore = true)
    public val nextState: State get() = if (isChecked) stateOff else stateOn

    /**
     * Metrics and actions follow the current state, so flipping isChecked changes what is reported
     * without building a new Toggle.
     */
    public override val metricsPropertiesRaw: String?
        get() = currentState.metricsPropertiesRaw

    public override val actions: List<Action>?
        get() = currentState.actions

    @Json(ignore = true)
    public val title: Title? get() = currentState.title

    @Json(ignore = true)
    public val description: Title? get() = currentState.description

    @Json(ignore = true)
    public val background: Background? get() = currentState.background

    @Json(ignore = true)
    public val border: Border? get() = currentState.border

    @Json(ignore = true)
    public val iconToken: String? get() = currentState.iconToken

    @Json(ignore = true)
    public val styles: Styles get() = currentState.styles

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class State(
        public val title: Title? = null,
        public val description: Title? = null,
        public val background: Background? = null,
        public val border: Border? = null,
        @Json(name = "icon_token")
        public val iconToken: String? = null,
        public val actions: List<Action>? = null,
        @Json(name = "metrics_properties")
        public val metricsPropertiesRaw: String? = null,
        public val styles: Styles = Styles()
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Styles(
        @Json(name = "color_token")
        public val colorToken: String? = null,
        @Json(name = "corner_radius_token")
        public val cornerRadiusToken: String? = null,
        @Json(name = "icon_height_token")
        public val iconHeightToken: String? = null,
        @Json(name = "height_token")
        public val heightToken: String? = null
    ) : Parcelable

    // Custom parceling so that position and the checked state survive alongside the constructor values.
    public companion object : Parceler<Toggle> {
        public const val VIEW_TYPE: Int = -868304044
        public const val OBJECT_NAME: String = "toggle"
        public const val INTERITEM_SPACING_DEFAULT: String = "small"
        public const val STATE_OFF: String = "off"
        public const val STATE_ON: String = "on"
        public val GROUP_SPACING_DEFAULT: Space = Space("medium", "none", "medium", "none")

        /**
         * Reads must match the order used by write exactly. The non-null assertions hold because
         * write stores id, initialState and both states from non-null properties.
         */
        override fun create(parcel: Parcel): Toggle {
            val id = parcel.readString()!!
            val viewType = parcel.readInt()
            val action = parcel.readParcelable<Action>(Action::class.java.classLoader)
            val tooltip = parcel.readParcelable<Tooltip>(Tooltip::class.java.classLoader)
            val refresh = parcel.readParcelable<Refresh>(Refresh::class.java.classLoader)
            val userKey = parcel.readParcelable<UserKey>(UserKey::class.java.classLoader)
            val analyticsName = parcel.readString()
            val trackImpression = parcel.readInt() != 0
            val initialState = parcel.readString()!!
            // The "on" state is written before the "off" state.
            val stateOn = parcel.readParcelable<State>(State::class.java.classLoader)!!
            val stateOff = parcel.readParcelable<State>(State::class.java.classLoader)!!
            // The constructor takes the off state before the on state, so the two values read
            // above are swapped back into place here.
            val toggle = Toggle(
                id, viewType, action, tooltip, refresh, userKey, analyticsName, trackImpression,
                initialState, stateOff, stateOn
            )
            // These two are restored after construction because they are not constructor
            // parameters. The parceled isChecked overrides the value the constructor derived from
            // initialState.
            toggle.position = parcel.readInt()
            toggle.isChecked = parcel.readInt() != 0
            return toggle
        }

        /**
         * Booleans are stored as 1 or 0 ints, and create reads any non-zero value as true.
         */
        override fun Toggle.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(initialState)
            parcel.writeParcelable(stateOn, flags)
            parcel.writeParcelable(stateOff, flags)
            // Written last so that create can apply them after building the object.
            parcel.writeInt(position)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }
}
