/*
 * Models one template item decoded from JSON by Moshi and moved between Android components as a
 * Parcelable, with nested types for border states, layout styles and corner labels. The companion
 * object acts as the Parcelize parceler, so parcelling runs through its hand-written create and
 * write rather than generated code, and the two must keep the same field order. Read-only
 * properties on top of the data derive a width fraction and pick out the label or button for each
 * corner by its position string.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.readParcelableNullableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.common.data.writeParcelableNullableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.parsePercentage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Item(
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
    val title: Title? = null,
    val subtitle: Subtitle? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    val labels: List<Label?>? = null,
    val buttons: List<Button>? = null,
    @Json(name = "border") val borderStyles: BorderStyles? = null,
    val isInRowList: Boolean = false,
    val styles: Styles = Styles()
) : TemplateItem, Parcelable, ObjectNameParsable {

    // Written and restored by the companion parceler
    @IgnoredOnParcel
    override var position: Int = 0

    /**
     * Because the companion implements Parceler, Parcelize sends parcelling through create and
     * write below; position is declared in the class body and is carried only by these two
     * methods.
     */
    companion object : Parceler<Item> {
        const val OBJECT_NAME = "item"

        @JvmField
        val VIEW_TYPE = 3242771

        const val INTERITEM_SPACING_DEFAULT = "small_to_medium"

        val GROUP_SPACING_DEFAULT = Space(
            "medium",
            "medium",
            "medium",
            "medium"
        )

        /**
         * Each value is read in the same order and with the same encoding that write uses, because
         * a Parcel holds no field names; reordering, adding or removing a field on one side alone
         * shifts every later read.
         */
        override fun create(parcel: Parcel) = Item(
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
            title = parcel.readParcelable(Title::class.java.classLoader),
            subtitle = parcel.readParcelable(Subtitle::class.java.classLoader),
            imageUrl = parcel.readString(),
            labels = parcel.readParcelableNullableItemList(Label::class.java.classLoader),
            buttons = parcel.readParcelableItemList(Button::class.java.classLoader),
            borderStyles = parcel.readParcelable(BorderStyles::class.java.classLoader),
            isInRowList = parcel.readInt() != 0,
            styles = parcel.readParcelable(Styles::class.java.classLoader)!!,

        ).apply {
            // position is not a constructor parameter, so it is read last, after construction,
            // matching the last writeInt in write.
            position = parcel.readInt()
        }

        override fun Item.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // Booleans are stored as 1 or 0, and create turns any nonzero int back into true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(subtitle, flags)
            parcel.writeString(imageUrl)
            parcel.writeParcelableNullableItemList(labels, flags)
            parcel.writeParcelableItemList(buttons, flags)
            parcel.writeParcelable(borderStyles, flags)
            parcel.writeInt(if (isInRowList) 1 else 0)
            // styles is non-null, so create can assert non-null when it reads it back.
            parcel.writeParcelable(styles, flags)
            parcel.writeInt(position)
        }
    }

    val widthPercentage: Float
        get() = styles.width.parsePercentage()

    /**
     * Turns the percentage into a fraction; for example, if styles.width parses to 50, this gives
     * 0.5.
     */
    val widthPercentageDecimal: Float
        get() = widthPercentage / 100

    val topLeftLabel: Label?
        get() = getLabel(Label.POSITION_TOP_LEFT)

    val topRightLabel: Label?
        get() = getLabel(Label.POSITION_TOP_RIGHT)

    val bottomLeftLabel: Label?
        get() = getLabel(Label.POSITION_BOTTOM_LEFT)

    val bottomRightLabel: Label?
        get() = getLabel(Label.POSITION_BOTTOM_RIGHT)

    val topLeftButton: Button?
        get() = getButton(Label.POSITION_TOP_LEFT)

    val topRightButton: Button?
        get() = getButton(Label.POSITION_TOP_RIGHT)

    val bottomLeftButton: Button?
        get() = getButton(Label.POSITION_BOTTOM_LEFT)

    val bottomRightButton: Button?
        get() = getButton(Label.POSITION_BOTTOM_RIGHT)

    /**
     * Returns the first label whose position matches, so when two labels share a position the
     * earlier one wins; null entries never match because label?.position is null, and a null or
     * empty list gives null.
     */
    private fun getLabel(position: String): Label? {
        if (!labels.isNullOrEmpty()) {
            for (label in labels) {
                if (position == label?.position) {
                    return label
                }
            }
        }
        return null
    }

    /**
     * Works like getLabel, but it matches each button's styles.position, and the getters above
     * pass it the Label position strings.
     */
    private fun getButton(position: String): Button? {
        if (!buttons.isNullOrEmpty()) {
            for (button in buttons) {
                if (position == button.styles.position) {
                    return button
                }
            }
        }
        return null
    }

    /**
     * Kotlin default values can read earlier parameters, so any state left unset falls back:
     * pressed, tapped and disabled copy default, and tappedPressed copies pressed. For example,
     * BorderStyles(default = a, pressed = p) gives tapped = a, tappedPressed = p and disabled = a.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class BorderStyles(
        val default: Border? = null,
        val pressed: Border? = default,
        val tapped: Border? = default,
        @Json(name = "tapped_pressed") val tappedPressed: Border? = pressed,
        val disabled: Border? = default
    ) : Parcelable

    /**
     * The defaults are width "100%", aspect ratio 1 and left position. These values hold when the
     * JSON has no styles object, since Item's styles parameter defaults to Styles().
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
        val width: String = "100%",
        @Json(name = "aspect_ratio") val aspectRatio: Float = 1f,
        val position: String = POSITION_LEFT,
        @Json(name = "corner_radius_token") val cornerRadiusToken: String? = null
    ) : Parcelable {
        companion object {
            const val POSITION_LEFT = "left"
            const val POSITION_CENTER = "center"
            const val POSITION_RIGHT = "right"
        }
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Label(
        val position: String = POSITION_TOP_LEFT,
        val icon: String? = null,
        val text: String? = null,
        @Json(name = "icon_token") val iconToken: String? = null,
        val styles: Styles = Styles()
    ) : Parcelable {
        /**
         * These strings serve as position values for both labels and buttons in getLabel and
         * getButton.
         */
        companion object {
            const val POSITION_TOP_LEFT = "top_left"
            const val POSITION_TOP_RIGHT = "top_right"
            const val POSITION_BOTTOM_LEFT = "bottom_left"
            const val POSITION_BOTTOM_RIGHT = "bottom_right"
        }

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Styles(
            @Json(name = "color") val textColor: String = "FFFFFF",
            @Json(name = "background_colors") val backgroundColors: List<String>? = null,
            @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null,
            @Json(name = "border_color") val borderColor: String? = null,
            @Json(name = "color_token") val colorToken: String? = null,
            @Json(name = "font_style_token") val fontStyleToken: String? = null,
            @Json(name = "icon_height_token") val iconHeightToken: String? = null,
            @Json(name = "height_token") val heightToken: String? = null
        ) : Parcelable
    }
}
