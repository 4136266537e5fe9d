/*
 * Holds a tooltip's text, optional title, confirm label and styling, which Moshi reads from JSON
 * and Android passes between components as a Parcel. writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order. The nested Styles
 * block goes through its own writer and CREATOR, so any new field must sit at the same position on
 * both sides.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Tooltip(

    val id: String = "",

    val text: String,

    val title: Title? = null,

    @Json(name = "confirm_text")
    val confirmText: String? = null,

    val styles: Styles = Styles(),

) : Parcelable, ObjectNameParsable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tooltip> = object : Parcelable.Creator<Tooltip> {
            override fun createFromParcel(parcel: Parcel): Tooltip = Tooltip(parcel)
            override fun newArray(size: Int): Array<Tooltip?> = arrayOfNulls(size)
        }

        const val OBJECT_NAME = "tooltip"
    }

    @JsonClass(generateAdapter = true)
    data class Styles @JvmOverloads constructor(

        val color: String = "0B0C0D",

        @Json(name = "background_colors")
        val backgroundColors: List<String> = listOf("FFFFFF"),

        @Json(name = "text_align")
        val textAlign: String = ALIGN_LEFT,

        @Json(name = "color_token")
        val textColorToken: String? = null,

        @Json(name = "font_style_token")
        val fontStyleToken: String? = null,

        @Json(name = "background_color_tokens")
        val backgroundColorTokens: List<String>? = null,

        ) : Parcelable {

        /**
         * Reads in the exact order Styles.writeToParcel writes. The non-null assertions hold
         * because color, backgroundColors and textAlign are non-null properties, while the two
         * token strings and the token list may come back null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color)
            parcel.writeStringList(backgroundColors)
            parcel.writeString(textAlign)
            parcel.writeString(textColorToken)
            parcel.writeString(fontStyleToken)
            parcel.writeStringList(backgroundColorTokens)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Styles> {
                override fun createFromParcel(parcel: Parcel): Styles = Styles(parcel)

                override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
            }

            const val ALIGN_LEFT = "left"
            const val ALIGN_CENTER = "center"
            const val ALIGN_RIGHT = "right"
        }

        /**
         * First background entry, or null when the list is empty; with the default list this is
         * FFFFFF.
         */
        val backgroundColor: String?
            get() = backgroundColors.firstOrNull()

        /**
         * Null both when no token list was given and when the given list is empty.
         */
        val backgroundColorToken: String?
            get() = backgroundColorTokens?.firstOrNull()
    }

    /**
     * The Int read before the title is the presence flag written by writeToParcel: 0 means no
     * Title data follows, while any other value means a Title was written at this point.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Title>().createFromParcel(parcel),
        parcel.readString(),
        Styles.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        // Without this marker the reader could not tell whether Title data follows, and every
        // later field would be misread.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        parcel.writeString(confirmText)
        // Styles is written inline rather than as a parcelable with a class name, so the reader
        // must call Styles.CREATOR directly at this position.
        styles.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
