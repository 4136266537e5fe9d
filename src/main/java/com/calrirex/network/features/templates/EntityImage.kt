/*
 * Describes an image with an optional icon, action, border and analytics data, read from JSON by a
 * Moshi adapter and passed between Android components as a Parcelable with hand-written parceling.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable nested object is preceded by an int presence flag, and the nested Styles value parcels
 * itself inline in the same way.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EntityImage(
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "icon") val iconImageUrl: String? = null,
    val action: Action? = null,
    val border: Border? = null,
    @Json(name = "icon_token") val iconToken: String? = null,
    @Json(name = "analytics_name") val analyticsName: String? = null,
    @Json(name = "metrics_properties") val metricsPropertiesRaw: String? = null,
    val styles: Styles = Styles(dimension = 48)
) : ObjectNameParsable, Parcelable {

    /**
     * Parses metricsPropertiesRaw through toMap on every read and is never stored, so it is not
     * part of the JSON or the parcel; a null raw string gives null.
     */
    val metricsProperties: Map<String, Any>?
        get() = metricsPropertiesRaw?.toMap()

    /**
     * The two defaults differ: when the styles object is absent EntityImage uses dimension 48, but
     * a styles object without a dimension gets DIMENSION_DEFAULT, which is 40.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        val shape: String = SHAPE_SQUARE,
        val dimension: Int = DIMENSION_DEFAULT,
        @Json(name = "aspect_ratio") val aspectRatio: Float = 1f
    ) : Parcelable {

        // Scales dimension by aspectRatio; for example, 40 with an aspect ratio of 1.5 gives 60f.
        fun getWidthAsRatioOfDimension(): Float = dimension * aspectRatio

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shape)
            parcel.writeInt(dimension)
            parcel.writeFloat(aspectRatio)
        }

        companion object {
            const val SHAPE_CIRCLE = "circle"
            const val SHAPE_SQUARE = "square"

            const val DIMENSION_DEFAULT = 40

            @JvmField
            val CREATOR = object: Parcelable.Creator<Styles> {
                // shape is read with !! because writeToParcel always writes the non-null shape;
                // reads follow the write order of string, then int, then float.
                override fun createFromParcel(source: Parcel): Styles =
                    Styles(
                        shape = source.readString()!!,
                        dimension = source.readInt(),
                        aspectRatio = source.readFloat()
                    )

                override fun newArray(size: Int): Array<out Styles?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(iconImageUrl)
        // Writes 0 when the action is absent and 1 before the nested object, and createFromParcel
        // reads this flag back to decide whether to parse an Action.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
        parcel.writeString(iconToken)
        parcel.writeString(analyticsName)
        parcel.writeString(metricsPropertiesRaw)
        // Styles is non-null, so it is written last without a presence flag, matching the final
        // read in CREATOR.
        styles.writeToParcel(parcel, flags)
    }

    companion object {
        const val OBJECT_NAME = "entity_image"

        @JvmField
        val CREATOR = object: Parcelable.Creator<EntityImage> {
            override fun createFromParcel(source: Parcel): EntityImage =
                EntityImage(
                    imageUrl = source.readString(),
                    iconImageUrl = source.readString(),
                    action = when (source.readInt()) {
                        // Any non-zero flag means that an Action follows in the parcel.
                        0 -> null
                        else -> parcelableCreator<Action>().createFromParcel(source)
                    },
                    border = when (source.readInt()) {
                        0 -> null
                        else -> Border.CREATOR.createFromParcel(source)
                    },
                    iconToken = source.readString(),
                    analyticsName = source.readString(),
                    metricsPropertiesRaw = source.readString(),
                    styles = Styles.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<out EntityImage?> = arrayOfNulls(size)
        }
    }
}
