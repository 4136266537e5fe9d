/*
 * Models one row template entry that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. Moshi maps the snake_case keys to properties through @Json. Writing
 * goes from writeToParcel into the companion's write extension, and reading comes back from
 * CREATOR into create. Those two methods must list the fields in the same order with matching
 * encodings. The nested Styles class holds the layout options and parcels them by hand, putting an
 * int flag before each nullable value. The position property sits outside the constructor and is
 * carried last in the parcel.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.model.response.Banner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parceler

/**
 * Every constructor parameter has a default, so Moshi can leave out missing keys. viewType falls
 * back to VIEW_TYPE and styles to a default Styles, so styles is never null.
 */
@JsonClass(generateAdapter = true)
data class RowItem(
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
    val titles: List<Title>? = null,
    @Json(name = "entity_image") val entityImage: EntityImage? = null,
    @Json(name = "entity_images") val entityImages: List<EntityImage>? = null,
    val banner: Banner? = null,
    val button: Button? = null,
    @Json(name = "button_row") val buttons: List<Button>? = null,
    val background: Background? = null,
    val border: Border? = null,
    val isInRowList: Boolean = false,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable, Parcelable {
    /**
     * Acts as a kotlinx.parcelize Parceler but is called by hand from writeToParcel and CREATOR,
     * so its write and create together define the whole parcel layout of a RowItem.
     */
    companion object : Parceler<RowItem> {

        /**
         * Fields go out in constructor order, with booleans as 1 or 0 and lists through
         * writeParcelableItemList. A new field must be inserted at the same spot here and in
         * create, or every later read shifts onto the wrong bytes.
         */
        override fun RowItem.write(parcel: Parcel, flags: Int) {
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
            parcel.writeParcelableItemList(titles, flags)
            parcel.writeParcelable(entityImage, flags)
            parcel.writeParcelableItemList(entityImages, flags)
            parcel.writeParcelable(banner, flags)
            parcel.writeParcelable(button, flags)
            parcel.writeParcelableItemList(buttons, flags)
            parcel.writeParcelable(background, flags)
            parcel.writeParcelable(border, flags)
            parcel.writeInt(if (isInRowList) 1 else 0)
            parcel.writeParcelable(styles, flags)
            // position is declared in the class body, so copy and the constructor never carry it.
            // This trailing int is the only way it survives the trip through a parcel.
            parcel.writeInt(position)
        }

        /**
         * The arguments are positional and must follow write's order exactly. id is read with !!
         * because write always stores the non-null id, and styles is read the same way because
         * write always gets a non-null Styles.
         */
        override fun create(parcel: Parcel): RowItem = RowItem(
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
            parcel.readParcelableItemList(Title::class.java.classLoader),
            parcel.readParcelable(EntityImage::class.java.classLoader),
            parcel.readParcelableItemList(EntityImage::class.java.classLoader),
            parcel.readParcelable(Banner::class.java.classLoader),
            parcel.readParcelable(Button::class.java.classLoader),
            parcel.readParcelableItemList(Button::class.java.classLoader),
            parcel.readParcelable(Background::class.java.classLoader),
            parcel.readParcelable(Border::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable(Styles::class.java.classLoader)!!
        ).apply {
            // Position is written last, after the constructor fields
            position = parcel.readInt()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RowItem> = object : Parcelable.Creator<RowItem> {
            override fun createFromParcel(parcel: Parcel): RowItem {
                return RowItem.create(parcel)
            }

            override fun newArray(size: Int): Array<RowItem?> {
                return arrayOfNulls(size)
            }
        }

        const val OBJECT_NAME = "row_item"

        /**
         * Default spacing around a group of row items, built from four Space strings. Only the
         * second of the four is "small".
         */
        val GROUP_SPACING_DEFAULT = Space(
            "none",
            "small",
            "none",
            "none"
        )

        const val INTERITEM_SPACING_DEFAULT = "none"

        @JvmField
        val VIEW_TYPE = 43422296
    }

    /**
     * Layout options for one row. Titles default to the top, and the button and entity image
     * default to the center. The size fields are nullable, so an absent value stays distinct from
     * zero.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "titles_position") val titlesPosition: String = VERTICAL_POSITION_TOP,
        @Json(name = "button_position") val buttonPosition: String = VERTICAL_POSITION_CENTER,
        @Json(name = "entity_image_position") val entityImagePosition: String =
            VERTICAL_POSITION_CENTER,
        @Json(name = "has_margins") val hasMargins: SidesWithSpace? = null,
        @Json(name = "has_paddings") val hasPaddings: SidesWithSpace? = null,
        @Json(name = "has_rounded_corners") val hasRoundedCorners: Boolean = false,
        @Json(name = "width_absolute") val widthAbsolute: Float? = null,
        @Json(name = "width_percentage") val widthPercentage: Float? = null,
        @Json(name = "height_absolute") val heightAbsolute: Float? = null,
        @Json(name = "height_percentage") val heightPercentage: Float? = null,
        @Json(name = "aspect_ratio") val aspectRatio: Float? = null
    ) : Parcelable {
        companion object {
            const val VERTICAL_POSITION_CENTER = "center"
            const val VERTICAL_POSITION_TOP = "top"
            const val VERTICAL_POSITION_BOTTOM = "bottom"

            @JvmField
            val CREATOR = object : Parcelable.Creator<Styles> {
                override fun createFromParcel(parcel: Parcel): Styles {
                    // Mirrors writeToParcel: three strings, then, for each nullable field, an int
                    // flag where 0 means null and any other value means the payload follows. For
                    // example, a widthAbsolute of 12.5 is read back from 1 followed by 12.5, and a
                    // null one from a lone 0.
                    return Styles(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else SidesWithSpace.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else SidesWithSpace.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<Styles?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Turns a percentage into a fraction: 50 becomes 0.5, and null stays null.
         */
        fun getWidthPercentageDecimal(): Float? {
            return widthPercentage?.div(100)
        }

        /**
         * Same conversion for height: 25 becomes 0.25, and null stays null.
         */
        fun getHeightPercentageDecimal(): Float? {
            return heightPercentage?.div(100)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeFloat cannot store null, so each nullable value gets a presence flag first. The
         * order here is the one createFromParcel reads, so both must change together.
         * SidesWithSpace is written inline through its own writeToParcel rather than
         * writeParcelable, so no class name goes into the parcel, and the reader calls
         * SidesWithSpace.CREATOR directly to match.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(titlesPosition)
            parcel.writeString(buttonPosition)
            parcel.writeString(entityImagePosition)
            if (hasMargins == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                hasMargins.writeToParcel(parcel, flags)
            }
            if (hasPaddings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                hasPaddings.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (hasRoundedCorners) 1 else 0)
            if (widthAbsolute == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(widthAbsolute)
            }
            if (widthPercentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(widthPercentage)
            }
            if (heightAbsolute == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(heightAbsolute)
            }
            if (heightPercentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(heightPercentage)
            }
            if (aspectRatio == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(aspectRatio)
            }
        }
    }

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy. Two rows that differ only in position compare equal.
     */
    override var position = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // write is an extension function declared inside the companion, so it can only be called
        // with the companion as a receiver in scope, which with(Companion) provides.
        with(Companion) { write(parcel, flags) }
    }
}
