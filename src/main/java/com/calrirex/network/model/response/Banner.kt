/*
 * Banner and its nested Styles hold a banner's text, icon references and styling as read from
 * JSON, and both implement Parcelable by hand so they can be passed in a Parcel. Writing and
 * reading follow one fixed field order: Banner writes its four strings and then has Styles append
 * its own fields, and reading consumes the same sequence. Any added, removed or reordered field
 * must therefore change writeToParcel and the matching read together.
 */
package com.calrirex.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @param:Json(name = "object") val objectType: String ?= Styles.OBJECT_TYPE,
    val text: String ?= null,
    val icon: String ?= null,
    @param:Json(name = "icon_token") val iconToken: String ?= null,
    val styles: Styles = Styles()
) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel wrote them, then lets Styles.CREATOR read
     * the nested fields from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Styles.CREATOR.createFromParcel(parcel)
    )

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel) = Banner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Banner?>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Styles(
        val color: String ?= null,
        @param:Json(name = "background_colors") val backgroundColors: List<String> ?= null,
        @param:Json(name = "text_align") val textAlign: String ?= null,
        val position: String ?= null,
        @param:Json(name = "background_color_tokens") val backgroundColorTokens: List<String> ?= null
    ) : Parcelable {

        companion object {
            const val ALIGN_LEFT = "left"
            const val ALIGN_RIGHT = "right"
            const val ALIGN_CENTER = "center"
            const val OBJECT_TYPE = "banner"
            const val POSITION_BOTTOM_LEFT = "bottom_left"
            const val POSITION_BOTTOM_RIGHT = "bottom_right"
            const val POSITION_TOP_LEFT = "top_left"
            const val POSITION_TOP_RIGHT = "top_right"
            /**
             * createStringArrayList returns null when writeStringList was given null, so null and
             * empty lists stay distinct after a round trip.
             */
            @JvmField val CREATOR = object: Parcelable.Creator<Styles> {
                override fun createFromParcel(parcel: Parcel) = Styles(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
                override fun newArray(size: Int) = arrayOfNulls<Styles?>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color)
            parcel.writeStringList(backgroundColors)
            parcel.writeString(textAlign)
            parcel.writeString(position)
            parcel.writeStringList(backgroundColorTokens)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType)
        parcel.writeString(text)
        parcel.writeString(icon)
        parcel.writeString(iconToken)
        // Styles is written inline rather than as a separate parcelable, which is why the Banner
        // parcel constructor calls Styles.CREATOR directly.
        styles.writeToParcel(parcel, flags)
    }
}
