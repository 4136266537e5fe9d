/*
 * Defines a button template item that is parsed from JSON with Moshi and passed between Android
 * components as a Parcelable. Parsing fills the constructor properties, and nested per-state types
 * (default, pressed, tapped, tapped_pressed, disabled) fall back to the default state for any
 * state whose key is absent. Parcelling goes through the hand-written Parceler in the companion,
 * which writes every field in a fixed order and reads it back in the same order. Three mutable
 * properties, position, isChecked and hasTapped, live outside the constructor and are carried
 * across a parcel only by that Parceler; isEnabled and isCheckable are derived from them and from
 * the styles.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.parsePercentage
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * With a companion that implements Parceler, Parcelize uses that companion's write and create
 * instead of generating its own, so any new constructor property must be added to both by hand.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Button(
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
        @Json(name = "state_provider") override val localStateConfiguration: LocalStateConfiguration? = null,
        @Json(name = "tapped_metrics_properties") val tappedMetricsPropertiesRaw: String? = null,
        val text: Text = Text(),
        val icon: Icon? = null,
        @Json(name = "accessory_icon") val accessoryIcon: Icon? = null,
        @Json(name = "border") val borderStyles: BorderStyles? = null,
        @Json(name = "tapped_actions") val tappedActions: List<Action>? = null,
        @Json(name = "is_disabled") val isDisabled: Boolean = false,
        @Json(name = "is_selectable") val isSelectable: Boolean = false,
        @Json(name = "disable_after_tap") val disableAfterTap: Boolean = false,
        @Json(name = "form_submittable") val formSubmittable: Boolean = false,
        @Json(name = "is_single_select") val isSingleSelect: Boolean = false,
        @Json(name = "number_of_selections_required") val numberOfSelectionsRequired: Int = 0,
        @Json(name = "icon_token") val iconToken: IconToken? = null,
        @Json(name = "accessory_icon_token") val accessoryIconToken: IconToken? = null,
        val styles: Styles = Styles()
) : TemplateItem, Parcelable, ObjectNameParsable {

    // Also holds layout defaults and the object name from which the default viewType is derived.
    companion object : Parceler<Button> {

        // region Constants
        val GROUP_SPACING_DEFAULT = Space("medium", "medium", "medium", "medium")

        /**
         * Spacing token applied between items when no other value is given.
         */
        const val INTERITEM_SPACING_DEFAULT = "small"

        /**
         * The order of the writes is the wire format: create reads the same sequence back, so
         * inserting, removing or reordering a field here without the same change in create shifts
         * every later read.
         */
        override fun Button.write(parcel: Parcel, flags: Int) {
            with(parcel) {
                // id is non-null, so a string is always written and the non-null assertion in
                // create holds.
                writeString(id)
                writeInt(viewType)
                writeParcelable(action, flags)
                writeParcelableItemList(actions,flags)
                writeParcelable(tooltip,flags)
                writeParcelable(refresh,flags)
                writeParcelable(userKey,flags)
                writeString(analyticsName)
                // Parcel has no plain boolean write here, so each flag goes out as 1 or 0 and is
                // read back with != 0.
                writeInt(if(trackImpression) 1 else 0)
                writeString(metricsPropertiesRaw)
                writeParcelable(localStateConfiguration,flags)
                writeString(tappedMetricsPropertiesRaw)
                writeParcelable(text,flags)
                writeParcelable(icon,flags)
                writeParcelable(accessoryIcon,flags)
                writeParcelable(borderStyles,flags)
                writeParcelableItemList(tappedActions, flags)
                writeInt(if(isDisabled) 1 else 0)
                writeInt(if(isSelectable) 1 else 0)
                writeInt(if(disableAfterTap) 1 else 0)
                writeInt(if(formSubmittable) 1 else 0)
                writeInt(if(isSingleSelect) 1 else 0)
                // Written as a raw Int, so 0, negative and large values pass through unchanged.
                writeInt(numberOfSelectionsRequired)
                writeParcelable(iconToken,flags)
                writeParcelable(accessoryIconToken,flags)
                // text and styles are non-null properties, which is what lets create assert them
                // with !! after reading.
                writeParcelable(styles,flags)
                // These three are mutable properties outside the constructor and marked
                // IgnoredOnParcel, so this is the only place they are saved; they must stay last
                // to match the tail of create.
                writeInt(position)
                writeInt(if(isChecked) 1 else 0)
                writeInt(if(hasTapped) 1 else 0)
            }
        }

        /**
         * Reads fields in exactly the order write emits them; any mismatch yields wrong values or
         * a failing non-null assertion.
         */
        override fun create(parcel: Parcel): Button {
            with(parcel) {
                // Throws if the parcel holds a null string at this position, which write never
                // produces for a valid Button.
                val id = readString()!!
                val viewType = readInt()
                val action = readParcelable<Action>(Action::class.java.classLoader)
                // Nullable list read through the shared helper that pairs with
                // writeParcelableItemList.
                val actions = readParcelableItemList<Action>(Action::class.java.classLoader)
                val tooltip = readParcelable<Tooltip>(Tooltip::class.java.classLoader)
                val refresh = readParcelable<Refresh>(Refresh::class.java.classLoader)
                val userKey = readParcelable<UserKey>(UserKey::class.java.classLoader)
                val analyticsName = readString()
                val trackImpression = readInt() != 0
                val metricsPropertiesRaw = readString()
                val localStateConfiguration = readParcelable<LocalStateConfiguration>(LocalStateConfiguration::class.java.classLoader)
                val tappedMetricsPropertiesRaw = readString()
                // Non-null because write always parcels a Text instance; a null here means the
                // parcel is out of step.
                val text = readParcelable<Text>(Text::class.java.classLoader)!!
                val icon = readParcelable<Icon>(Icon::class.java.classLoader)
                val accessoryIcon = readParcelable<Icon>(Icon::class.java.classLoader)
                val borderStyles = readParcelable<BorderStyles>(BorderStyles::class.java.classLoader)
                val tappedActions = readParcelableItemList<Action>(Action::class.java.classLoader)
                val isDisabled = readInt() != 0
                val isSelectable = readInt() != 0
                val disableAfterTap = readInt() != 0
                val formSubmittable = readInt() != 0
                val isSingleSelect = readInt() != 0
                val numberOfSelectionsRequired = readInt()
                val iconToken = readParcelable<IconToken>(IconToken::class.java.classLoader)
                val accessoryIconToken = readParcelable<IconToken>(IconToken::class.java.classLoader)
                val styles = readParcelable<Styles>(Styles::class.java.classLoader)!!
                // State values are read after all constructor fields and cannot go into the
                // constructor call, so they are held here first.
                val position = readInt()
                val isChecked = readInt() != 0
                val hasTapped = readInt() != 0

                // Arguments are passed positionally and must follow the constructor's declaration
                // order, not the parcel order alone.
                return Button(
                    id, viewType, action, actions, tooltip, refresh, userKey, analyticsName, trackImpression, metricsPropertiesRaw, localStateConfiguration,
                    tappedMetricsPropertiesRaw, text, icon, accessoryIcon, borderStyles, tappedActions, isDisabled, isSelectable, disableAfterTap, formSubmittable, isSingleSelect,
                    numberOfSelectionsRequired, iconToken, accessoryIconToken, styles
                ).also {
                    // Restores state set after construction; without this a reparcelled button
                    // would come back unchecked and untapped.
                    it.position = position
                    it.isChecked = isChecked
                    it.hasTapped = hasTapped
                }
            }
        }
        
        const val OBJECT_NAME = "button"
        /**
         * Default viewType of every Button, computed from the string's hashCode, which the JVM
         * specifies by content, so the same value results on every run.
         */
        val VIEW_TYPE = OBJECT_NAME.hashCode()
    }

    // When only the default key is present, pressed and tapped take its value; for JSON with
    // default "a.png" and nothing else, all three fields become "a.png".
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Icon(
            val default: String? = null,
            val pressed: String? = default,
            val tapped: String? = default
    ) : Parcelable

    // Same fallback as Icon: a missing pressed or tapped token copies default.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class IconToken(
            val default: String? = null,
            val pressed: String? = default,
            val tapped: String? = default
    ) : Parcelable

    // A missing pressed or tapped label repeats default, so a button with only default text looks
    // the same in every state.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
            val default: String? = null,
            val pressed: String? = default,
            val tapped: String? = default
    ) : Parcelable

    // Defaults chain: tappedPressed falls back to pressed, which itself falls back to default, so
    // with only default given all five state styles are equal; with default D and pressed P,
    // tappedPressed is P.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
            val default: StateStyles = StateStyles(),
            val pressed: StateStyles? = default,
            val tapped: StateStyles? = default,
            @Json(name = "tapped_pressed") val tappedPressed: StateStyles? = pressed,
            val disabled: StateStyles? = default,
            val width: String? = null,
            val height: Int? = null,
            @Json(name = "border_radius") val borderRadius: Float? = null,
            val circular: Boolean = false,
            val position: String? = null,
            @Json(name = "text_align") val textAlign: String? = null,
            @Json(name = "image_align") val imageAlign: String? = null,
            @Json(name = "gradient_direction") val gradientDirection: String = GRADIENT_DIRECTION_LEFT_TO_RIGHT,
            @Json(name = "font_style_token") val fontStyleToken: String? = null,
            @Json(name = "height_token") val heightToken: String? = null,
            @Json(name = "icon_height_token") val iconHeightToken: String? = null,
            @Json(name = "corner_radius_token") val cornerRadiusToken: String? = null
    ) : Parcelable {

        /**
         * String values that the position, text_align, image_align and gradient_direction fields
         * are compared against.
         */
        companion object {
            // region Position
            const val POSITION_BOTTOM_LEFT = "bottom_left"

            const val POSITION_BOTTOM_RIGHT = "bottom_right"

            const val POSITION_CENTER = "center"

            const val POSITION_LEFT = "left"

            const val POSITION_RIGHT = "right"

            const val POSITION_TOP_LEFT = "top_left"

            const val POSITION_TOP_RIGHT = "top_right"

            /**
             * Repeats the left, top_left and bottom_left values as literals, so they must change
             * together with those constants.
             */
            val POSITIONS_LEFT_ALIGNED = listOf("left", "top_left", "bottom_left")

            /**
             * Repeats the right, top_right and bottom_right values as literals, so they must
             * change together with those constants.
             */
            val POSITIONS_RIGHT_ALIGNED = listOf("right", "top_right", "bottom_right")

            // endregion

            // region Text align
            const val TEXT_ALIGN_CENTER = "center"

            /**
             * Shares the position string, so text_align "left" and position "left" compare equal.
             */
            const val TEXT_ALIGN_LEFT = POSITION_LEFT

            const val TEXT_ALIGN_RIGHT = POSITION_RIGHT

            // endregion

            // region Image Align
            const val IMAGE_ALIGN_LEFT = POSITION_LEFT

            /**
             * The edge variants are separate strings from left, right and top, so they never match
             * those constants.
             */
            const val IMAGE_ALIGN_LEFT_EDGE = "left_edge"

            const val IMAGE_ALIGN_RIGHT = POSITION_RIGHT

            const val IMAGE_ALIGN_RIGHT_EDGE = "right_edge"

            const val IMAGE_ALIGN_TOP = "top"

            const val IMAGE_ALIGN_TOP_EDGE = "top_edge"

            // endregion

            // region Gradient
            const val GRADIENT_DIRECTION_BOTTOM_LEFT_TO_TOP_RIGHT = "bottom_left_to_top_right"

            /**
             * Also the default gradientDirection used by Styles when the key is absent.
             */
            const val GRADIENT_DIRECTION_LEFT_TO_RIGHT = "left_to_right"

            const val GRADIENT_DIRECTION_TOP_LEFT_TO_BOTTOM_RIGHT = "top_left_to_bottom_right"

            const val GRADIENT_DIRECTION_TOP_TO_BOTTOM = "top_to_bottom"
            // endregion
        }
    }

    // Visual settings for one state of the button; textColor defaults to the hex string FFFFFF
    // with no leading '#'.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class StateStyles(
            @Json(name = "color") val textColor: String = "FFFFFF",
            @Json(name = "background_colors") val backgroundColors: List<String>? = null,
            @Json(name = "particle_emission") val particleEmission: ParticleEmission? = null,
            val pulses: List<Pulse>? = null,
            @Json(name = "color_token") val textColorToken: String? = null,
            @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null,
            val opacity: Float? = null
    ) : Parcelable {

        /**
         * First entry of the list, or null when the list is null or empty.
         */
        val backgroundColor:String? get() = backgroundColors?.firstOrNull()

        /**
         * Same first-entry rule as backgroundColor, applied to the token list.
         */
        val backgroundColorToken:String? get() = backgroundColorTokens?.firstOrNull()
    }

    // Uses the same fallback chain as Styles: tappedPressed to pressed, and pressed, tapped and
    // disabled to default.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class BorderStyles(
            val default: Border? = null,
            val pressed: Border? = default,
            val tapped: Border? = default,
            @Json(name = "tapped_pressed") val tappedPressed: Border? = pressed,
            val disabled: Border? = default
    ) : Parcelable

    // endregion

    // region TemplateItem

    @IgnoredOnParcel
    override var position: Int = 0

    // endregion

    // region State
    @IgnoredOnParcel
    var isChecked:Boolean = false

    // Properties declared in the body are not part of the data class equals, hashCode or copy, so
    // copy() returns an item with isChecked and hasTapped reset to false.
    @IgnoredOnParcel
    var hasTapped:Boolean = false

    // endregion

    // region Logic
    fun getTappedMetricsProperties(): Map<String, Any>? {
        // Null when no raw string was supplied; otherwise the conversion is delegated to the
        // shared toMap extension.
        return tappedMetricsPropertiesRaw?.toMap()
    }

    // A button with disableAfterTap true is enabled until hasTapped is set and then disabled;
    // isDisabled true disables it regardless.
    val isEnabled: Boolean
        get() = !isDisabled && !(hasTapped && disableAfterTap)

    // Checkable when selectable or when any tapped state differs from the default one
    val isCheckable: Boolean
        get() = isSelectable ||
            text.tapped != text.default ||
            icon?.tapped != icon?.default ||
            iconToken?.tapped != iconToken?.default ||
            accessoryIcon?.tapped != accessoryIcon?.default ||
            accessoryIconToken?.tapped != accessoryIconToken?.default ||
            borderStyles?.tapped != borderStyles?.default ||
            styles.tapped != styles.default

    fun getWidthPercentage(): Float {
        // Delegates parsing of the nullable width string to the shared parsePercentage extension.
        return styles.width.parsePercentage()
    }

    fun getWidthPercentageDecimal(): Float {
        // Converts the percentage to a fraction, so a parsed 50 becomes 0.5.
        return getWidthPercentage() / 100
    }
    // endregion
}
