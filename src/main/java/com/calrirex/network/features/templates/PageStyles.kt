/*
 * Holds page layout styling that Moshi decodes from JSON and that Android components pass to each
 * other as a Parcelable. PageStyles wraps a single Styles value, and its parcel form is exactly
 * the Styles parcel form with nothing added around it. Styles holds nullable padding, dimension,
 * positioning, status bar and particle emission settings, each null by default. Parcel stores
 * values by position with no field names, so Styles.writeToParcel and Styles.CREATOR must handle
 * fields in the same order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageStyles(
    val styles: Styles = Styles()
) : ObjectNameParsable, Parcelable {

    /**
     * Every field is optional, so a key missing from the JSON leaves its field null; the companion
     * constants give named string values for pagePosition and statusBar.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "padding_top_absolute") val paddingTopAbsolute: Float? = null,
        @Json(name = "padding_top_percentage") val paddingTopPercentage: Float? = null,
        @Json(name = "padding_bottom_absolute") val paddingBottomAbsolute: Float? = null,
        @Json(name = "padding_bottom_percentage") val paddingBottomPercentage: Float? = null,

        //Dimensions
        @Json(name = "width_absolute") val widthAbsolute: Float? = null,
        @Json(name = "width_percentage") val widthPercentage: Float? = null,

        @Json(name = "height_absolute") val heightAbsolute: Float? = null,
        @Json(name = "height_percentage") val heightPercentage: Float? = null,

        //Page Positioning
        @Json(name = "page_position") val pagePosition: String? = null,

        //Status Bar
        @Json(name = "status_bar") val statusBar: String? = null,

        @Json(name = "particle_emission") val particleEmission: ParticleEmission? = null,
    ) : Parcelable {
        companion object {
            const val PAGE_POSITION_MIDDLE = "middle"
            const val PAGE_POSITION_BOTTOM = "bottom"

            const val STATUS_BAR_DARK = "dark"
            const val STATUS_BAR_LIGHT = "light"

            @JvmField val CREATOR: Parcelable.Creator<Styles> = object : Parcelable.Creator<Styles> {
                // Reads fields in the same order writeToParcel writes them. Each nullable Float
                // starts with an int flag: nonzero means a float follows, zero means null and no
                // float is read. For example, a parcel holding 1, 12.5, 0 gives paddingTopAbsolute
                // = 12.5 and paddingTopPercentage = null, and the next read starts at
                // paddingBottomAbsolute.
                override fun createFromParcel(source: Parcel): Styles = Styles(
                    paddingTopAbsolute = if (source.readInt() != 0) source.readFloat() else null,
                    paddingTopPercentage = if (source.readInt() != 0) source.readFloat() else null,
                    paddingBottomAbsolute = if (source.readInt() != 0) source.readFloat() else null,
                    paddingBottomPercentage = if (source.readInt() != 0) source.readFloat() else null,
                    widthAbsolute = if (source.readInt() != 0) source.readFloat() else null,
                    widthPercentage = if (source.readInt() != 0) source.readFloat() else null,
                    heightAbsolute = if (source.readInt() != 0) source.readFloat() else null,
                    heightPercentage = if (source.readInt() != 0) source.readFloat() else null,
                    pagePosition = source.readString(),
                    statusBar = source.readString(),
                    particleEmission = if (source.readInt() != 0) ParticleEmission.CREATOR.createFromParcel(source) else null,
                )
                override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        /**
         * Each non-null Float is written as the flag 1 followed by its value, and each null as a
         * lone 0, so a reader can tell a missing value from 0.0f.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The let block returns Unit, never null, so the elvis branch runs only when the field
            // itself is null.
            paddingTopAbsolute?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            paddingTopPercentage?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            paddingBottomAbsolute?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            paddingBottomPercentage?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            widthAbsolute?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            widthPercentage?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            heightAbsolute?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            heightPercentage?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            // Strings need no flag because Parcel.writeString records null itself and readString
            // returns it.
            writeString(pagePosition)
            writeString(statusBar)
            // Uses the same flag scheme, then writes the nested fields inline for
            // ParticleEmission.CREATOR to read back.
            particleEmission?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        const val OBJECT_NAME = "page-styles"

        @JvmField val CREATOR: Parcelable.Creator<PageStyles> = object : Parcelable.Creator<PageStyles> {
            // No flag is read here, which matches writeToParcel, where the non-null styles writes
            // itself directly.
            override fun createFromParcel(source: Parcel): PageStyles = PageStyles(
                styles = Styles.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<PageStyles?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        styles.writeToParcel(dest, flags)
    }
}
