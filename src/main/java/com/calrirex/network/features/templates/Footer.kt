/*
 * Holds a footer's styles and optional list of template items, parsed from JSON with Moshi and
 * passed between Android components as a Parcelable. Footer writes its Styles inline at the start
 * of its own parcel, followed by a presence flag, a count and each template item. CREATOR reads
 * them back in that same order. Styles keeps lists of background colors and color tokens and
 * exposes only the first entry of each.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.collections.firstOrNull

@JsonClass(generateAdapter = true)
data class Footer(
    val styles: Styles = Styles(),
    val templates: List<TemplateItem>? = null
) : ObjectNameParsable, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Styles is written inline rather than with writeParcelable, so no class name precedes it.
     * createFromParcel must therefore read it first, through Styles.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        styles.writeToParcel(parcel, flags)
        // The leading 0 or 1 lets a null list be restored as null instead of as an empty list.
        if (templates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(templates.size)
            for (t in templates) {
                writeParcelable(t, flags)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "background_colors")
        val backgroundColors: List<String>? = null,
        @Json(name = "padding_bottom")
        val paddingBottom: Int = 0,
        val overlap: Boolean = false,
        @Json(name = "background_color_tokens")
        val backgroundColorTokens: List<String>? = null
    ) : Parcelable {

        /**
         * Null when the list is null or empty. For ["#fff", "#000"] it returns "#fff".
         */
        val backgroundColor: String?
            get() = backgroundColors?.firstOrNull()

        val backgroundColorToken: String?
            get() = backgroundColorTokens?.firstOrNull()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeStringList(backgroundColors)
            writeInt(paddingBottom)
            writeInt(if (overlap) 1 else 0)
            writeStringList(backgroundColorTokens)
        }

        companion object CREATOR : Parcelable.Creator<Styles> {
            override fun createFromParcel(parcel: Parcel) = Styles(
                backgroundColors = parcel.createStringArrayList(),
                paddingBottom = parcel.readInt(),
                overlap = parcel.readInt() != 0,
                backgroundColorTokens = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<out Styles?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        const val OBJECT_NAME = "footer"

        override fun createFromParcel(parcel: Parcel): Footer {
            val styles = Styles.CREATOR.createFromParcel(parcel)
            val templates = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TemplateItem?>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readParcelable(Footer::class.java.classLoader))
                    }
                }
            }
            // readParcelable yields nullable elements, so the list is built as TemplateItem? and
            // then cast unchecked to the non-null element type.
            @Suppress("UNCHECKED_CAST")
            return Footer(
                styles = styles,
                templates = templates as List<TemplateItem>?
            )
        }

        override fun newArray(size: Int): Array<out Footer?> = arrayOfNulls(size)
    }
}
